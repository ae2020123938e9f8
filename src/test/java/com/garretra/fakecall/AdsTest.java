/*
 * Drives the whole app under Robolectric to check the ad and purchase paths. These are the
 * interstitial's load and its display from the splash screen, the remove-ads item and upgrade
 * button when unpaid and when owned, the remote-config rating dialog, the promo banner leading to
 * the discount screen, and the exit sheet with its native ad. Billing and remote config are reset
 * around every test. The schedulers come from CallsTestBase, so timed work runs only when a test
 * calls advance, idle or waitUntil.
 */
package com.garretra.fakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.InterstitialAdManager;
import app.core.NativeAdManager;
import app.ui.fragment.ExitAppDialogFragment;
import app.util.PrefsHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.android.billingclient.api.BillingClient;
import com.garretra.fakecall.activity.DiscountActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.SetTimeActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solletra.fakecall.R;
import com.solletra.fakecall.SplashActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Ads, the remove-ads purchase, the rating prompt and the promo banner. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends CallsTestBase {
    /**
     * The product id that every purchase-flow assertion expects BillingClient to have been asked
     * for.
     */
    private static final String REMOVE_AD = "com.solletra.fakecall.remove_ad";

    /** Each test starts unpaid, with no remote values; none leaves the product owned. */
    @Before
    @After
    public void unpaidAndNoRemoteValues() {
        BillingClient.resetForTest();
        // An empty default map makes every remote key read as absent, so one test's setDefaults
        // cannot reach the next test.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
    }

    @Test
    public void afterTheFirstCallTheSplashShowsTheInterstitial() throws Exception {
        // the app's start loads the interstitial
        InterstitialAdManager.instance = null;
        // The singleton was cleared just before, so this waits for a fresh load on the real-time
        // timer and not for an earlier test's ad.
        waitUntil(() -> InterstitialAdManager.getInstance().interstitialAd != null
                && InterstitialAdManager.getInstance().interstitialAd.isLoaded());
        // A loaded ad is not enough on its own. Until a call has been scheduled, the manager
        // declines to show it.
        assertFalse(InterstitialAdManager.getInstance().shouldShowAd());

        scheduleCall(new Intent(app, SetTimeActivity.class)
                .putExtra("CONTACT_NAME_KEY", "Alice")
                .putExtra("CONTACT_NUMBER_KEY", "5551234"), R.id.btn_ten_seconds);
        assertTrue(InterstitialAdManager.getInstance().shouldShowAd());

        // setup runs create, start and resume, and the idle after it lets the splash's posted work
        // run.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // the interstitial opened, and its close handed over to the main screen at once
        assertTrue(PrefsHelper.getLong("last_time_interstitial_opened", 0) > 0);
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("FullscreenAdDialogFragment"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidTheMenuAndTheFormOpenThePurchaseFlowAndTheAdsStay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the Rx clock past the 350 ms view-stub delay so the menu and the form exist.
        advance(400);
        // Then runs the main-looper tasks that fall due within the next 100 ms of Robolectric's
        // clock.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Menu menu = main.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.action_remove_ad).isVisible());

        // Triggers the item as a tap would, without opening the menu.
        menu.performIdentifierAction(R.id.action_remove_ad, 0);
        assertEquals(REMOVE_AD, BillingClient.getLastPurchaseFlowForTest());
        // Cleared so that the next assertion proves the upgrade button started a flow of its own.
        BillingClient.resetForTest();
        View upgrade = main.findViewById(R.id.btn_upgrade_to_premium);
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        assertEquals(REMOVE_AD, BillingClient.getLastPurchaseFlowForTest());

        // the flow does not complete: ads stay, the purchase is still offered
        assertTrue(main.shouldShowAds());
        assertTrue(PrefsHelper.getBoolean("show_ads_pref_key", false));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void ownedTheAdsGoAndTheRemoveAdsActionSaysAlreadyPurchased() {
        // Marked owned before the activity starts, so the billing check made at start finds it.
        BillingClient.setOwnedForTest(REMOVE_AD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(400);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertFalse(main.shouldShowAds());
        assertFalse(main.toolbar.getMenu().findItem(R.id.action_remove_ad).isVisible());
        assertFalse(main.navigationView.getMenu().findItem(R.id.more).isVisible());
        assertEquals(View.GONE, main.findViewById(R.id.btn_upgrade_to_premium).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.adView_banner).getVisibility());

        // The item is hidden but still in the menu, so it can be triggered directly to reach the
        // owned branch.
        main.toolbar.getMenu().performIdentifierAction(R.id.action_remove_ad, 0);
        assertEquals(main.getString(R.string.already_purchased), ShadowToast.getTextOfLatestToast());
        // Still null, as the @Before reset left it, because the owned branch starts no flow.
        assertNull(BillingClient.getLastPurchaseFlowForTest());
    }

    @Test
    public void ratingPromptShowsOnTheOpenTheRemoteIntervalDividesAndOpensThisAppsStorePage() {
        // no remote interval: the first open shows nothing (and divides by nothing)
        Robolectric.buildActivity(MainActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());

        Map<String, Object> remote = new HashMap<>();
        // With an interval of 2, the next open is open number two, a multiple of 2, so it shows
        // the prompt.
        remote.put("rating_dialog_after_open_times", 2L);
        remote.put("rating_dialog_style", 1L);
        FirebaseRemoteConfig.getInstance().setDefaults(remote);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).create().get();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The positive button is the one that leads to the store page.
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();

        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals("market://details?id=com.solletra.fakecall", store.getDataString());
        assertTrue(PrefsHelper.getBoolean("rated", false));
        // rated: the fourth open, a multiple of 2 again, asks no more
        ShadowDialog.reset();
        // Open three is not a multiple of 2, so it shows nothing in any case.
        Robolectric.buildActivity(MainActivity.class).create();
        Robolectric.buildActivity(MainActivity.class).create();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void promoBannerInTheFormOpensTheDiscountScreenWhichOffersThePurchase() {
        // The campaign is given as a remote default, with its expiry far ahead so the banner
        // counts as active.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("campaign_configuration",
                "{\"campaignId\":\"c1\",\"campaignType\":1,\"discountPercent\":30,"
                        + "\"expiryDate\":\"31-12-2999\",\"requireNotification\":false}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(400);
        View promo = main.findViewById(R.id.promo_view);
        assertEquals(View.VISIBLE, promo.getVisibility());
        // The message has to carry the discount percent from the JSON, 30.
        assertTrue(((TextView) promo.findViewById(R.id.tv_message)).getText().toString().contains("30% "));

        // The action button hands the campaign type to the banner's callback, which here starts
        // DiscountActivity.
        promo.findViewById(R.id.btn_action).performClick();
        Intent toDiscount = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscountActivity.class.getName(), toDiscount.getComponent().getClassName());
        // Built from the captured intent so that it sees the same extras the banner sent.
        DiscountActivity discount = Robolectric.buildActivity(DiscountActivity.class, toDiscount).setup().get();
        discount.findViewById(R.id.btn_purchase).performClick();
        assertEquals(REMOVE_AD, BillingClient.getLastPurchaseFlowForTest());
    }

    @Test
    public void backOnTheMainScreenShowsTheExitSheetWithItsAdAndExitCloses() throws Exception {
        // The native ad loads on a real-time timer, so the test polls until one is available
        // before opening the screen.
        waitUntil(() -> NativeAdManager.getInstance().nativeAds.getValue() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Back does not finish the activity here. It opens the exit sheet, which the lines below
        // check.
        main.onBackPressed();
        idle();
        ExitAppDialogFragment sheet = (ExitAppDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ExitAppDialogFragment");
        // Exactly one child, the native ad view placed in the container.
        assertEquals(1, ((FrameLayout) sheet.requireView().findViewById(R.id.native_ad_container)).getChildCount());
        assertFalse(main.isFinishing());

        sheet.requireView().findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    /** Lets the app's start (a real-time Rx timer) post to the main looper and runs it there. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 s of wall-clock time.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping lets the real timer thread run, and idling then runs whatever it posted to
            // the main looper.
            Thread.sleep(20);
            idle();
        }
    }
}
