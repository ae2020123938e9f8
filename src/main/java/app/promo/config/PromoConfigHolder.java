/*
 * Abstract access point for the campaign settings and the native ad id, reached through the static
 * campaignConfigLoader.
 */
package app.promo.config;

import app.promo.model.PromoConfig;

/**
 * Source of the campaign settings. campaignConfigLoader holds the one in use (a
 * CampaignConfigLoader), set where the app starts (AdsApplication.onCreate).
 */
public abstract class PromoConfigHolder {

    /**
     * Static and null until assigned, so a read before startup sets it fails.
     */
    public static PromoConfigHolder campaignConfigLoader;

    public abstract PromoConfig loadCampaignConfig();

    public abstract String getNativeAdId();

    /**
     * Calls loadCampaignConfig every time; nothing is cached here.
     */
    public PromoConfig getPromoConfig() {
        return loadCampaignConfig();
    }

    /** The test device the ad requests name, as InterstitialAdManager and NativeAdManager do. */
    public String getAdmobTestDevice() {
        return "3C7595C12F673222F15159760D838CC0";
    }
}
