// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** An image asset of a native ad. */
    public abstract static class Image {
        /**
         * The SDK's Image also gives getUri and getScale, absent here.
         */
        public abstract Drawable getDrawable();
    }
}
