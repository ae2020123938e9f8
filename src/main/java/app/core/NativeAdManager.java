/*
 * Requests native ads and hands each one to one of two LiveData holders, alternating between them.
 * preloadNativeAd reads the ad unit id from PromoConfigHolder.campaignConfigLoader, so that holder
 * must be set first, as AdsApplication.onCreate does.
 */
package app.core;

import android.content.Context;

import app.promo.config.PromoConfigHolder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import androidx.lifecycle.MutableLiveData;

import timber.log.Timber;

public class NativeAdManager {
    public static NativeAdManager instance;
    /**
     * Counts every native ad received across all preload calls and is never reset, so the
     * alternation carries over from one call to the next.
     */
    public int adCounter = 0;
    /**
     * Gets the odd-numbered loaded ads; the even-numbered ones go to nativeAds
     */
    public MutableLiveData<UnifiedNativeAd> unifiedAds = new MutableLiveData<>();
    public MutableLiveData<UnifiedNativeAd> nativeAds = new MutableLiveData<>();

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void preloadNativeAd(Context context) {
        Timber.d("Native Ad is preloading...");
        String adUnitId = PromoConfigHolder.campaignConfigLoader.getNativeAdId();

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener = unifiedNativeAd -> {
            Timber.d("forUnifiedNativeAd");
            adCounter++;
            // Example: the first ad makes the count 1 and goes to unifiedAds, the second makes 2
            // and goes to nativeAds, and a third from a later preload makes 3 and goes to
            // unifiedAds.
            if (adCounter % 2 == 1) { //odd number
                unifiedAds.setValue(unifiedNativeAd);
            }
            else if (adCounter % 2 == 0) { // even number
                nativeAds.setValue(unifiedNativeAd);
            }
        };

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Timber.d("NativeAd failed: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Timber.d("NativeAd onAdLoaded");
            }
        };

        // loadAds below asks for up to two ads, each delivered separately to listener, so a single
        // preload can fill both holders.
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(listener)
                .withAdListener(adListener)
                .build();

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("3C5CE0F3DD46684A14111FE2DDAEEB58");
        AdRequest adRequest = requestBuilder.build();
        // Load errors arrive through adListener.onAdFailedToLoad.
        adLoader.loadAds(adRequest, 2);
    }
}
