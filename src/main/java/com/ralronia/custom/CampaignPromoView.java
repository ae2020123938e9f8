/*
 * Shows a campaign promotion banner whose text and button depend on the campaign type in the
 * config from PromoConfigHolder. The constructor sets visibility from the config, stored
 * preferences and the expiry date. It then inflates the layout and hands this view to the close
 * and action listener classes. Two local broadcasts later hide or show the banner; their receivers
 * are registered in the constructor and unregistered on detach.
 */
package com.ralronia.custom;


import com.solletra.fakecall.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.promo.config.PromoConfigHolder;
import app.promo.model.PromoConfig;
import app.util.PrefsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import promo.campaign.listener.ActionClickListener;
import promo.campaign.listener.CloseClickListener;

import timber.log.Timber;

public class CampaignPromoView extends FrameLayout {

    public TextView messageView;
    public Button actionButton;
    public View promoView;
    public ImageView closeIcon;
    public FirebaseAnalytics analytics;
    public CampaignPromoView.Callback callback;


    public interface Callback {
        void onPromoAction(int actionId);
    }

    public CampaignPromoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PromoConfig promoConfig = PromoConfigHolder.campaignConfigLoader.getPromoConfig();
        // if there is no configuration for promo, hide this view
        if (promoConfig == null) {
            // Returning here skips receiver registration and inflation, so the view fields stay
            // null and the setters must not be called on this instance.
            setVisibility(GONE);
            return;
        }
        Timber.d("show" + promoConfig.requireNotification);
        // A campaign that requires a notification stays hidden until the preference keyed by
        // "received_notification" plus the campaign id is true, read with a false default.
        if (promoConfig.requireNotification) {
            if (!PrefsHelper.getBoolean("received_notification" + promoConfig.campaignId, false)) {
                setVisibility(GONE);
            }
        }
        // The date is parsed as day-month-year, and its rewrite in the device's default date style
        // is the text the discount message shows. The parsed value is the start of that day, so
        // the banner hides from the first moment of the expiry day. An unparseable date is only
        // logged and leaves the raw text in place.
        String date = promoConfig.expiryDate;
        if (!date.equalsIgnoreCase("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date startDate = formatter.parse(date);
                date = DateFormat.getDateInstance().format(startDate);
                if (new Date().after(startDate)) {
                    setVisibility(GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // receive message for close
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(closePromoReceiver, new IntentFilter("ACTION_CLOSE_PROMO_VIEW"));
        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(showPromoReceiver, new IntentFilter("ACTION_SHOW_PROMO_VIEW"));

        // Hide the view when showing the promo view is turned off
        if (!PrefsHelper.getBoolean("SHOW_PROMO_VIEW", true)) {
            setVisibility(GONE);
        }

        // Inflating with this view as root returns this same view, so promoView is the banner
        // itself. The broadcast receivers therefore toggle the whole banner, and a show broadcast
        // overrides any GONE set above.
        promoView = inflate(getContext(), R.layout.campaign_promo_view, this);
        messageView = promoView.findViewById(R.id.tv_message);
        closeIcon = promoView.findViewById(R.id.iv_close);
        actionButton = promoView.findViewById(R.id.btn_action);
        closeIcon.setOnClickListener(new CloseClickListener(this));
        int campaignType = promoConfig.campaignType;
        Timber.d("campaignType: " + campaignType);
        analytics = FirebaseAnalytics.getInstance(getContext());
        actionButton.setOnClickListener(new ActionClickListener(this, campaignType));
        // Type 1 fills the discount message with the percent followed by "% " and the formatted
        // expiry date. Types 2 and 3 use fixed strings, and any other type hides the banner.
        if (campaignType == 1) {
            int discountPercent = promoConfig.discountPercent;
            setContent(String.format(getContext().getString(R.string.discount_message), discountPercent + "% ", date));
            actionButton.setText(R.string.get_discount);
        } else if (campaignType == 2) {
            setContent(getContext().getString(R.string.share_firebase_message));
            actionButton.setText(R.string.get_promo_code);
        } else if (campaignType == 3) {
            actionButton.setText(R.string.share_to_facebook);
            setContent(getContext().getString(R.string.share_facebook_message));
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters both receivers registered in the constructor, so the local broadcast manager
        // stops referencing this view once it leaves the window.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(closePromoReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(showPromoReceiver);
    }

    public BroadcastReceiver closePromoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CampaignPromoView.this.promoView.setVisibility(GONE);
        }
    };
    public BroadcastReceiver showPromoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CampaignPromoView.this.promoView.setVisibility(VISIBLE);
        }
    };


    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setContent(String message) {
        messageView.setText(message);
    }

    /**
     * Takes a colour resource id, not a colour value, and needs the layout to have been inflated.
     */
    public void setCloseIconColor(@ColorRes int colorRes) {
        closeIcon.setColorFilter(getResources().getColor(colorRes));
    }
}
