// Stand-in for the store's billing client (Google Play Billing): no store, no network. It answers
// unpaid: no product is owned, and a purchase flow never completes (nothing is ever bought).
// Only a test's own call to setOwnedForTest may mark a product owned; no app code calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class BillingClient {
    private static final Set<String> OWNED_FOR_TEST = new HashSet<>();
    private static String lastPurchaseFlow;

    public BillingClient(Context context) {
    }

    /** Whether the product is owned by the user. */
    public boolean isPurchased(String productId) {
        synchronized (OWNED_FOR_TEST) {
            return OWNED_FOR_TEST.contains(productId);
        }
    }

    /** Opens the store's purchase flow for the product; here the flow never completes. */
    public void launchBillingFlow(Activity activity, String productId) {
        // The activity is ignored and nothing is shown; the Play Billing client's
        // launchBillingFlow takes BillingFlowParams, opens the store's purchase screen and returns
        // a BillingResult.
        lastPurchaseFlow = productId;
    }

    /** TEST HOOK ONLY: marks the product owned, as if bought earlier. */
    public static void setOwnedForTest(String productId) {
        synchronized (OWNED_FOR_TEST) {
            OWNED_FOR_TEST.add(productId);
        }
    }

    /** TEST HOOK ONLY: the product of the last purchase flow opened, or null. */
    public static String getLastPurchaseFlowForTest() {
        return lastPurchaseFlow;
    }

    /** TEST HOOK ONLY: back to unpaid, no flow opened. */
    public static void resetForTest() {
        synchronized (OWNED_FOR_TEST) {
            OWNED_FOR_TEST.clear();
        }
        lastPurchaseFlow = null;
    }
}
