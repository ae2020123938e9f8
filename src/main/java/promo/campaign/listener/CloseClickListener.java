/*
 * Hides the banner it was built for when the close icon is tapped.
 */
package promo.campaign.listener;

import android.view.View;

import com.ralronia.custom.CampaignPromoView;

/**
 * The promo banner's close icon: hides the banner.
 */
public class CloseClickListener implements View.OnClickListener {
    private final CampaignPromoView promoView;

    public CloseClickListener(CampaignPromoView promoView) {
        this.promoView = promoView;
    }

    @Override
    public void onClick(View v) {
        // GONE also gives up the banner's space in the layout.
        promoView.setVisibility(View.GONE);
    }
}
