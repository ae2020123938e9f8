// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
// loadAd reports success on the main looper; show() reports onAdOpened then onAdClosed (posted).
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The id is dropped and loadAd never checks it, while the SDK throws IllegalStateException if
     * loadAd comes before the unit id is set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Ads.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; does nothing when no ad is loaded (as the SDK). */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Ads.post(() -> {
            if (adListener != null) {
                adListener.onAdOpened();
            }
        });
        Ads.post(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}
