package app.ads2;

/**
 * Only logs load failures, with their error code, and impressions.
 */
public final class NativeAdLogger extends c.h.b.b.a.b {
    @Override
    public void c(int errorCode) {
        w.a.a.a("onAdFailedToLoad Native Advanced: " + errorCode);
    }

    @Override
    public void d() {
        w.a.a.a("onAdImpression");
    }
}
