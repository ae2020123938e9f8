/*
 * Receives connectivity-change broadcasts and, when the device reports a connection, calls
 * onNetworkConnected on the registered listener, which it casts to MainActivity.
 */
package app.fakecall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.ads2.AppUtils;
import com.garretra.fakecall.activity.MainActivity;
import debug.logging.DebugLog;

public class ConnectivityReceiver extends BroadcastReceiver {


    public ConnectivityListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.log("onReceived");
        if (intent != null) {
            String action = intent.getAction();
            if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // With no listener set, the broadcast is ignored; otherwise the cast below
                // requires the listener to be a MainActivity.
                if (this.listener != null) {
                    // The listener is always the main activity
                    MainActivity mainActivity = (MainActivity) listener;
                    boolean connected = AppUtils.isNetworkConnected(mainActivity);
                    if (connected)
                        mainActivity.onNetworkConnected();
                }
            }
        }
    }

    /**
     * An empty marker type; the receiver only stores it and casts it.
     */
    public interface ConnectivityListener {
    }

}
