/*
 * Gives every ad-showing screen the same answer to whether ads should show. Each onCreate asks a
 * fresh BillingClient whether the remove-ads product is owned and writes the opposite to
 * show_ads_pref_key, which shouldShowAds and isAdRemoved then read back. startPurchaseFlow reuses
 * that client, so onCreate must have run first.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PrefsHelper;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's screens that show ads: it knows whether the remove-ads product is owned
 * ("show_ads_pref_key" in the prefs store, true = not owned, the default) and starts its purchase.
 */
public abstract class DiscountBaseActivity extends AppCompatActivity {

    /** The remove-ads product, as SplashActivity and DiscountActivity name it. */
    public static final String REMOVE_AD_PRODUCT_ID = "com.solletra.fakecall.remove_ad";

    public FirebaseAnalytics firebaseAnalytics;
    public BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Built before the pref write below, which needs it; a new client is made on every create,
        // including a recreate after rotation.
        billingClient = new BillingClient(this);
        // Ads follow the store: they go once the remove-ads product is owned.
        PrefsHelper.putBoolean("show_ads_pref_key", !billingClient.isPurchased(REMOVE_AD_PRODUCT_ID));
    }

    /** True while the remove-ads product is not owned. */
    public boolean shouldShowAds() {
        // Until some onCreate has written the key, the default true shows ads.
        return PrefsHelper.getBoolean("show_ads_pref_key", true);
    }

    /**
     * MainActivity's name for the same state: true while ads show and the remove-ads purchase is
     * still offered.
     */
    public boolean isAdRemoved() {
        return shouldShowAds();
    }

    /** Starts the purchase of the remove-ads product. */
    public void startPurchaseFlow() {
        billingClient.launchBillingFlow(this, REMOVE_AD_PRODUCT_ID);
    }

    public void showAlreadyPurchased(String message) {
        // Only a short toast; it does not check the purchase state itself.
        PrefsHelper.showMessage(this, message);
    }
}
