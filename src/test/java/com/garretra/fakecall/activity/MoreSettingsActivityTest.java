/*
 * Drives the more-settings screen end to end under Robolectric and checks that what it stores
 * reaches both the main form and a running call screen. The test opens the settings from
 * MainActivity, flips three check boxes, picks a ring time from a list dialog, then follows the
 * two links to other screens. After the settings screen is paused and stopped, the main form is
 * resumed, and its save-and-call button must put the stored options into the next intent.
 * startHuaweiCall then builds the call screen for device 5001 from an intent, and the main looper
 * is advanced to time the automatic decline.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.garretra.fakecall.CallsTestBase;
import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.DeviceManager;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingsActivityTest extends CallsTestBase {

    @Test
    public void callOptionsAndRingTimeReachTheFormAndTheCall() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        advance(400);
        main.findViewById(R.id.option_more_settings).performClick();
        idle();
        // The click must start MoreSettingsActivity, and the same intent is reused to build it, so
        // the settings screen sees exactly what the real start passes.
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreSettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        // Pausing the main screen before the settings screen is set up follows the lifecycle order
        // of a real switch; mainController.resume later reverses it.
        mainController.pause();

        ActivityController<MoreSettingsActivity> controller = Robolectric.buildActivity(MoreSettingsActivity.class, toSettings).setup();
        MoreSettingsActivity activity = controller.get();
        // Fresh install: save as real call, proximity and discount on, go home off.
        activity.findViewById(R.id.cbSaveAsRealCall).performClick();
        activity.findViewById(R.id.cb_put_the_app_to_background).performClick();
        activity.findViewById(R.id.cb_stop_receive_ads).performClick();

        activity.findViewById(R.id.option_dismiss_time).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // 45s
        // Tapping a row only marks it; the positive button applies it, so both the preference,
        // read with a default of 30, and the description line must then show 45.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        assertEquals(45, PrefsHelper.getInt("PHONE_CALL_RING_TIME", 30));
        assertEquals(activity.getString(R.string.end_call_after) + " 45s",
                ((TextView) activity.findViewById(R.id.tv_ring_time_desc)).getText().toString());

        // The check boxes are stored when the screen pauses.
        controller.pause();
        // Each default passed here is the opposite of the expected value, so a key that was never
        // written fails the assertion instead of passing by chance.
        assertFalse(PrefsHelper.getBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", true));
        assertTrue(PrefsHelper.getBoolean("OPTION_USE_PROXIMITY_SENSOR_KEY", false));
        assertTrue(PrefsHelper.getBoolean("OPTION_GO_HOME_AFTER_ENDED_CALL", false));
        assertFalse(PrefsHelper.getBoolean("OPTION_RECEIVE_DISCOUNT", true));
        controller.resume();

        activity.findViewById(R.id.option_custom_settings).performClick();
        // getNextStartedActivity consumes the started intent, so the next link's check sees only
        // its own start.
        assertEquals(CustomSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        idle(); // ButterKnife's debounce lets the next click through
        activity.findViewById(R.id.option_custom_background).performClick();
        assertEquals(CustomBackgroundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        idle();
        // Stopping the settings screen before the main one resumes leaves a single resumed
        // activity, as on a device.
        controller.pause().stop();

        // Back on the form, the next call carries the options ...
        mainController.resume();
        ((EditText) main.findViewById(R.id.tf_phone_numbers)).setText("5551234");
        main.findViewById(R.id.btn_save_and_make_call).performClick();
        idle();
        // These extras are built by the form, not by the settings screen, so matching values show
        // that the stored choices reached the call request.
        Intent toTime = shadowOf(main).getNextStartedActivity();
        assertFalse(toTime.getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true));
        assertTrue(toTime.getBooleanExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", false));
        assertTrue(toTime.getBooleanExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false));

        // ... and rings for 45 s before it is declined.
        Activity call = startHuaweiCall();
        // 44 s is just below the 45 s ring time, so the call must still be open; 5 s more makes 49
        // s, past the limit, and the screen must then be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertFalse(call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(call.isFinishing());
    }

    /** Starts the Huawei EMUI 4 style's call screen as ShowFakeCallJob does. */
    @SuppressWarnings("unchecked")
    private Activity startHuaweiCall() {
        // The screen class comes from the device list entry, so the test opens whatever activity
        // entry 5001 names.
        Class<Activity> screen = DeviceManager.instance.getDeviceById(5001).targetClass;
        // The intent is built from the application context app, not from an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is set.
        Intent intent = new Intent(app, screen)
                .putExtra("AUDIO_URI_KEY", "")
                .putExtra("CONTACT_NAME_KEY", "Alice")
                .putExtra("CONTACT_NUMBER_KEY", "5551234")
                .putExtra("device_id", 5001)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity call = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return call;
    }
}
