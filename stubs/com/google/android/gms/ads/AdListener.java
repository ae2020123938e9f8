// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
package com.google.android.gms.ads;

/** Receives an ad's lifecycle events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
