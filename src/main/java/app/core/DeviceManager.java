/*
 * Picks which device entry the app uses from a list that a subclass supplies through getDevices.
 * getSelectedDevice computes a default id from the manufacturer and SDK level and passes it to a
 * preference lookup. It then finds that id in the list, falling back to the first entry. The
 * static instance is shared app-wide and is set by AdsApplication.onCreate.
 */
package app.core;

import android.os.Build;

import app.util.PrefsHelper;

import app.call.ItemInfo;

import timber.log.Timber;

import java.util.List;

public abstract class DeviceManager {

    public static DeviceManager instance;

    /**
     * getSelectedDevice calls this up to three times in one lookup, and getDeviceById's fallback
     * indexes the list it returns.
     */
    public abstract List<ItemInfo> getDevices();

    public static DeviceManager getInstance() {
        return instance;
    }

    public List<ItemInfo> getSupportDevices() {
        return getDevices();
    }

    /**
     * Matches on ItemInfo.deviceId. With no match it falls back to the first device, and throws
     * IndexOutOfBoundsException if getDevices() is empty.
     */
    public ItemInfo getDeviceById(int deviceId) {
        for (ItemInfo device : getDevices()) {
            if (device.deviceId == deviceId) {
                Timber.d("getDeviceById: " + deviceId + "->" + device.targetClass.toString());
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

        // Kept when no branch below matches; one branch also sets it back to this value for SDK O
        // and newer.
        int defaultDeviceId = 1001;
        String deviceManufacturer = android.os.Build.MANUFACTURER;
        if (deviceManufacturer.equalsIgnoreCase("oppo")) {
            defaultDeviceId = 2001;
        }
        else if (deviceManufacturer.equalsIgnoreCase("samsung")) {
            // Pre-O levels are split further: SDK 25 or 24 gives 1006, 23 gives 1002, 22 and below
            // gives 1003; SDK 26 or higher goes to the else and gives 1001.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    defaultDeviceId = 1006;
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    defaultDeviceId = 1002;
                }
                else {
                    defaultDeviceId = 1003;
                }
            }
            else {
                defaultDeviceId = 1001;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("xiaomi")) {
            // A single cut at SDK O: SDK 26 gives 3002 and SDK 25 gives 3001; the later version
            // checks also cut at O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                defaultDeviceId = 3002;
            }
            else {
                defaultDeviceId = 3001;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("nokia")
                || deviceManufacturer.equalsIgnoreCase("google")
                || deviceManufacturer.equalsIgnoreCase("Motorola Mobility")) {
            defaultDeviceId = 4001;
        }
        else if (deviceManufacturer.equalsIgnoreCase("huawei")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                defaultDeviceId = 5003;
            }
            else {
                defaultDeviceId = 5001;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("lg")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                defaultDeviceId = 7001;
            }
            else {
                defaultDeviceId = 7003;
            }
        }
        else if (deviceManufacturer.equalsIgnoreCase("vivo")) {
            defaultDeviceId = 8001;
        }
        // The computed value is only the fallback handed to PrefsHelper.getInt for this key, so a
        // stored selection can replace it.
        int selectedDeviceId =  PrefsHelper.getInt("selected_device_id", defaultDeviceId);
        Timber.d("getSelectedDeviceId: %s", selectedDeviceId);
        return selectedDeviceId;
    }

    public ItemInfo getSelectedDevice() {
        // The size check keeps getDeviceById's get(0) fallback from throwing: an empty list
        // returns null, and an id that is not in the list returns the first device.
        if (getDevices().size() >= 1) {
            return getDeviceById(getSelectedDeviceId());
        }
        return null;
    }
}
