/*
 * Robolectric tests for the iOS, LG, Oppo, Vivo and Xiaomi call screens, looping over DEVICE_IDS
 * in each test. startCall looks up each screen class by id and starts it with fixed contact
 * extras. answer and decline choose the gesture by id, where id / 1000 groups a family (7 for LG,
 * 3 for Xiaomi, as the list shows), and feed it in through touch, press and dragRingTo. frameRate
 * runs before every test, pausing the choreographer and re-enabling ButterKnife clicks, and idle
 * then moves the main looper's clock. waitFor mixes real sleeps with test-clock idles so images
 * that Glide loads off the main thread can arrive.
 */
package com.solletra.fakecall.activity.incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.IncomingCallActivity;
import app.core.DeviceManager;
import app.util.PrefsHelper;

import butterknife.internal.DebouncingOnClickListener;

import com.solletra.fakecall.R;
import com.solletra.fakecall.activity.incoming.lg.LGAndroid28IncomingCall;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The iOS, LG, Oppo, Vivo and Xiaomi call screens, each started by its device id the way ShowFakeCallJob
 * starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OtherIncomingStylesTest {

    /** iOS 12, iOS 12 slide, LG (G4, K8, G6, Q6, Spirit, G7), Oppo, Oppo 2, Vivo, MIUI 9, 10, 11. */
    private static final int[] DEVICE_IDS = {9001, 9002, 7003, 7005, 7001, 7002, 7004, 7006, 2001, 2002, 8001, 3001, 3002, 3003};

    /**
     * The application context is used both to build every Intent and to hold the photo file that
     * writePhoto creates.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Frames come every 16 ms of the test's clock, as on a phone, and only when the test lets time pass: the
     * screens' animations run forever, so frames that moved the clock themselves would never let the looper idle.
     */
    @Before
    public void frameRate() throws Exception {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // ButterKnife's click debouncing re-enables itself through a main-looper message; a test that ended
        // before it ran (the looper is emptied between tests) leaves every later click ignored.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // A null target works with setBoolean only because the field is static; one write resets
        // debouncing for every listener.
        debounce.setBoolean(null, true);
    }

    @Test
    public void eachStyleShowsTheCallerAnswersAndEnds() throws Exception {
        // A real PNG file is written and passed as a file: URI, so each screen's image view gets a
        // drawable to check.
        String photo = Uri.fromFile(writePhoto()).toString();
        for (int deviceId : DEVICE_IDS) {
            String style = "device " + deviceId;
            ActivityController<? extends IncomingCallActivity> controller = startCall(deviceId, photo);
            IncomingCallActivity screen = controller.get();
            Vibrator vibrator = screen.getSystemService(Vibrator.class);

            assertEquals(style, "Jane Roe", text(screen, R.id.tvContactName));
            // Vivo (8001) draws the photo as the full background and is not checked for a number
            // line; every other style shows the label and number, and a photo view.
            if (deviceId != 8001) {
                assertEquals(style, "Work 0123 456", text(screen, R.id.tvContactNumber));
                ImageView photoView = screen.findViewById(R.id.imgContactImage);
                waitFor(() -> photoView.getDrawable() != null);
                assertTrue(style, photoView.isShown());
            } else {
                ImageView background = screen.findViewById(R.id.bg_incoming_call);
                waitFor(() -> background.getDrawable() != null);
            }
            // The vibrator must be running while the screen rings, and answering must stop it.
            assertTrue(style, shadowOf(vibrator).isVibrating());
            assertFalse(style, screen.findViewById(R.id.fabEndCall).isShown());

            // The time is read before the answer, so a chronometer base in [answeredAt, answeredAt
            // + 100) shows the timer started during answer's 100 ms idle; with answeredAt 10 000
            // the base must be 10 000 to 10 099.
            long answeredAt = SystemClock.elapsedRealtime();
            answer(screen, deviceId);
            idle(Duration.ofMillis(2000));
            assertFalse(style, shadowOf(vibrator).isVibrating());
            assertFalse(style, screen.findViewById(R.id.fabDenyCall).isShown());
            assertTrue(style, screen.findViewById(R.id.fabEndCall).isShown());
            Chronometer chronometer = screen.findViewById(R.id.chronometerDuration);
            assertTrue(style, chronometer.isShown());
            long base = chronometer.getBase();
            assertTrue(style, base >= answeredAt && base < answeredAt + 100);

            View speaker = screen.findViewById(R.id.btn_speaker);
            // Xiaomi screens (3xxx) mark the speaker button itself as selected; the other styles
            // mark a separate ic_speaker icon.
            View speakerIcon = deviceId / 1000 == 3 ? speaker : screen.findViewById(R.id.ic_speaker);
            // A frame passes between two taps: a layout waiting for its frame holds back ButterKnife's
            // click re-enable message, and a tap before that frame would be dropped.
            speaker.performClick();
            idle(Duration.ofMillis(16));
            assertTrue(style, screen.audioManager.isSpeakerphoneOn());
            assertTrue(style, speakerIcon.isSelected());
            speaker.performClick();
            idle(Duration.ofMillis(16));
            assertFalse(style, screen.audioManager.isSpeakerphoneOn());
            assertFalse(style, speakerIcon.isSelected());

            // The end tap disables the button; after 1000 ms the screen is still open, and after
            // 2100 ms more it is finishing, so the delay is between 1 and 3.1 seconds.
            screen.findViewById(R.id.fabEndCall).performClick();
            idle(Duration.ofMillis(1000));
            assertFalse(style, screen.findViewById(R.id.fabEndCall).isEnabled());
            assertFalse(style, screen.isFinishing());
            idle(Duration.ofMillis(2100));
            assertTrue(style, screen.isFinishing());
            // Destroying each screen before the next id keeps its timers and animations from
            // running on into the next iteration.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anUnansweredCallTimesOutOrIsDeclined() {
        // Shortens the ring time so that the five-second idle below is enough for the timeout
        // styles.
        PrefsHelper.putInt("PHONE_CALL_RING_TIME", 5);
        for (int deviceId : DEVICE_IDS) {
            String style = "device " + deviceId;
            ActivityController<? extends IncomingCallActivity> controller = startCall(deviceId, "");
            IncomingCallActivity screen = controller.get();
            assertEquals(style, "Jane Roe", text(screen, R.id.tvContactName));
            // These four styles are checked by letting the ring time run out; the rest are
            // declined by their gesture.
            if (deviceId == 9001 || deviceId == 7001 || deviceId == 8001 || deviceId == 3003) {
                idle(Duration.ofSeconds(5));
            } else {
                decline(screen, deviceId);
            }
            assertFalse(style, screen.findViewById(R.id.fabDenyCall).isShown());
            // LG G4 (7003, 7005) is checked for its disabled answering panel, since its end-call
            // button is not the one hidden.
            if (deviceId == 7003 || deviceId == 7005) {
                // LG G4 leaves the in-call panel dimmed and disabled
                assertFalse(style, screen.findViewById(R.id.rlPhoneAnswering).isEnabled());
            } else {
                assertFalse(style, screen.findViewById(R.id.fabEndCall).isShown());
            }
            String status = text(screen, R.id.chronometerDuration);
            // LG screens clear the status text, Xiaomi's text is not checked, and every other
            // style shows "Call ended".
            if (deviceId / 1000 == 7) {
                assertEquals(style, "", status);
            } else if (deviceId / 1000 != 3) {
                assertEquals(style, "Call ended", status);
            }
            // Three more seconds are enough for the delayed finish after a call has ended.
            idle(Duration.ofSeconds(3));
            assertTrue(style, screen.isFinishing());
            controller.pause().stop().destroy();
        }
    }

    /**
     * The ripples, dots and bounces end with the screen (the main thread drives as many animators after it as
     * before), and so does LG G7's ripple timer.
     */
    @Test
    public void aScreenClosedWhileRingingLeavesNoAnimationOrTimerRunning() {
        for (int deviceId : DEVICE_IDS) {
            // The count is taken before each start, so animators left by an earlier id don't count
            // against this one.
            int running = AnimationHandler.getAnimationCount();
            ActivityController<? extends IncomingCallActivity> controller = startCall(deviceId, "");
            controller.get().getOnBackPressedDispatcher().onBackPressed();
            controller.pause().stop().destroy();
            // 125 frames of 16 ms make 2000 ms of clock after destroy, during which finished
            // animators leave AnimationHandler.
            for (int frame = 0; frame < 125; frame++) {
                idle(Duration.ofMillis(16));
            }
            assertEquals("device " + deviceId, running, AnimationHandler.getAnimationCount());
            // LG G7 runs its ripple through an Rx timer held in compositeDisposable; the timer has
            // stopped only if that container was disposed with the screen.
            if (controller.get() instanceof LGAndroid28IncomingCall) {
                assertTrue("device " + deviceId, ((LGAndroid28IncomingCall) controller.get()).compositeDisposable.isDisposed());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends IncomingCallActivity> startCall(int deviceId, String photoUri) {
        // targetClass is the screen class that DeviceManager registers for the id.
        Class<? extends IncomingCallActivity> screen = DeviceManager.instance.getDeviceById(deviceId).targetClass;
        Intent intent = new Intent(context, screen);
        intent.putExtra("AUDIO_URI_KEY", "");
        intent.putExtra("PHOTO_URI_KEY", photoUri);
        intent.putExtra("CONTACT_NAME_KEY", "Jane Roe");
        intent.putExtra("CONTACT_NUMBER_KEY", "0123 456");
        intent.putExtra("CONTACT_TYPE_KEY", "Work");
        intent.putExtra("CONTACT_LABEL_KEY", "Work");
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", false);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        intent.putExtra("device_id", deviceId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup takes the activity through create, start and resume, and the 100 ms idle after it
        // lets work posted at start-up run.
        ActivityController<? extends IncomingCallActivity> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** Answers as the user does: the slider on iOS with slide, the ring on Vivo, a press on LG, else a tap. */
    private void answer(IncomingCallActivity screen, int deviceId) {
        if (deviceId == 9002) {
            // The slide goes from x 10 to x 2000, well past the right edge of the 360dp-wide
            // screen set in @Config, so the drag counts as a full slide.
            View slider = screen.findViewById(R.id.btnSlideToAnswer);
            touch(slider, MotionEvent.ACTION_DOWN, 10, 10);
            touch(slider, MotionEvent.ACTION_MOVE, 2000, 10);
            touch(slider, MotionEvent.ACTION_MOVE, 2000, 10);
            touch(slider, MotionEvent.ACTION_UP, 2000, 10);
        } else if (deviceId == 8001) {
            // Vivo answers when its ring is dragged into the answer zone.
            dragRingTo(screen, R.id.ringAnswerContainer);
        } else if (deviceId / 1000 == 7) {
            // LG acts on a down then an up on the button instead of a click listener.
            press(screen.findViewById(R.id.fabAnswerCall));
        } else {
            screen.findViewById(R.id.fabAnswerCall).performClick();
        }
        // The 100 ms idle lets the screen's reaction to the gesture run before the caller asserts.
        idle(Duration.ofMillis(100));
    }

    private void decline(IncomingCallActivity screen, int deviceId) {
        if (deviceId == 8001) {
            // Vivo declines when the ring is dragged into the end-call zone; LG uses a press and
            // the rest a click, as in answer.
            dragRingTo(screen, R.id.ringEndCallContainer);
        } else if (deviceId / 1000 == 7) {
            press(screen.findViewById(R.id.fabDenyCall));
        } else {
            screen.findViewById(R.id.fabDenyCall).performClick();
        }
        idle(Duration.ofMillis(100));
    }

    /**
     * The drag runs from the ring's centre to the zone's centre, with one move at the zone's x and
     * half the height first; for example, from (180, 600) to (180, 300) it moves through (180,
     * 450) and (180, 300).
     */
    private void dragRingTo(IncomingCallActivity screen, int zoneId) {
        View ring = screen.findViewById(R.id.ringContainer);
        int[] from = centre(ring);
        int[] to = centre(screen.findViewById(zoneId));
        touch(ring, MotionEvent.ACTION_DOWN, from[0], from[1]);
        touch(ring, MotionEvent.ACTION_MOVE, to[0], (from[1] + to[1]) / 2);
        touch(ring, MotionEvent.ACTION_MOVE, to[0], to[1]);
        touch(ring, MotionEvent.ACTION_UP, to[0], to[1]);
    }

    private void press(View button) {
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        touch(button, MotionEvent.ACTION_UP, 5, 5);
    }

    /**
     * Integer division rounds the centre down; a 75-pixel-wide view at x 100 gives 137.
     */
    private static int[] centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new int[]{location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2};
    }

    private static void touch(View view, int action, float rawX, float rawY) {
        // Down and event times use the current uptime, so listeners that measure a press see the
        // test clock.
        long now = SystemClock.uptimeMillis();
        // For a freshly obtained event the raw and local positions match, so screen coordinates
        // from centre work whichever the listener reads.
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static String text(IncomingCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle(Duration duration) {
        // With the choreographer paused and a 16 ms delay, this single call also runs every frame
        // that falls inside the duration.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Glide loads on its own threads and hands the image over on the main thread, at a frame. */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(16));
        }
        assertTrue(condition.getAsBoolean());
    }

    private File writePhoto() throws Exception {
        // The same file name is rewritten on each call; the bitmap is 40 × 40 pixels of one
        // colour, saved at full quality.
        File file = new File(context.getFilesDir(), "caller.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
