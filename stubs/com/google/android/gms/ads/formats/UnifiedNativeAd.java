// Stand-in for the Google Mobile Ads SDK (play-services-ads 19.x public API): no network.
// Every loaded ad is this placeholder: plain test texts, a grey icon, no video, no rating/store/price.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class UnifiedNativeAd {
    private final VideoController videoController = new VideoController();
    private final NativeAd.Image icon = new NativeAd.Image() {
        private final Drawable drawable = new ColorDrawable(Color.GRAY);

        @Override
        public Drawable getDrawable() {
            return drawable;
        }

        @Override
        public Uri getUri() {
            return Uri.EMPTY;
        }

        @Override
        public double getScale() {
            return 1.0;
        }
    };
    private final MediaContent mediaContent = new MediaContent() {
        @Override
        public boolean hasVideoContent() {
            return false;
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }
    };
    /** Made by the stand-in's AdLoader only. */
    public UnifiedNativeAd() {
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "This is a test ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(icon);
    }

    /** No rating, store or price: the SDK returns null for assets an ad does not have. */
    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public void destroy() {
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
