// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
// initialize reports completion to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final InitializationStatus STATUS = new InitializationStatus() {
    };

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        if (listener != null) {
            Ads.post(() -> listener.onInitializationComplete(STATUS));
        }
    }
}
