/*
 * Robolectric tests that start each style's call screen and drive it from ringing to closed:
 * showing the caller, answering, toggling the speaker, declining, timing out, and closing while it
 * rings. startController looks up the screen class by id in DeviceManager, builds the Intent, runs
 * the activity to resumed and idles 100 ms. act chooses the gesture for each style and feeds it in
 * through drag and touch, and idle moves the main looper's clock forward so that delayed hang-ups
 * and finishes actually run. Each test loops over every id in one method, so every screen shares
 * the same application and main looper with the screens started before it.
 */
package com.solletra.fakecall.activity.incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import app.ads.IncomingCallActivity;
import app.core.DeviceManager;

/**
 * The Android 6, 7, 9, Pixel 4 XL, Huawei EMUI 4/8 (both forms) and OnePlus 5T call screens, each
 * started by its style id as ShowFakeCallJob starts it: the caller shows, the call is answered by
 * the screen's own gesture, the speaker toggles and the call ends.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidHuaweiOnePlusStylesTest {

    /** One style id per screen, from IncomingCallStyleList. */
    private static final int[] STYLE_IDS = {4004, 4003, 4001, 10001, 5001, 5002, 5003, 5004, 6001};

    @Test
    public void eachStyleShowsTheCallerAnswersTogglesTheSpeakerAndEnds() {
        // Each iteration starts a new screen, and the screen's class name goes in every assertion
        // message so a failure names the style.
        for (int styleId : STYLE_IDS) {
            IncomingCallActivity activity = startStyle(styleId);
            String style = activity.getClass().getSimpleName();
            // The name, number and label come from the Intent extras in startController; the
            // number line is the label "Work", a space, then the number.
            assertEquals(style, "Alice Moreau", text(activity, R.id.tvContactName));
            assertEquals(style, "Work 0612345678", text(activity, R.id.tvContactNumber));
            assertTrue(style, activity.findViewById(R.id.imgContactImage).isShown());

            // Passing true makes act answer; the in-call chronometer and end button must show
            // afterwards.
            act(styleId, activity, true);
            Chronometer chronometer = activity.findViewById(R.id.chronometerDuration);
            assertTrue(style, chronometer.isShown());
            View endCall = activity.findViewById(R.id.fabEndCall);
            assertTrue(style, endCall.isShown());

            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // The speaker state lives in the application's AudioManager and carries over between
            // loop iterations, so the check is that one click flips it, not that it becomes a
            // fixed value.
            boolean speakerBefore = audioManager.isSpeakerphoneOn();
            activity.findViewById(R.id.btn_speaker).performClick();
            assertEquals(style, !speakerBefore, audioManager.isSpeakerphoneOn());
            idle(100);

            // The click disables the end button at once, and the screen finishes only after a
            // delay, which the 3500 ms idle lets run.
            endCall.performClick();
            assertFalse(style, endCall.isEnabled());
            idle(3500);
            assertTrue(style, activity.isFinishing());
        }
    }

    @Test
    public void eachStyleDeclinesByItsGesture() {
        for (int styleId : STYLE_IDS) {
            IncomingCallActivity activity = startStyle(styleId);
            String style = activity.getClass().getSimpleName();
            act(styleId, activity, false);
            // Only Android 6 and 7 answer by dragging ivPhone; every other style hides
            // fabAnswerCall once it declines.
            boolean android6or7 = styleId == 4004 || styleId == 4003;
            assertFalse(style, activity.findViewById(android6or7 ? R.id.ivPhone : R.id.fabAnswerCall).isShown());
            idle(3500);
            assertTrue(style, activity.isFinishing());
        }
    }

    /** Every style but the OnePlus 5T (whose onRingTimeout does nothing) declines when the ring time runs out. */
    @Test
    public void eachStyleButOnePlusDeclinesWhenTheRingTimesOut() {
        for (int styleId : STYLE_IDS) {
            IncomingCallActivity activity = startStyle(styleId);
            // No gesture at all, just 34 seconds of test clock: every style except 6001 must be
            // finishing by then, and 6001 must not be.
            idle(34_000);
            assertEquals(activity.getClass().getSimpleName(), styleId != 6001, activity.isFinishing());
        }
    }

    /**
     * The ring, hint and spinner animations end with the screen: the main thread drives as many animators
     * after it as before. Frames come every 16 ms of the test's clock, so that the animators are counted.
     */
    @Test
    public void aScreenClosedWhileRingingLeavesNoAnimationRunning() {
        // The choreographer is paused with a 16 ms frame delay, so frames come only when idle
        // moves the clock, and running animators stay registered where AnimationHandler can count
        // them.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        for (int styleId : STYLE_IDS) {
            // The count is taken before each start, so animators left by earlier styles don't fail
            // this one; the count must come back to this value after the screen is gone.
            int running = AnimationHandler.getAnimationCount();
            ActivityController<IncomingCallActivity> controller = startController(styleId);
            // The back press runs the screen's own back handling, and then the controller takes
            // the activity through pause, stop and destroy.
            controller.get().getOnBackPressedDispatcher().onBackPressed();
            controller.pause().stop().destroy();
            // 125 frames of 16 ms give 2000 ms of clock, time for every animator to run its frames
            // after the screen is gone.
            for (int frame = 0; frame < 125; frame++) {
                idle(16);
            }
            assertEquals("style " + styleId, running, AnimationHandler.getAnimationCount());
        }
    }

    /** Starts the style's screen with the Intent that ShowFakeCallJob sends. */
    private static IncomingCallActivity startStyle(int styleId) {
        return startController(styleId).get();
    }

    private static ActivityController<IncomingCallActivity> startController(int styleId) {
        // targetClass is the screen class registered for this id, the same class ShowFakeCallJob
        // would launch.
        Class<?> screen = DeviceManager.instance.getDeviceById(styleId).targetClass;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("AUDIO_URI_KEY", "")
                .putExtra("PHOTO_URI_KEY", "file:///sdcard/DCIM/alice.jpg")
                .putExtra("CONTACT_NAME_KEY", "Alice Moreau")
                .putExtra("CONTACT_NUMBER_KEY", "0612345678")
                .putExtra("CONTACT_TYPE_KEY", "Work")
                .putExtra("CONTACT_LABEL_KEY", "Work")
                .putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false)
                .putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", false)
                .putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false)
                .putExtra("device_id", styleId)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The cast is unchecked because targetClass is typed only as Class<?>.
        @SuppressWarnings("unchecked")
        ActivityController<IncomingCallActivity> controller = Robolectric.buildActivity(
                (Class<IncomingCallActivity>) screen, intent).setup();
        // The 100 ms idle lets work posted during start-up run before the test touches the views.
        idle(100);
        return controller;
    }

    /** Answers or declines by the gesture that each screen's code reads. */
    private static void act(int styleId, IncomingCallActivity activity, boolean answer) {
        switch (styleId) {
            case 4004: // Android 6 and 7: press the phone, drag it onto a target, release there
            case 4003: {
                View phone = activity.findViewById(R.id.ivPhone);
                // The press lands on the phone icon at its own (0, 0), which starts the reveal of
                // the answer and reject targets.
                touch(phone, MotionEvent.ACTION_DOWN, 0, 0);
                // 600 ms lets the reveal finish; the alpha check below fails if the targets are
                // not fully shown yet.
                idle(600);
                View target = activity.findViewById(answer ? R.id.btnAnswer : R.id.btnReject);
                // Android6/7CallAnimationListener shows the targets once the reveal has run
                assertEquals(1f, target.getAlpha(), 0f);
                // The release point is the target's centre on screen; for example, a target at
                // (100, 500) that is 80 × 80 gets the UP event at (140, 540).
                int[] location = new int[2];
                target.getLocationOnScreen(location);
                touch(phone, MotionEvent.ACTION_UP, location[0] + target.getWidth() / 2f,
                        location[1] + target.getHeight() / 2f);
                break;
            }
            case 4001: // Android 9 and Pixel 4 XL: drag the answer button up to answer, down to decline
            case 10001:
                // A negative dy moves the finger up: -300 takes the drag from y 400 to 100, and
                // 250 takes it down to 650.
                drag(activity.findViewById(R.id.fabAnswerCall), answer ? -300 : 250);
                break;
            case 6001: // OnePlus 5T: drag it down to answer, up to decline
                drag(activity.findViewById(R.id.fabAnswerCall), answer ? 250 : -300);
                break;
            default: // Huawei: tap answer or decline
                // The default branch covers the Huawei ids 5001 to 5004, which answer and decline
                // by a plain click.
                activity.findViewById(answer ? R.id.fabAnswerCall : R.id.fabDenyCall).performClick();
        }
        // A 100 ms idle after every gesture lets the screen's posted reaction run before the
        // caller asserts.
        idle(100);
    }

    /**
     * The finger goes down at (100, 400), moves halfway, then lifts at the full offset; for dy =
     * 250 the y values are 400, 525 and 650.
     */
    private static void drag(View view, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, 100, 400);
        touch(view, MotionEvent.ACTION_MOVE, 100, 400 + dy / 2);
        touch(view, MotionEvent.ACTION_UP, 100, 400 + dy);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and the meta state is empty; only the action and
        // position matter to these screens.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatch has returned, because the views
        // have finished with it.
        event.recycle();
    }

    private static String text(IncomingCallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * idleFor moves the paused main looper's clock forward and runs every message, delayed one and
     * 16 ms frame due in that span.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
