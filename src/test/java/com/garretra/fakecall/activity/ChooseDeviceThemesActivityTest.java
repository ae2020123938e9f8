package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;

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
public class ChooseDeviceThemesActivityTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickStyleOnBrandTabStoresItAndPreviewRingsInIt() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChooseDeviceThemesActivity activity = Robolectric.buildActivity(ChooseDeviceThemesActivity.class).setup().get();
        idle();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        // The chooser opens on the brand of the stored style (Robolectric's default is 1001, Samsung).
        assertEquals("Samsung", tabs.getTabAt(pager.getCurrentItem()).getText().toString());

        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Huawei", tabs.getTabAt(2).getText().toString());

        // The Huawei page lists Huawei styles only (ids 5xxx), with their names.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f2");
        RecyclerView grid = page.requireView().findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = grid.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getString(R.string.huawei_emui_4),
                ((TextView) second.itemView.findViewById(R.id.tv_title)).getText().toString());

        second.itemView.findViewById(R.id.cardview).performClick();
        idle();
        assertEquals(5002, PrefsHelper.getInt("selected_device_id", -1));
        assertEquals(5002, DeviceManager.instance.getSelectedDevice().iconResId);

        activity.findViewById(R.id.btnPreview).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceManager.instance.getDeviceById(5002).targetClass.getName(), call.getComponent().getClassName());
        assertEquals("Private Number", call.getStringExtra("CONTACT_NAME_KEY"));
        assertEquals("000000000", call.getStringExtra("CONTACT_NUMBER_KEY"));
        assertEquals(5002, call.getIntExtra("device_id", -1));
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void editButtonOpensBackgroundAndMenuAsksForANewStyle() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ChooseDeviceThemesActivity activity = Robolectric.buildActivity(ChooseDeviceThemesActivity.class).setup().get();

        activity.findViewById(R.id.btn_edit_theme).performClick();
        assertEquals(CustomBackgroundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_request_a_new_device));
        assertEquals("Please add 3 screenshots of incoming call on your phone", ShadowToast.getTextOfLatestToast());
    }
}
