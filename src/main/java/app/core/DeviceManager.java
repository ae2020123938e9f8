package app.core;

import android.os.Build;

import app.util.PrefsHelper;

import app.call.ItemInfo;

import timber.log.Timber;

import java.util.List;

/**
 * Subclasses supply the list; instance holds the one in use, set in AdsApplication.onCreate.
 */
public abstract class DeviceManager {

    public static DeviceManager instance;

    public abstract List<ItemInfo> getDevices();

    public static DeviceManager getInstance() {
        return instance;
    }

    public List<ItemInfo> getSupportDevices() {
        return getDevices();
    }

    /**
     * Matches on ItemInfo.iconResId. With no match it falls back to the first device, and throws
     * IndexOutOfBoundsException if getDevices() is empty.
     */
    public ItemInfo getDeviceById(int iconResId) {
        for (ItemInfo device : getDevices()) {
            if (device.iconResId == iconResId) {
                Timber.d("getDeviceById: " + iconResId + "->" + device.targetClass.toString());
                return device;
            }
        }
        return getDevices().get(0);
    }

    /**
     * Computes a default id from the manufacturer (case-insensitive) and the SDK level, then
     * passes it to PrefsHelper.getInt with "selected_device_id". Example: Samsung on SDK 24 gives 1006; an
     * unlisted manufacturer gives 1001.
     */
    public int getSelectedDeviceId() {

        int iconResId = 1001;
        String deviceManufacturer = android.os.Build.MANUFACTURER;
        if (deviceManufacturer.equalsIgnoreCase("oppo")) {
            iconResId = 2001;
        }
        else if (deviceManufacturer.equalsIgnoreCase("samsung")) {
            // Only Samsung below Oreo gets a per-version id. Oreo and above use 1001, the same as
            // the unmatched default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    iconResId = 1006;
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    iconResId = 1002;
                }
                else {
                    iconResId = 1003;
                }
            }
            else {
                iconResId = 1001;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("xiaomi")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iconResId = 3002;
            }
            else {
                iconResId = 3001;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("nokia")
                || deviceManufacturer.equalsIgnoreCase("google")
                || deviceManufacturer.equalsIgnoreCase("Motorola Mobility")) {
            iconResId = 4001;
        }
        else if (deviceManufacturer.equalsIgnoreCase("huawei")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iconResId = 5003;
            }
            else {
                iconResId = 5001;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("lg")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                iconResId = 7001;
            }
            else {
                iconResId = 7003;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("vivo")) {
            iconResId = 8001;
        }
        int defaultVal =  PrefsHelper.getInt("selected_device_id", iconResId);
        Timber.d("getSelectedDeviceId: %s", defaultVal);
        return defaultVal;
    }

    public ItemInfo getSelectedDevice() {
        // Guards the empty list, where getDeviceById would throw on get(0).
        if (getDevices().size() >= 1) {
            return getDeviceById(getSelectedDeviceId());
        }
        return null;
    }
}
