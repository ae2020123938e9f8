// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
// loadAd/loadAds hand blank native ads to the registered listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;

    private AdLoader(Builder builder) {
        unifiedListener = builder.unifiedListener;
    }

    public void loadAd(AdRequest adRequest) {
        loadAds(adRequest, 1);
    }

    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        // Always delivers max(1, maxNumberOfAds) blank ads and never fails, while the SDK may
        // deliver fewer.
        for (int i = 0; i < Math.max(1, maxNumberOfAds); i++) {
            Ads.post(() -> {
                if (unifiedListener != null) {
                    unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                }
            });
        }
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;

        public Builder(Context context, String adUnitId) {
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            unifiedListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so no load failure or impression ever reaches it; the SDK
         * reports those through it.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
