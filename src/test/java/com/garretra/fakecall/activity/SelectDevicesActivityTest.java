/*
 * Checks SelectDevicesActivity's brand filter, its style pick and its edit-theme button. The first
 * test chooses a brand from the popup menu, then reads the adapter to see that only that brand's
 * styles show and that tapping one stores its id. The second answers the storage permission
 * request by hand and checks which single screen opens.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.PrefsHelper;
import com.garretra.fakecall.adapter.DeviceItemAdapter;
import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SelectDevicesActivityTest {

    @Test
    public void pickingAStyleOfOneBrandStoresItsId() {
        Context context = RuntimeEnvironment.getApplication();
        SelectDevicesActivity activity = Robolectric.buildActivity(SelectDevicesActivity.class,
                new Intent(context, SelectDevicesActivity.class)).setup().get();

        activity.findViewById(R.id.spinner).performClick();
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the menu item, since Robolectric shows no real
        // menu to tap.
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().findItem(R.id.samsung));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Samsung", ((TextView) activity.findViewById(R.id.tv_current_section)).getText().toString());

        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        DeviceItemAdapter adapter = (DeviceItemAdapter) grid.getAdapter();
        assertTrue(adapter.getItemCount() > 1);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Integer division groups ids by the thousand, so every id shown must lie from 1000 to
            // 1999, e.g. 1005 / 1000 = 1.
            assertEquals(1, adapter.items.get(i).deviceId / 1000);
        }

        grid.getChildAt(1).findViewById(R.id.cardview).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The default of -1 makes a missing key fail rather than match.
        assertEquals(adapter.items.get(1).deviceId, PrefsHelper.getInt("selected_device_id", -1));
    }

    @Test
    public void editThemeAfterTheStoragePermissionIsGrantedOpensOnlyTheBackgroundEditor() {
        SelectDevicesActivity activity = Robolectric.buildActivity(SelectDevicesActivity.class).setup().get();

        activity.findViewById(R.id.btn_edit_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Drops any start made before the grant, so the checks below see only what the permission
        // answer opens.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(CustomBackgroundActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A null second start shows that the answer opened no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
