/*
 * Logs the error code when a native ad fails to load, and logs each ad impression, through Timber
 * and nothing else.
 */
package app.ads2;

public final class NativeAdTracker extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        timber.log.Timber.d("onAdFailedToLoad Native Advanced: " + errorCode);
    }

    @Override
    public void onAdImpression() {
        timber.log.Timber.d("onAdImpression");
    }
}
