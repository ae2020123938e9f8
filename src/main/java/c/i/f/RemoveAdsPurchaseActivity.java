/*
 * Lets each subclass name the remove-ads product while sharing one billing setup. onCreate builds
 * a BillingClient and records in show_ads_pref_key whether ads still show, and startPurchaseFlow
 * launches the purchase for the same id.
 */
package c.i.f;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.PrefsHelper;

import com.android.billingclient.api.BillingClient;

/**
 * Activity base that knows the remove-ads product: subclasses name the next screen, the purchase
 * request code, the licence key that verifies purchases and the product id.
 */
public abstract class RemoveAdsPurchaseActivity extends AppCompatActivity {

    public BillingClient billingClient;

    public abstract Class getNextActivity();

    public abstract int getRequestCode();

    public abstract String getPublicKey();

    public abstract String getRemoveAdProductId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs inside the subclass's super.onCreate, so getRemoveAdProductId is called before
        // the subclass's own onCreate code and must not depend on it.
        billingClient = new BillingClient(this);
        // Ads follow the store: they go once the remove-ads product is owned.
        PrefsHelper.putBoolean("show_ads_pref_key", !billingClient.isPurchased(getRemoveAdProductId()));
    }

    /** Starts the purchase of the remove-ads product. */
    public void startPurchaseFlow() {
        billingClient.launchBillingFlow(this, getRemoveAdProductId());
    }
}
