/*
 * Exercises RecordActivity with a fake microphone: starting from the chooser, the permission
 * request, recording to a WAV file, naming, cancelling and destroying. setUp replaces the
 * AudioRecord source so every read returns a full buffer of a fixed pattern after a 10 ms pause,
 * which lets the recorder's file grow at a steady pace. Each test waits in loops that sleep and
 * then idle the main looper, since the file grows while the test thread sleeps and the activity's
 * reactions arrive through the main looper. assertIsWav reads the fixed 44-byte header and checks
 * it against the file's real length.
 */
package com.garretra.fakecall.activity;

import static com.garretra.fakecall.activity.ChooseAudioActivityTest.listOf;
import static com.garretra.fakecall.activity.ChooseAudioActivityTest.tap;
import static com.garretra.fakecall.activity.ChooseAudioActivityTest.titleAt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageButton;

import com.solletra.fakecall.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.input.DialogInputExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Storage is granted for every test, while RECORD_AUDIO is granted per test, so the first
        // test can see the microphone request happen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the microphone: a tone, delivered about as fast as a real one
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try { Thread.sleep(10); } catch (InterruptedException ignored) { }
                // Every read fills exactly size bytes and returns size, so the recorder never gets
                // a short read or an error code.
                for (int i = 0; i < size; i++) data[offset + i] = (byte) (i % 2 == 0 ? 0 : 0x20);
                return size;
            }
        });
    }

    @Test
    public void recordsTheMicrophone_namesTheRecording_andTheAppFolderTabListsIt() throws Exception {
        ChooseAudioActivity chooser = Robolectric.buildActivity(ChooseAudioActivity.class).setup().get();

        tap(chooser.findViewById(R.id.btn_record));
        // The recorder is opened for a result, which the test hands back to the chooser at the
        // end.
        ShadowActivity.IntentForResult started = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(RecordActivity.class.getName(), started.intent.getComponent().getClassName());
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class, started.intent).setup().get();

        // the first tap asks for the microphone; once granted, recording starts
        tap(recorder.btnRecord);
        ShadowActivity.PermissionsRequest request = shadowOf(recorder).getLastRequestedPermission();
        // 6969 is the request code the activity uses; the test reuses it when delivering the
        // answer.
        assertEquals(6969, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        assertFalse(recorder.recording);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests on its own, so the grant is stored in
        // the shadow and the callback is called by hand.
        recorder.onRequestPermissionsResult(6969, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(recorder.recording);
        awaitSound(recorder);

        tap(recorder.btnRecord);
        assertFalse(recorder.recording);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button takes this text as the recording's name, and the file is then looked
        // for as "caller voice.mp3".
        DialogInputExtKt.getInputField(dialog).setText("caller voice");
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // Polls up to 500 × 20 ms, about 10 s, idling the main looper each round so posted work
        // can finish the activity.
        for (int i = 0; i < 500 && !recorder.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());

        File recording = new File(app.getExternalFilesDir(null), "caller voice.mp3");
        assertIsWav(recording);

        // Once the result is handed back, tab 1 of the chooser must list the new recording in its
        // first row.
        shadowOf(chooser).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("caller voice.mp3", titleAt(listOf(chooser, 1), 0));
    }

    @Test
    public void leavingWhileRecordingStopsIt_andCancelKeepsTheFileUnderItsFirstName() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class).setup().get();
        tap(recorder.btnRecord);
        assertTrue(recorder.recording);
        awaitSound(recorder);

        // Taps every ImageButton in the toolbar, which includes its navigation button, to leave
        // the screen while still recording.
        for (int i = 0; i < recorder.toolbar.getChildCount(); i++) {
            if (recorder.toolbar.getChildAt(i) instanceof ImageButton) tap(recorder.toolbar.getChildAt(i));
        }
        assertFalse(recorder.recording);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels: the activity finishes with RESULT_CANCELED, yet the
        // recording stays on disk under the name it got when recording began.
        DialogActionExtKt.getActionButton(dialog, WhichButton.NEGATIVE).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());
        assertIsWav(new File(app.getExternalFilesDir(null), recorder.fileName));
    }

    @Test
    public void closingWhileRecordingReleasesTheMicrophoneAndFinishesTheWav() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<RecordActivity> controller = Robolectric.buildActivity(RecordActivity.class).setup();
        RecordActivity recorder = controller.get();
        tap(recorder.btnRecord);
        awaitSound(recorder);

        // The activity is destroyed without stopping first; the length taken right after and again
        // 200 ms later must match, so nothing writes once it is gone, and the header must already
        // hold the final size.
        controller.pause().stop().destroy();
        long length = recorder.outputFile.length();
        Thread.sleep(200);

        assertEquals(length, recorder.outputFile.length());
        assertIsWav(recorder.outputFile);
    }

    /** Lets the recorder write some sound (past the 44-byte header) to its file. */
    private static void awaitSound(RecordActivity recorder) throws InterruptedException {
        // Waits up to 250 × 20 ms, about 5 s, for 10,000 bytes; it does not fail on timeout, so a
        // silent recorder shows up later in assertIsWav.
        for (int i = 0; i < 250 && recorder.outputFile.length() < 10_000; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertIsWav(File recording) throws Exception {
        assertTrue(recording.exists());
        byte[] header = new byte[44];
        try (RandomAccessFile in = new RandomAccessFile(recording, "r")) {
            // readFully throws if the file holds fewer than 44 bytes, so a missing header fails
            // here.
            in.readFully(header);
        }
        // WAV header fields are little-endian; in the 44-byte layout the sample rate sits at
        // offset 24 and the data size at offset 40.
        ByteBuffer wav = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(header, 0, 4, "US-ASCII"));
        assertEquals("WAVE", new String(header, 8, 4, "US-ASCII"));
        assertEquals(44100, wav.getInt(24));
        // The data size must equal the bytes after the header, e.g. a 10,044-byte file needs
        // 10,000, so the header has to be rewritten when recording ends.
        assertEquals(recording.length() - 44, wav.getInt(40));
        assertTrue(recording.length() > 44);
    }
}
