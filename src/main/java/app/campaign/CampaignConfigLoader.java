/*
 * Reads promo settings from Firebase Remote Config: the campaign_configuration JSON string is
 * logged and mapped by Gson onto a PromoConfig, and the native_ad_id value is returned as a plain
 * string.
 */
package app.campaign;

import app.promo.config.PromoConfigHolder;
import app.promo.model.PromoConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import debug.logging.DebugLog;

public class CampaignConfigLoader extends PromoConfigHolder {

    @Override
    public PromoConfig loadCampaignConfig() {

        String campaignConfigContent = FirebaseRemoteConfig.getInstance().getString("campaign_configuration");

        DebugLog.log("campaign_configuration: " + campaignConfigContent);

        Gson gson = new Gson();
        // Malformed JSON makes Gson throw instead of returning, so that exception reaches the
        // caller.
        PromoConfig promoConfig = gson.fromJson(campaignConfigContent, PromoConfig.class);

        return promoConfig;
    }

    @Override
    public String getNativeAdId() {

        String nativeAdId = FirebaseRemoteConfig.getInstance().getString("native_ad_id");

        return nativeAdId;
    }
}
