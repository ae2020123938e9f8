/*
 * Supplies the values its DiscountOfferActivity superclass asks for through overridden getters: a
 * fixed remove-ad product id, a null public key, a null next activity class and request code 0.
 * Only the product-id getter reads shared state before returning its constant.
 */
package com.garretra.fakecall.activity;

import app.campaign.CampaignConfigLoader;
import app.promo.config.PromoConfigHolder;

public class DiscountActivity extends c.i.f.DiscountOfferActivity {

    public DiscountActivity() {
    }

    @Override
    public String getPublicKey() {
        return null;
    }

    @Override
    public String getRemoveAdProductId() {

        // Throws NullPointerException when PromoConfigHolder.campaignConfigLoader is unset, before
        // the fixed product id is returned.
        CampaignConfigLoader loader = (CampaignConfigLoader) PromoConfigHolder.campaignConfigLoader;
        if (loader == null) {
            throw null;
        }
        return "com.solletra.fakecall.remove_ad";
    }

    @Override
    public Class getNextActivity() {
        return null;
    }

    @Override
    public int getRequestCode() {
        return 0;
    }
}
