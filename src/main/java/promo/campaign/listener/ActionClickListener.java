/*
 * Forwards a tap on the action button to the banner's callback, using the campaign type fixed at
 * construction.
 */
package promo.campaign.listener;

import android.view.View;

import com.ralronia.custom.CampaignPromoView;

/**
 * The promo banner's action button: hands the campaign type to the banner's callback.
 */
public class ActionClickListener implements View.OnClickListener {
    private final CampaignPromoView promoView;
    private final int campaignType;

    public ActionClickListener(CampaignPromoView promoView, int campaignType) {
        this.promoView = promoView;
        this.campaignType = campaignType;
    }

    @Override
    public void onClick(View v) {
        // The callback is read at click time, so a tap before one is set does nothing.
        if (promoView.callback != null) {
            promoView.callback.onPromoAction(campaignType);
        }
    }
}
