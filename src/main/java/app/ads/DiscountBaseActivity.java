package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PrefsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the app's screens that show ads: it knows whether the remove-ads product is owned
 * ("show_ads_pref_key" in the prefs store, true = not owned, the default) and starts its purchase.
 */
public abstract class DiscountBaseActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /** True while the remove-ads product is not owned. */
    public boolean shouldShowAds() {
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
        // The purchase through the billing client comes here.
    }

    public void showAlreadyPurchased(String message) {
        PrefsHelper.showMessage(this, message);
    }
}
