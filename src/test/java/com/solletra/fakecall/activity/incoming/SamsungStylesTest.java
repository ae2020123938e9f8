/*
 * Robolectric tests for the Samsung call screens, covering caller display, answering, speaker,
 * decline, ring timeout, talk-time hang-up with a call-log row and a home Intent, and closing
 * while ringing. startCall builds the Intent; its options flag switches the save-to-call-log,
 * proximity-sensor and go-home options on together. idle moves time in steps of FRAME so that each
 * 16 ms frame runs in order, and press dispatches a finger down and up because these screens act
 * on ACTION_UP. assertCallEndedShown hides the two kinds of end state: a time-and-text panel on
 * most styles, and an actions layout on S7, Note 4 and S4.
 */
package com.solletra.fakecall.activity.incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.AnimationHandler;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.CallLog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.IncomingCallActivity;
import app.core.DeviceManager;
import app.util.PrefsHelper;

import com.solletra.fakecall.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The Samsung call screens (Note 9, A5, A6 2018, One UI, One UI 2, S7, Note 4, S4), each started by its
 * device id the way ShowFakeCallJob starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class SamsungStylesTest {

    /** Note 9, A5, A6 2018, One UI, One UI 2, S7, Note 4, S4. */
    private static final int[] DEVICE_IDS = {1001, 1008, 1006, 1014, 1016, 1002, 1003, 1004};

    /**
     * This is both the choreographer's frame delay and the step size of idle, so each step runs
     * exactly one frame.
     */
    private static final Duration FRAME = Duration.ofMillis(16);

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void framesOnlyWhenTheClockMoves() {
        // Note 4, S4 and S7 restart their hint animations for as long as they ring: frames must not
        // run on their own while the looper idles, but one a step of idle(...).
        ShadowChoreographer.setPaused(true);
        // The frame delay matches the idle step, so every step that idle takes delivers one frame.
        ShadowChoreographer.setFrameDelay(FRAME);
    }

    @Test
    public void eachStyleShowsTheCallerAnswersAndEnds() throws Exception {
        // The photo is written once and its file: URI is reused for every style in the loop.
        String photo = Uri.fromFile(writePhoto()).toString();
        for (int deviceId : DEVICE_IDS) {
            String style = "device " + deviceId;
            ActivityController<? extends IncomingCallActivity> controller = startCall(deviceId, photo, false);
            IncomingCallActivity screen = controller.get();
            Vibrator vibrator = screen.getSystemService(Vibrator.class);

            assertEquals(style, "Jane Roe", text(screen, R.id.tvContactName));
            // Note 4 and S4 show the number without its label and end the call with btn_end_call
            // instead of fabEndCall.
            boolean bareNumber = deviceId == 1003 || deviceId == 1004;
            assertEquals(style, bareNumber ? "0123 456" : "Work 0123 456", text(screen, R.id.tvContactNumber));
            // Until the call is answered, the chronometer view holds the status text instead of a
            // running time.
            assertEquals(style, "Incoming call", text(screen, R.id.chronometerDuration));
            ImageView photoView = screen.findViewById(R.id.imgContactImage);
            waitFor(() -> photoView.getDrawable() != null);
            assertTrue(style, shadowOf(vibrator).isVibrating());

            long answeredAt = SystemClock.elapsedRealtime();
            // press idles 100 ms, which is why the chronometer base must fall within 100 ms of
            // answeredAt.
            press(screen.findViewById(R.id.fabAnswerCall));
            idle(Duration.ofMillis(2000));
            assertFalse(style, shadowOf(vibrator).isVibrating());
            assertTrue(style, screen.findViewById(R.id.rlPhoneAnswering).isShown());
            long base = ((Chronometer) screen.findViewById(R.id.chronometerDuration)).getBase();
            assertTrue(style, base >= answeredAt && base < answeredAt + 100);
            View endButton = screen.findViewById(bareNumber ? R.id.btn_end_call : R.id.fabEndCall);
            assertTrue(style, endButton.isShown());

            // A frame passes between two taps: a layout waiting for its frame holds back ButterKnife's
            // click re-enable message, and a tap before that frame would be dropped.
            screen.findViewById(R.id.btn_speaker).performClick();
            idle(Duration.ofMillis(16));
            assertTrue(style, screen.audioManager.isSpeakerphoneOn());
            // One UI screens mark icon_speaker; others use ic_speaker, which may be missing from a
            // layout, and then only the audio state is checked.
            View speakerIcon = screen.findViewById(deviceId == 1014 || deviceId == 1016 ? R.id.icon_speaker : R.id.ic_speaker);
            if (speakerIcon != null) {
                assertTrue(style, speakerIcon.isSelected());
            }
            screen.findViewById(R.id.btn_speaker).performClick();
            idle(Duration.ofMillis(16));
            assertFalse(style, screen.audioManager.isSpeakerphoneOn());

            // After the end tap, the ended state shows within 1000 ms, but the screen must not
            // finish until the following 2100 ms have passed.
            endButton.performClick();
            idle(Duration.ofMillis(1000));
            // A null panel text accepts any elapsed time, such as "00:03 Call ended".
            assertCallEndedShown(style, screen, deviceId, null);
            assertFalse(style, screen.isFinishing());
            idle(Duration.ofMillis(2100));
            assertTrue(style, screen.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aDeclinedCallEndsWithoutATime() {
        for (int deviceId : DEVICE_IDS) {
            String style = "device " + deviceId;
            ActivityController<? extends IncomingCallActivity> controller = startCall(deviceId, "", false);
            IncomingCallActivity screen = controller.get();

            press(screen.findViewById(R.id.fabDenyCall));
            // S7 hangs up once its transition has run
            idle(Duration.ofMillis(1500));
            assertFalse(style, shadowOf(screen.getSystemService(Vibrator.class)).isVibrating());
            assertFalse(style, screen.findViewById(R.id.fabDenyCall).isEnabled());
            // A declined call was never timed, so the panel text starts with a space and has no
            // time before it.
            assertCallEndedShown(style, screen, deviceId, " Call ended");
            idle(Duration.ofSeconds(3));
            assertTrue(style, screen.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anUnansweredCallTimesOutAfterTheRingTime() {
        // The ring time is set to 5; the idles below fix the timeout between 4.8 and 5.1 seconds
        // after start.
        PrefsHelper.putInt("PHONE_CALL_RING_TIME", 5);
        IncomingCallActivity screen = startCall(1001, "", false).get();

        idle(Duration.ofMillis(4800));
        // At 4800 ms the end panel's tv_duration is not yet in the view hierarchy, so findViewById
        // returns null.
        assertNull(screen.findViewById(R.id.tv_duration));
        idle(Duration.ofMillis(300));
        // By 5100 ms the timeout has declined the call: the deny button is disabled and the panel
        // shows no time.
        assertFalse(screen.findViewById(R.id.fabDenyCall).isEnabled());
        assertCallEndedShown("Note 9", screen, 1001, " Call ended");
    }

    @Test
    public void theTalkTimeEndsTheCallWhichIsLoggedAndLeavesForHome() {
        // With talk_time 3 the answered call hangs up by itself; the 3100 ms idle covers it, and
        // the logged duration must be 3.
        PrefsHelper.putInt("talk_time", 3);
        // Without WRITE_CALL_LOG granted, saving the call as a real one would have no permission
        // to insert the row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALL_LOG);
        IncomingCallActivity screen = startCall(1001, "", true).get();

        press(screen.findViewById(R.id.fabAnswerCall));
        idle(Duration.ofMillis(3100));
        assertCallEndedShown("Note 9", screen, 1001, null);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(context.getContentResolver()).getInsertStatements();
        // Exactly one row is inserted, into the system call log, with the intent's number and name
        // as an incoming call.
        assertEquals(1, inserts.size());
        assertEquals(CallLog.Calls.CONTENT_URI, inserts.get(0).getUri());
        ContentValues row = inserts.get(0).getContentValues();
        assertEquals("0123 456", row.getAsString(CallLog.Calls.NUMBER));
        assertEquals("Jane Roe", row.getAsString(CallLog.Calls.CACHED_NAME));
        assertEquals(CallLog.Calls.INCOMING_TYPE, (int) row.getAsInteger(CallLog.Calls.TYPE));
        assertEquals(3, (long) row.getAsLong(CallLog.Calls.DURATION));

        // Three seconds after the call ends, the go-home option must have started a home-category
        // Intent, and the screen must be finishing.
        idle(Duration.ofSeconds(3));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }

    /** One UI 2 only fades the deny button out on answer: a touch on that spot keeps the call connected. */
    @Test
    public void aTouchWhereTheDenyButtonFadedKeepsTheCallConnected() {
        // Only One UI 2 (1016) is tested here, since the other styles hide or disable the deny
        // button once a call is answered.
        IncomingCallActivity screen = startCall(1016, "", false).get();
        press(screen.findViewById(R.id.fabAnswerCall));
        idle(Duration.ofMillis(1000));

        // A press where the faded deny button sits must not end the call: after 3.5 s there is no
        // end panel, the end button still shows, and the screen stays open.
        press(screen.findViewById(R.id.fabDenyCall));
        idle(Duration.ofMillis(3500));
        assertNull(screen.findViewById(R.id.tv_duration));
        assertTrue(screen.findViewById(R.id.fabEndCall).isShown());
        assertFalse(screen.isFinishing());
    }

    /** The hint animations end with the screen: the main thread drives as many animators after it as before. */
    @Test
    public void aScreenClosedWhileRingingLeavesNoAnimationRunning() {
        for (int deviceId : DEVICE_IDS) {
            int running = AnimationHandler.getAnimationCount();
            ActivityController<? extends IncomingCallActivity> controller = startCall(deviceId, "", false);
            controller.get().getOnBackPressedDispatcher().onBackPressed();
            controller.pause().stop().destroy();
            // idle steps through 2000 ms one frame at a time, so the hint animations get their
            // frames after destroy.
            idle(Duration.ofMillis(2000));
            assertEquals("device " + deviceId, running, AnimationHandler.getAnimationCount());
        }
    }

    /**
     * Note 9, A5, A6 and One UI show an end-call panel with "time Call ended" (panelText, or any "mm:ss"
     * time when null); S7, Note 4 and S4 their ending actions.
     */
    private static void assertCallEndedShown(String style, IncomingCallActivity screen, int deviceId, String panelText) {
        // S7, Note 4 and S4 end on their ending_call_actions_layout; the other styles show text in
        // tv_duration.
        if (deviceId == 1002 || deviceId == 1003 || deviceId == 1004) {
            assertTrue(style, screen.findViewById(R.id.ending_call_actions_layout).isShown());
        } else {
            String shown = text(screen, R.id.tv_duration);
            // A null panelText accepts two digits, a colon and two digits, then " Call ended"; any
            // other value must match exactly.
            assertTrue(style + ": " + shown, panelText == null ? shown.matches("\\d\\d:\\d\\d Call ended") : shown.equals(panelText));
            assertTrue(style, screen.findViewById(R.id.tv_duration).isShown());
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends IncomingCallActivity> startCall(int deviceId, String photoUri, boolean options) {
        Class<? extends IncomingCallActivity> screen = DeviceManager.instance.getDeviceById(deviceId).targetClass;
        Intent intent = new Intent(context, screen);
        intent.putExtra("AUDIO_URI_KEY", "");
        intent.putExtra("PHOTO_URI_KEY", photoUri);
        intent.putExtra("CONTACT_NAME_KEY", "Jane Roe");
        intent.putExtra("CONTACT_NUMBER_KEY", "0123 456");
        intent.putExtra("CONTACT_TYPE_KEY", "Work");
        intent.putExtra("CONTACT_LABEL_KEY", "Work");
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", options);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", options);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", options);
        intent.putExtra("device_id", deviceId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends IncomingCallActivity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** A finger on the button and off it again: the screens answer and decline on ACTION_UP. */
    private static void press(View button) {
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // The 100 ms idle lets the reaction to the ACTION_UP run, in frame steps, before the
        // caller asserts.
        idle(Duration.ofMillis(100));
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The point (5, 5) is inside the button near its top-left corner; the times are the
        // current uptime.
        MotionEvent event = MotionEvent.obtain(now, now, action, 5, 5, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String text(IncomingCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the time pass frame by frame. */
    private static void idle(Duration duration) {
        // The loop takes whole 16 ms frames and then the remainder, plus a zero-length step when
        // the time divides evenly: 40 ms goes as 16, 16 and 8, and 32 ms as 16, 16 and 0, which
        // runs any tasks due exactly then.
        for (Duration left = duration; !left.isNegative(); left = left.minus(FRAME)) {
            shadowOf(Looper.getMainLooper()).idleFor(left.compareTo(FRAME) < 0 ? left : FRAME);
        }
    }

    /** Glide loads on its own threads and hands the image over on the main thread. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each sleeping 20 ms of real time for Glide's threads and then letting
        // one frame pass on the test clock; the assertion fails if the image never arrives.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(FRAME);
        }
        assertTrue(condition.getAsBoolean());
    }

    private File writePhoto() throws Exception {
        // Each call rewrites the same file with a 40 × 40 single-colour bitmap saved as a
        // full-quality PNG.
        File file = new File(context.getFilesDir(), "caller.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
