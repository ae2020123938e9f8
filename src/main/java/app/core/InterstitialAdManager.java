/*
 * Keeps one interstitial ad loaded and decides when to show it. loadAd creates the ad with a
 * remote-config unit id and requests it; the listener reloads after each close and retries a
 * failed load once. showAd checks the ads preference, the first-call flag and the remote interval,
 * and when it shows nothing it calls the callback at once.
 */
package app.core;

import android.content.Context;

import app.util.PrefsHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

public class InterstitialAdManager {
    public static InterstitialAdManager instance;

    public InterstitialAd interstitialAd;
    /**
     * Allows one retry per run of failures; it is reset when an ad loads or opens, and by showAd
     * before a manual reload.
     */
    public boolean loadRetried = false;
    /**
     * Set only when showAd actually shows an ad; onAdClosed runs it once and then clears it.
     */
    public Callback callback;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean shouldShowAd() {
        if (interstitialAd == null) {
            return false;
        }
        boolean madeFirstCall = PrefsHelper.getPreferences().getBoolean("madeCallFirstTime", false);
        return interstitialAd != null
                && interstitialAd.isLoaded()
                && madeFirstCall
                && PrefsHelper.getBoolean("show_ads_pref_key", true);

    }

    public void loadAd(Context context) {
        // Each call replaces the ad object and its listener; loadAdRequest and showAd act only on
        // the newest one.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(FirebaseRemoteConfig.getInstance().getString("full_screen_ad_id"));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                loadRetried = false;
                PrefsHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis());
            }

            @Override
            public void onAdLoaded() {
                loadRetried = false;
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
                callback = null;
                // The callback is cleared before reloading, so the close of the next ad cannot run
                // it again.
                loadAdRequest();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Timber.d("onAdFailedToLoad:" + errorCode);
                if (!loadRetried) {
                    loadRetried = true;
                    loadAdRequest();
                }
            }
        });
        loadAdRequest();
    }

    public final void loadAdRequest() {
        if (interstitialAd == null) {
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("3C5CE0F3DD46684A14111FE2DDAEEB58");
        AdRequest interstitialAdRequest = requestBuilder.build();
        interstitialAd.loadAd(interstitialAdRequest);
    }

    /**
     * The parameter shadows the field. It is stored only when the ad is shown and is otherwise
     * called before returning, except on the three early returns, where it is never called.
     */
    public void showAd(boolean forced, Callback callback) {
        long lastTimeInterstitialOpened = PrefsHelper.getLong("last_time_interstitial_opened", 0);
        boolean madeFirstCall = PrefsHelper.getPreferences().getBoolean("madeCallFirstTime", false);
        //only go on if ads are enabled, the first call was made and the ad exists
        if (!PrefsHelper.getBoolean("show_ads_pref_key", true)) {
            return;
        }
        if (!madeFirstCall) {
            return;
        }
        if (interstitialAd == null) {
            return;
        }
        if (shouldShowAd()) {
            long curTime = System.currentTimeMillis();
            long diff = curTime - lastTimeInterstitialOpened;
            // Elapsed time is compared in whole seconds: opened 90000 ms ago with an interval of
            // 120 gives 90 < 120, so no ad is shown. With no stored time, 0 is read and the whole
            // epoch time counts as elapsed.
            if (forced || diff / 1000 >= FirebaseRemoteConfig.getInstance().getLong("full_screen_ad_interval")) {
                this.callback = callback;
                interstitialAd.show();
            }
            else if (callback != null) {
                callback.onAdClosed();
            }

        } else {
            // An unloaded ad gets a fresh request, with its retry allowed again.
            if (interstitialAd != null && !interstitialAd.isLoaded()) {
                loadRetried = false;
                loadAdRequest();
            }
            if (callback != null) {
                callback.onAdClosed();
            }
        }
    }

    public interface Callback {
        void onAdClosed();
    }
}
