// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
// Every loaded ad is this blank one: no texts and no icon (null, as the SDK for assets an ad does not have).
package com.google.android.gms.ads.formats;

/**
 * Concrete with a public constructor, unlike the SDK's abstract class, and without its other
 * assets such as images, price and store.
 */
public class UnifiedNativeAd {
    /** Made by the stand-in's AdLoader only. */
    public UnifiedNativeAd() {
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
