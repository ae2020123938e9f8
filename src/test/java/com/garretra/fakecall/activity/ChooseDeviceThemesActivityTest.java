/*
 * Checks the call-style chooser: opening it from the form, switching brand tabs, picking a style,
 * previewing it, and seeing the form use it for the next call. The first test keeps the form's
 * controller so that the form can be paused while the chooser is in front and resumed afterwards.
 * The chosen style is read back from preferences, from the DeviceManager singleton and from the
 * intents each screen starts. The second test opens the chooser on its own to check the edit
 * button and the request menu item.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.android.controller.ActivityController;
import androidx.viewpager2.widget.ViewPager2;

import com.garretra.fakecall.CallsTestBase;
import com.google.android.material.tabs.TabLayout;
import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.DeviceManager;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ChooseDeviceThemesActivityTest extends CallsTestBase {

    @Test
    public void pickStyleOnBrandTabStoresItAndPreviewRingsInIt() {
        // The form's device option opens the chooser.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        advance(400);
        main.findViewById(R.id.option_select_device).performClick();
        idle();
        Intent toChooser = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseDeviceThemesActivity.class.getName(), toChooser.getComponent().getClassName());
        // Pausing the form mirrors the chooser coming to the front, so the later resume is a real
        // return to the form.
        mainController.pause();

        // The chooser is built from the form's own intent, so any extras it relies on are the ones
        // the form sends.
        ChooseDeviceThemesActivity activity = Robolectric.buildActivity(ChooseDeviceThemesActivity.class, toChooser).setup().get();
        idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The chooser opens on the brand of the stored style (Robolectric's default is 1001, Samsung).
        assertEquals("Samsung", tabs.getTabAt(pager.getCurrentItem()).getText().toString());

        // Selecting tab 2 moves the pager with it, which the next assertion checks.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Huawei", tabs.getTabAt(2).getText().toString());

        // The Huawei page lists Huawei styles only (ids 5xxx), with their names.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 1 on this page is the EMUI 4 style, which has id 5002.
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getString(R.string.huawei_emui_4),
                ((TextView) second.itemView.findViewById(R.id.tv_title)).getText().toString());

        // The click goes to the card view inside the row rather than to the row itself.
        second.itemView.findViewById(R.id.cardview).performClick();
        idle();
        // The choice is written both to preferences and to DeviceManager, so new screens and the
        // running process agree on it.
        assertEquals(5002, PrefsHelper.getInt("selected_device_id", -1));
        assertEquals(5002, DeviceManager.instance.getSelectedDevice().deviceId);

        // The preview rings in the chosen style with a fixed name and number and passes the style
        // id under device_id.
        activity.findViewById(R.id.btnPreview).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceManager.instance.getDeviceById(5002).targetClass.getName(), call.getComponent().getClassName());
        assertEquals("Private Number", call.getStringExtra("CONTACT_NAME_KEY"));
        assertEquals("000000000", call.getStringExtra("CONTACT_NUMBER_KEY"));
        assertEquals(5002, call.getIntExtra("device_id", -1));
        // FLAG_ACTIVITY_NEW_TASK is set on the preview intent, as on the call intents that jobs
        // send.
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Back on the form: it names the new style, and the next call is made in it.
        activity.findViewById(R.id.btnDone).performClick();
        assertTrue(activity.isFinishing());
        // The style label is checked only after the resume, as the form would show it on the
        // user's return.
        mainController.resume();
        assertEquals(activity.getString(R.string.huawei_emui_4),
                ((TextView) main.findViewById(R.id.tv_select_device)).getText().toString());
        ((EditText) main.findViewById(R.id.tf_phone_numbers)).setText("5551234");
        main.findViewById(R.id.btn_save_and_make_call).performClick();
        idle();
        // The form sends the style id under the key "SELECTED DEVICE ID", which differs from the
        // device_id key used by the preview.
        assertEquals(5002, shadowOf(main).getNextStartedActivity().getIntExtra("SELECTED DEVICE ID", -1));
    }

    @Test
    public void editButtonOpensBackgroundAndMenuAsksForANewStyle() {
        // No intent is passed, so the chooser must open without any extras from the form.
        ChooseDeviceThemesActivity activity = Robolectric.buildActivity(ChooseDeviceThemesActivity.class).setup().get();

        activity.findViewById(R.id.btn_edit_theme).performClick();
        assertEquals(CustomBackgroundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // clickMenuItem returns true only if the item exists and was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_request_a_new_device));
        assertEquals("Please add 3 screenshots of incoming call on your phone", ShadowToast.getTextOfLatestToast());
    }
}
