// Stand-in for the Google Mobile Ads SDK: no network. Internal helper of the stand-in (not SDK API).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class Ads {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Ads() {
    }

    /** Runs the callback later on the main looper, as the SDK reports its results. */
    static void post(Runnable callback) {
        MAIN.post(callback);
    }
}
