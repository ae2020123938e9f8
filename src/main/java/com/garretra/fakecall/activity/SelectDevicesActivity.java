/*
 * Shows the device call-screen styles in a two-column grid, lets the user filter them by brand and
 * pick one, and opens either a preview call or the custom background screen. The device list
 * starts as a copy of DeviceManager's devices. Brand filtering swaps a new list into both this
 * activity and the adapter. Picking a device writes its id to preferences. The preview and theme
 * buttons first ask for storage read permission through EasyPermissions, which calls the button
 * method again once the permission is granted.
 */
package com.garretra.fakecall.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.solletra.fakecall.R;
import app.call.ItemInfo;
import app.core.DeviceManager;
import app.util.PrefsHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.adapter.DeviceItemAdapter;
import com.garretra.fakecall.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class SelectDevicesActivity extends BaseActivity
        implements DeviceItemAdapter.OnItemClickListener {

    RecyclerView recyclerView;

    Toolbar toolbar;

    Button btnPreview;

    TextView tvSelectedSection;

    FloatingActionButton btnEditTheme;


    DeviceItemAdapter adapter;
    /**
     * Holds whatever list the adapter currently shows: a copy of all devices at start, then the
     * list chosen in the section popup. Positions from adapter clicks index into it.
     */
    List<ItemInfo> devices;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_devices);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setTitle("");


        devices = new ArrayList<>();

        // When getDevices returns null, the grid starts empty.
        if(DeviceManager.getInstance().getDevices() != null) {
            devices.addAll(DeviceManager.getInstance().getDevices());
        }


        adapter = new DeviceItemAdapter(devices, this);
        // Gives the adapter the current selection id from DeviceManager before any click happens.
        adapter.selectedId = DeviceManager.getInstance().getSelectedDeviceId();
        adapter.listener = this;

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        firebaseAnalytics.setCurrentScreen(this, "SelectDevicesActivity", null);

        refreshState();



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_devices, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // Opens an email draft that asks for a new device, prefilled with this phone's
        // manufacturer, model, device name and API level.
        if (id == R.id.action_request_a_new_device) {
            FirebaseAnalytics.getInstance(this).logEvent("request_a_new_devices", null);
            Toast.makeText(this, "Please add 3 screenshots of incoming call on your phone", Toast.LENGTH_SHORT).show();
            intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:")); // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "devices@support.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Request a new device");
            intent.putExtra(Intent.EXTRA_TEXT, "Device Info:" + Build.MANUFACTURER + " " + Build.MODEL + " " + Build.DEVICE +
                    "\n Android version: " + Build.VERSION.SDK_INT +
                    "\n Please add 3 SCREENSHOTS");
            // startActivity would throw if no app handles mailto, so the intent is launched only
            // when it resolves; either way the item counts as handled.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        // Stores the chosen device id under selected_device_id and redraws the grid; the log line
        // reads the value back from preferences.
        PrefsHelper.put("selected_device_id", devices.get(position).deviceId);
        adapter.notifyDataSetChanged();
        Timber.d("Selected deviceId: " + PrefsHelper.getInt("selected_device_id", -1));
        refreshState();

    }

    private void refreshState() {
    }

    /**
     * Done only closes the screen, because each item click has already saved the selection.
     */
    public void onBtnDoneClicked() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which re-runs the method annotated with its code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @AfterPermissionGranted(1004)
    public void onBtnEditThemeClicked() {
        // Without storage read permission, this requests it under code 1004 and returns. Once the
        // permission is granted, the AfterPermissionGranted(1004) annotation makes EasyPermissions
        // call this method again, and it then passes the check.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_explaination),
                    1004, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        startActivity(new Intent(this, CustomBackgroundActivity.class));
    }

    @AfterPermissionGranted(1003)
    public void onBtnPreviewClicked() {
        // Follows the same pattern as the theme button under code 1003, so each permission result
        // reruns only its own button's method.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_explaination),
                    1003, Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }

        // The preview opens the selected device's own call-screen class with a fixed private
        // caller and empty audio and photo extras, so it needs no saved call.
        ItemInfo deviceInfo = DeviceManager.getInstance().getSelectedDevice();
        Intent intent = new Intent(this, deviceInfo.targetClass);

        intent.putExtra("AUDIO_URI_KEY", "");
        intent.putExtra("PHOTO_URI_KEY", "");
        intent.putExtra("CONTACT_NAME_KEY", "Private Number");

        intent.putExtra("CONTACT_NUMBER_KEY", "000000000");

        intent.putExtra("CONTACT_TYPE_KEY", "");
        intent.putExtra("CONTACT_LABEL_KEY", "Mobile");
        intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false);
        intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);

        intent.putExtra("device_id", deviceInfo.deviceId);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    public void onSpinnerClicked(View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_device_sections);
        popupMenu.setOnMenuItemClickListener(item -> {
            // The label takes the chosen item's title even when the item's id matches none of the
            // branches below.
            tvSelectedSection.setText(item.getTitle());
            int id = item.getItemId();
            // Each menu item passes a numeric brand code to getDevicesByBrand. An id matching no
            // branch leaves devices as it was. The result replaces devices rather than being
            // copied into it, so the adapter is handed the new list below.
            if(id == R.id.all) {
                devices = DeviceManager.getInstance().getDevices();
            }else if(id == R.id.samsung) {
                devices = getDevicesByBrand(1000);
            }else if(id == R.id.huawei) {
                devices = getDevicesByBrand(5000);
            }else if(id == R.id.xiaomi) {
                devices = getDevicesByBrand(3000);
            }else if(id == R.id.oppo) {
                devices = getDevicesByBrand(2000);
            }else if(id == R.id.android) {
                devices = getDevicesByBrand(4000);
            }else if(id == R.id.oneplus) {
                devices = getDevicesByBrand(6000);
            }else if(id == R.id.lg) {
                devices = getDevicesByBrand(7000);
            }else if(id == R.id.vivo) {
                devices = getDevicesByBrand(8000);
            }

            // Setting the adapter's items and calling notifyDataSetChanged is what redraws the
            // grid with the chosen section.
            adapter.items = devices;
            adapter.notifyDataSetChanged();


            return true;
        });
        popupMenu.show();

    }

    // A brand's devices share the thousands of their id (Samsung 1000-1999, ...).
    private List<ItemInfo> getDevicesByBrand(int brand) {
        List<ItemInfo> result = new ArrayList<>();
        for (ItemInfo device : DeviceManager.getInstance().getDevices()) {
            // Integer division drops the last three digits. Ids 3000 to 3999 all give 3 and match
            // brand 3000, while 2999 gives 2 and does not.
            if (device.deviceId / 1000 == brand / 1000) {
                result.add(device);
            }
        }
        return result;
    }
}
