package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MoreSettingsActivityTest {

    @Test
    public void callOptionsAndRingTimeAreStoredAndOtherScreensOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MoreSettingsActivity> controller = Robolectric.buildActivity(MoreSettingsActivity.class).setup();
        MoreSettingsActivity activity = controller.get();

        // Fresh install: save as real call, proximity and discount on, go home off.
        activity.findViewById(R.id.cbSaveAsRealCall).performClick();
        activity.findViewById(R.id.cb_put_the_app_to_background).performClick();
        activity.findViewById(R.id.cb_stop_receive_ads).performClick();

        activity.findViewById(R.id.option_dismiss_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = DialogListExtKt.getRecyclerView(dialog);
        list.findViewHolderForAdapterPosition(2).itemView.performClick(); // 45s
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        assertEquals(45, PrefsHelper.getInt("PHONE_CALL_RING_TIME", 30));
        assertEquals(activity.getString(R.string.end_call_after) + " 45s",
                ((TextView) activity.findViewById(R.id.tv_ring_time_desc)).getText().toString());

        // The check boxes are stored when the screen pauses.
        controller.pause();
        assertFalse(PrefsHelper.getBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", true));
        assertTrue(PrefsHelper.getBoolean("OPTION_USE_PROXIMITY_SENSOR_KEY", false));
        assertTrue(PrefsHelper.getBoolean("OPTION_GO_HOME_AFTER_ENDED_CALL", false));
        assertFalse(PrefsHelper.getBoolean("OPTION_RECEIVE_DISCOUNT", true));
        controller.resume();

        activity.findViewById(R.id.option_custom_settings).performClick();
        assertEquals(CustomSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
        activity.findViewById(R.id.option_custom_background).performClick();
        assertEquals(CustomBackgroundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
