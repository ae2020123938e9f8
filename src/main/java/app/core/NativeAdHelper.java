/*
 * Binds one loaded native ad to an inflated ad layout. It first tells the UnifiedNativeAdView
 * which child plays each asset role, then copies the ad's text and icon into those children, and
 * registers the ad on the view last.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.solletra.fakecall.R;

/**
 * Fills a UnifiedNativeAdView's asset views (ad_headline, ad_body, ad_call_to_action, ad_app_icon,
 * ad_advertiser) with a loaded ad and registers the ad on the view.
 */
public final class NativeAdHelper {

    private NativeAdHelper() {
    }

    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The layout must contain all five ids, with views of the cast types below (TextView,
        // Button, ImageView), or the calls that follow fail.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // An ad without an icon hides the icon view; the VISIBLE branch undoes that if the same
        // view is filled again.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
        adView.setNativeAd(nativeAd);
    }
}
