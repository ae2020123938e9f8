/*
 * Gives the remove-ads offer screen its layout and a purchase button. On each click it asks the
 * billing client directly whether the product is owned and either shows already_purchased or
 * starts the purchase.
 */
package c.i.f;

import android.os.Bundle;

import app.util.PrefsHelper;

import com.solletra.fakecall.R;

/**
 * Base of the discount (remove-ads offer) screen: the same four purchase members as
 * RemoveAdsPurchaseActivity, and a button that buys the product.
 */
public abstract class DiscountOfferActivity extends RemoveAdsPurchaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Set after the parent's onCreate, so billingClient already exists when the listener runs.
        findViewById(R.id.btn_purchase).setOnClickListener(v -> {
            if (billingClient.isPurchased(getRemoveAdProductId())) {
                PrefsHelper.showMessage(this, getString(R.string.already_purchased));
            } else {
                startPurchaseFlow();
            }
        });
    }
}
