/*
 * Wraps the default SharedPreferences of AdsApplication.appContext with the typed get/put pairs
 * that the other classes use for their settings, and adds unrelated helpers: showing the preloaded
 * native ad, writing a call-log row, a toast, and typed Glide entry points. Every getter returns
 * the given default when the key is absent. Every put goes through apply(), so the new value can
 * be read at once while the disk write happens later.
 */
package app.util;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import app.core.AdsApplication;
import app.core.ImageRequestManager;

/**
 * The app's one preference store (the default SharedPreferences), with the small helpers around
 * it: native ad display, the call log entry, a toast and Glide's entry.
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getPreferences() {
        // AdsApplication.appContext must be set before the first call; the platform hands back the
        // same SharedPreferences object each time for this context.
        return PreferenceManager.getDefaultSharedPreferences(AdsApplication.appContext);
    }

    /**
     * Shows a loaded native ad in the container, drawn with the unified_native_advanced_ad layout.
     */
    public static void showNativeAd(android.widget.FrameLayout container, Context context,
                                    com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // Inflated against the container for its layout params but not attached, so the old ad can
        // be removed first.
        android.view.View adLayout = android.view.LayoutInflater.from(context)
                .inflate(com.solletra.fakecall.R.layout.unified_native_advanced_ad, container, false);
        app.core.NativeAdHelper.populateNativeAdView(nativeAd,
                adLayout.findViewById(com.solletra.fakecall.R.id.unified_adview));
        // Clearing first keeps at most one ad in the container, so repeated calls replace rather
        // than stack.
        container.removeAllViews();
        container.addView(adLayout);
    }

    /** Shows the native ad that the app preloaded (NativeAdManager), once one has loaded. */
    public static void loadNativeAd(android.app.Activity activity, android.widget.FrameLayout container) {
        // Reads the LiveData's current value once without observing it; if no ad has loaded yet,
        // the container is left untouched and is not filled later.
        com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd =
                app.core.NativeAdManager.getInstance().nativeAds.getValue();
        if (nativeAd != null) {
            showNativeAd(container, activity, nativeAd);
        }
    }

    /**
     * Same as loadNativeAd, with the arguments in the other order.
     */
    public static void showNativeAd(android.app.Activity activity, android.widget.FrameLayout container) {
        loadNativeAd(activity, container);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    /**
     * A key stored under another type makes the typed getters throw ClassCastException rather than
     * return the default.
     */
    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * Another name for putInt.
     */
    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /** Writes a call-log row (type CallLog.Calls.*_TYPE, duration in seconds) where WRITE_CALL_LOG is granted. */
    public static void addCallLogEntry(Context context, String name, String number, int type, long duration,
                                       String contactType, String contactLabel, long date) {
        // Without WRITE_CALL_LOG the method returns quietly, and the call is simply not logged.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.CACHED_NAME, name);
        values.put(CallLog.Calls.CACHED_NUMBER_TYPE, 0);
        // The label column gets contactLabel, or contactType when the label is null or empty; a
        // blank label with type Mobile stores Mobile.
        values.put(CallLog.Calls.CACHED_NUMBER_LABEL, TextUtils.isEmpty(contactLabel) ? contactType : contactLabel);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DURATION, duration);
        values.put(CallLog.Calls.DATE, date);
        // Only missed calls are flagged as new.
        values.put(CallLog.Calls.NEW, type == CallLog.Calls.MISSED_TYPE ? 1 : 0);
        context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Glide's entry (GlideApp.with): the request manager of the app's generated Glide API. */
    public static ImageRequestManager with(Context context) {
        // The cast holds because GeneratedAppGlideModuleImpl's request-manager factory builds
        // ImageRequestManager, so every Glide.with result is one.
        return (ImageRequestManager) Glide.with(context);
    }

    public static ImageRequestManager with(FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    public static ImageRequestManager with(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * Another name for with(Fragment).
     */
    public static ImageRequestManager imageLoader(Fragment fragment) {
        return with(fragment);
    }
}
