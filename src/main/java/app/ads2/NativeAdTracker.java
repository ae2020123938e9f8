package app.ads2;

/**
 * Same logging as NativeAdLogger: load failures with their code, and impressions.
 */
public final class NativeAdTracker extends c.h.b.b.a.b {
    @Override
    public void c(int errorCode) {
        w.a.a.a("onAdFailedToLoad Native Advanced: " + errorCode);
    }

    @Override
    public void d() {
        w.a.a.a("onAdImpression");
    }
}
