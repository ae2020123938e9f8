/*
 * Static helpers shared across the app for unit conversion, duration text, Do Not Disturb and
 * network checks, and null-safe strings. None of them keeps state, so they can be called in any
 * order.
 */
package app.ads2;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.concurrent.TimeUnit;

public class AppUtils {

    public static float dpToPx(float dp, Context context){
        // Scales by densityDpi over the 160 dpi baseline, without rounding: 16 dp at 480 dpi gives
        // 48 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Splits the whole seconds into days, hours, minutes and seconds, dropping leftover
     * milliseconds, and prints days or hours only when they are non-zero. For example, 65000 ms
     * gives "01:05", 3725000 ms gives "01:02:05" and 90061000 ms gives "1:01:01:01".
     */
    public static String formatDuration(long millis) {
        long secondsValue = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        long minutesValue = TimeUnit.MILLISECONDS.toSeconds(millis) / 60 % 60;
        long hoursValue = TimeUnit.MILLISECONDS.toSeconds(millis) / 3600 % 24;
        long daysValue = TimeUnit.MILLISECONDS.toSeconds(millis) / (3600L * 24);
        if (daysValue > 0) {
            return String.format("%d:%02d:%02d:%02d", daysValue, hoursValue, minutesValue, secondsValue);
        }
        if (hoursValue > 0) {
            return String.format("%02d:%02d:%02d", hoursValue, minutesValue, secondsValue);
        }
        return String.format("%02d:%02d", minutesValue, secondsValue);
    }

    public static boolean isDoNotDisturbOn(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Interruption filters exist only from API 23, so older devices are reported as never
        // being in Do Not Disturb.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        // Any filter other than letting all interruptions through counts as on, including
        // priority-only, alarms-only, none and unknown.
        return notificationManager.getCurrentInterruptionFilter()
                != NotificationManager.INTERRUPTION_FILTER_ALL;
    }

    /**
     * Whether the ring and vibration settings need the Do Not Disturb check: DND filters the call's
     * sound unless the app has notification policy access.
     */
    public static boolean isDndCheckRequired(Context context) {
        return isDoNotDisturbOn(context);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }

    /** Ads can load and show only while a network is up. */
    public static boolean canShowAds(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * Both null and the empty string come back as "", so callers can use the result without a null
     * check.
     */
    public static String emptyIfNull(String text) {
        if (TextUtils.isEmpty(text)) text = "";
        return text;
    }
}
