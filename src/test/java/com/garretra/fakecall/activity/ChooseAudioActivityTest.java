/*
 * Covers the audio chooser from the main form's voice option through to the path the form forwards
 * with a call. A fake media provider stands in for the device's audio table, and a file in the
 * app's external files directory serves as a recording. The test opens the chooser for a result
 * and waits for each tab's list to fill. It then plays and pauses an item through the shared view
 * model, finishes with the selection, and feeds the result back into the form. The helpers poll
 * the main looper because the lists load asynchronously.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.ChooseAudioViewModel;

import com.garretra.fakecall.CallsTestBase;
import com.solletra.fakecall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseAudioActivityTest extends CallsTestBase {

    /** The media provider's audio table: rows added through ContentResolver.insert, read back by query. */
    public static class AudioMediaProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order, and a row's position plus one is its _ID.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            // The id is taken before the row is added, so the first insert gets _ID 1 and the
            // returned URI ends in /1, which is the list size after adding.
            values.put(MediaStore.Audio.Media._ID, rows.size() + 1L);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        /**
         * Selection, arguments and sort order are ignored, so every inserted row is returned. A
         * projected column missing from a row comes back as null, and the caller must pass a
         * projection.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * getType, delete and update are never needed here, so they return null or 0 and change
         * nothing.
         */
        @Override public String getType(Uri uri) { return null; }

        @Override public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUpMedia() {
        // Every data source the shadow player opens reports a 3000 ms duration and no preparation
        // delay, so playback can start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // "media" is MediaStore's authority, so queries on
        // MediaStore.Audio.Media.EXTERNAL_CONTENT_URI reach AudioMediaProvider.
        ShadowContentResolver.registerProviderInternal("media", new AudioMediaProvider());
    }

    @Test
    public void voiceOptionListsDeviceAudioAndRecordings_playsThem_andThePickedOneReachesTheCall() throws Exception {
        ContentValues song = new ContentValues();
        song.put(MediaStore.Audio.Media.DISPLAY_NAME, "song.mp3");
        song.put(MediaStore.Audio.Media.DATA, "/sdcard/Music/song.mp3");
        // Duration and size are stored as longs, matching the columns the chooser may project; any
        // it does not ask for are simply not read.
        song.put(MediaStore.Audio.Media.DURATION, 61000L);
        song.put(MediaStore.Audio.Media.SIZE, 2048000L);
        song.put(MediaStore.Audio.Media.IS_MUSIC, 1);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        File recording = new File(app.getExternalFilesDir(null), "my voice.mp3");
        try (FileOutputStream out = new FileOutputStream(recording)) {
            // 4096 zero bytes give the recording a known size, which the row later shows as 4 KB
            // (4096 / 1024).
            out.write(new byte[4096]);
        }
        // The metadata is keyed by the file URI's data source, so the retriever reports 3000 ms
        // only when the app reads the recording through that same URI; 3000 ms shows as "00:03".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(recording)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(400);
        main.findViewById(R.id.option_audio).performClick();
        // The chooser is started for a result, and the kept intent is needed later to hand the
        // result back through receiveResult.
        ShadowActivity.IntentForResult toChooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseAudioActivity.class.getName(), toChooser.intent.getComponent().getClassName());
        ChooseAudioActivity activity = Robolectric.buildActivity(ChooseAudioActivity.class, toChooser.intent).setup().get();

        // Tab 0 lists what the media provider returned.
        RecyclerView deviceList = listOf(activity, 0);
        assertEquals("song.mp3", titleAt(deviceList, 0));

        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        // Passing false switches pages without a scroll animation, so the second tab's fragment
        // can be created while listOf idles the looper.
        pager.setCurrentItem(1, false);
        RecyclerView folderList = listOf(activity, 1);
        assertEquals("my voice.mp3", titleAt(folderList, 0));
        assertEquals("00:03 \u25cf 4 KB", ((TextView) folderList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_desc)).getText().toString());

        // the first tap selects and starts playing, the next one pauses
        ChooseAudioViewModel viewModel = new ViewModelProvider(activity).get(ChooseAudioViewModel.class);
        tap(folderList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(viewModel.isPlaying().getValue());
        assertTrue(activity.getMediaPlayer().isPlaying());
        tap(folderList.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(viewModel.isPlaying().getValue());
        assertFalse(activity.getMediaPlayer().isPlaying());

        // Done finishes the chooser with RESULT_OK and returns the selected item's path and name
        // as extras.
        tap(activity.findViewById(R.id.btnDone));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(recording.getAbsolutePath(), result.getStringExtra("audio_path"));
        assertEquals("my voice.mp3", result.getStringExtra("audio_name"));

        // the form shows the voice's name and sends its path with the call
        shadowOf(main).receiveResult(toChooser.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals("my voice.mp3", ((TextView) main.findViewById(R.id.tv_voice_desc)).getText().toString());
        ((EditText) main.findViewById(R.id.tf_name)).setText("Bob");
        ((EditText) main.findViewById(R.id.tf_phone_numbers)).setText("5550000");
        main.findViewById(R.id.btn_save_and_make_call).performClick();
        idle();
        Intent toTime = shadowOf(main).getNextStartedActivity();
        assertEquals(SetTimeActivity.class.getName(), toTime.getComponent().getClassName());
        // The chosen path is forwarded to the time screen under AUDIO_URI_KEY alongside the
        // contact details.
        assertEquals(recording.getAbsolutePath(), toTime.getStringExtra("AUDIO_URI_KEY"));
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 20 ms, so it gives up after
     * roughly ten seconds. It returns only once the tab's fragment exists, its adapter has items
     * and the first row has a view holder. The sleep gives loading that runs off the main thread
     * time to post its results, and a tab that stays empty fails with an AssertionError naming it.
     */
    static RecyclerView listOf(ChooseAudioActivity activity, int tab) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.audioFragmentAdapter.getFragments().get(tab) != null) {
                RecyclerView list = activity.audioFragmentAdapter.getFragments().get(tab).requireView().findViewById(R.id.recyclerView);
                if (list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null) return list;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("tab " + tab + " shows no audio");
    }

    static String titleAt(RecyclerView list, int position) {
        // A null view holder means the row is not laid out, so this fails clearly instead of
        // throwing a NullPointerException on the next line.
        assertNotNull(list.findViewHolderForAdapterPosition(position));
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_audio_name))
                .getText().toString();
    }

    static void tap(android.view.View view) {
        // Idling after the click lets posted updates such as LiveData values and player state
        // changes land before the caller asserts.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
