/*
 * Runs the home screen: a toolbar with a navigation drawer, tabs over a ViewPager of call screens,
 * and ad and update prompts. onCreate binds views, counts app opens, registers a connectivity
 * receiver that calls back onNetworkConnected, and may show a blocking update dialog driven by
 * remote config. onResume refreshes the first tab's device label, then shows an interstitial or
 * observes native-ad LiveData to open a full-screen ad dialog; onPause removes that observer. The
 * receiver and disposables are released in onDestroy.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.fakecall.ConnectivityReceiver;
import app.fakecall.DrawableIds;
import app.fakecall.MenuIds;
import app.fakecall.ViewIds;
import app.ads.DiscountBaseActivity;
import app.core.DeviceManager;
import app.core.InterstitialAdManager;
import app.core.NativeAdManager;
import app.rating.RatingDialogs;
import app.util.PrefsHelper;
import app.tabs.CallTabsAdapter;
import app.ui.fragment.ExitAppDialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.garretra.fakecall.fragment.FakeCallFragment;
import com.garretra.fakecall.fragment.FullscreenAdDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends DiscountBaseActivity implements ConnectivityReceiver.ConnectivityListener, NavigationView.OnNavigationItemSelectedListener {
    public CompositeDisposable disposables;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tablayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.navigation_view)
    public NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    public FirebaseAnalytics analytics;
    /**
     * onResume reads its first fragment to refresh the device label.
     */
    public CallTabsAdapter pagerAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired,
     * because unregisterReceiver throws for a receiver that is not registered.
     */
    public ConnectivityReceiver connectivityReceiver;

    public MainActivity() {
    }

    /**
     * Opens the drawer from the start edge; this is the toolbar's navigation click handler.
     */
    public void openDrawer(View view) {
        drawerLayout.openDrawer((GravityCompat.START));
    }

    /**
     * The market URI opens the store page for the given id. A device with no app for that URI gets
     * a toast instead of a crash.
     */
    public final void openPlayStore(String applicationID) {
        try {
            Intent marketIntent = new Intent();
            marketIntent.setAction(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("market://details?id=" + applicationID));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The analytics event is logged before the isAdRemoved check, so it is sent whichever branch
     * runs.
     */
    public void removeAd() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "remove_ad_iap");
        bundle.putString("item_name", "remove_ad");
        bundle.putString("content_type", "remove_ad");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle);
        if (!isAdRemoved()) {
            showAlreadyPurchased(getString(R.string.already_purchased));
        } else {
            startPurchaseFlow();
        }
    }

    /** Called by ConnectivityReceiver when the network is up again. */
    public void onNetworkConnected() {
        // Native ads that could not load while offline are requested again.
        if (isAdRemoved() && NativeAdManager.getInstance().unifiedAds.getValue() == null) {
            NativeAdManager.getInstance().preloadNativeAd(getApplicationContext());
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes for every item. true is returned even when no branch matches, so every
        // tap counts as handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        // The drawer's items do what the form's share, rate and more-settings buttons do.
        if (item.getItemId() == R.id.menu_share_this_app) {
            // The share text is the localized message followed by a store link built from this
            // app's package name. resolveActivity skips the start when no app accepts text/plain.
            Intent shareIntent = new ShareCompat.IntentBuilder(this).setType("text/plain")
                    .setText(getString(R.string.share_app_message)
                            + "\n https://play.google.com/store/apps/details?id=" + getPackageName())
                    .getIntent();
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        } else if (item.getItemId() == R.id.menu_rate_us) {
            openPlayStore(getPackageName());
        } else if (item.getItemId() == R.id.more) {
            startActivity(new Intent(this, MoreSettingsActivity.class));
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
    }

    @Override
    public void onBackPressed() {
        // With no native ad value the activity closes at once. Otherwise the exit dialog appears,
        // and only its onExit callback finishes the activity.
        if (NativeAdManager.getInstance().nativeAds.getValue() == null) {
            finish();
            return;
        }
        ExitAppDialogFragment dialog = new ExitAppDialogFragment();
        // onExit is a Kotlin function type, so the lambda returns Unit.INSTANCE.
        dialog.onExit = () -> {
            finish();
            return Unit.INSTANCE;
        };
        dialog.show(getSupportFragmentManager(), "ExitAppDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        butterknife.ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        disposables = new CompositeDisposable();

        toolbar.setNavigationOnClickListener(this::openDrawer);

        navigationView.setNavigationItemSelectedListener(this);
        ImageView imageView = navigationView
                .getHeaderView(0).findViewById(ViewIds.header_image);

        int image = DrawableIds.feature_graphic;
        PrefsHelper.with(this).load(image).into(imageView);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this, MainActivity.class.getSimpleName(), null);

        String PREF_KEY_OPEN_TIMES = "open_times";
        // open_times rises by one on each onCreate, starting from 0 when absent; for example, a
        // stored 4 becomes 5. It is written before the rating check runs.
        long openTimes = PrefsHelper.getLong(PREF_KEY_OPEN_TIMES, 0L) + 1L;
        PrefsHelper.putLong(PREF_KEY_OPEN_TIMES, openTimes);

        RatingDialogs.shouldShowRatingDialog(this);

        connectivityReceiver = new ConnectivityReceiver();
        // The listener is set before registration, so any broadcast delivered right after
        // registering already has a target.
        connectivityReceiver.listener = this;

        registerReceiver(
                connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        );

        pagerAdapter = new CallTabsAdapter(this, getSupportFragmentManager());

        // Keeping two pages alive on each side stops the pager from destroying neighbouring tab
        // fragments.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(pagerAdapter);

        NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Clears any notifications this app has posted whenever the home screen is created.
            notificationManager.cancelAll();
        }

        // These null checks keep a menu without the more item from throwing. The item is shown
        // only when isAdRemoved returns true.
        if (navigationView != null && navigationView.getMenu() != null
                && navigationView.getMenu().findItem(ViewIds.more) != null) {
            navigationView.getMenu().findItem(ViewIds.more).setVisible(isAdRemoved());
        }


        String appId = FirebaseRemoteConfig.getInstance().getString("force_update_application_id");
        // An empty remote value skips the dialog. Any non-empty value is used as the application
        // id whose store page is opened.
        if (!TextUtils.isEmpty(appId)) {

            MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
            int dialogTitleId = R.string.app_update;
            String title = getString(dialogTitleId);
            dialog.title(Integer.valueOf(dialogTitleId), title);

            dialogTitleId = R.string.app_update_desc;
            title = getString(dialogTitleId);
            dialog.message(Integer.valueOf(dialogTitleId), title, null);

            int positiveButtonName = R.string.common_google_play_services_update_button;
            // Update opens the store page for appId and then finishes; Cancel also finishes. With
            // cancelable and touch-outside dismissal turned off, the user must press one of the
            // two buttons.
            dialog.positiveButton(Integer.valueOf(positiveButtonName), null, it -> {
                openPlayStore(appId);
                finish();
                return Unit.INSTANCE;
            });

            int negativeButtonName = R.string.cancel;
            dialog.negativeButton(Integer.valueOf(negativeButtonName), null, it -> {
                finish();
                return Unit.INSTANCE;
            });

            dialog.cancelable(false);
            dialog.cancelOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.main_menu, menu);
        MenuItem item = menu.getItem(0);
        if (item == null) {
            throw null;
        }
        // The first item of main_menu is visible only when isAdRemoved returns true.
        item.setVisible(isAdRemoved());

        return true;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, matching its registration in
        // onCreate.
        unregisterReceiver(connectivityReceiver);
        disposables.dispose();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_remove_ad) {
            removeAd();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the observers here means the observer that onResume adds does not pile up
        // across repeated resumes.
        NativeAdManager.getInstance().unifiedAds.removeObservers(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first tab's fragment is null-checked and type-checked before its device label is set
        // from DeviceManager's selected device.
        Fragment fragment = pagerAdapter.fragments.get(0);
        if (fragment!= null) {
            if (fragment instanceof FakeCallFragment) {
                FakeCallFragment callFragment = (FakeCallFragment) fragment;
                TextView view = callFragment.tvSelectDevice;
                if (view != null) {
                    String deviceName = getString(DeviceManager.instance.getSelectedDevice().labelResId);
                    view.setText(deviceName);
                }
            }
        }

        // When isAdRemoved returns false, no interstitial or full-screen ad is considered at all.
        if (!isAdRemoved()) {
            return;
        }

        // A due interstitial takes priority. The native-ad observer is attached only when no
        // interstitial is shown and show_ads_pref_key, which defaults to true, allows it.
        if (InterstitialAdManager.getInstance().shouldShowAd()) {
            InterstitialAdManager.getInstance().showAd(false, null);
        } else {
            boolean ads = PrefsHelper.getBoolean("show_ads_pref_key", true);
            if (ads) {
                // LiveData calls this observer for each new value while the activity is started,
                // and once on attach if a value is already held.
                NativeAdManager.getInstance().unifiedAds.observe(this, (data) -> {
                    String PREF_LAST_INTERSTITIAL = "last_time_interstitial_opened";
                    long lastTimeInterstitialShow =  PrefsHelper.getLong(PREF_LAST_INTERSTITIAL, 0L);
                    long currentTime = System.currentTimeMillis();
                    // The gap is in whole seconds and is compared with full_screen_ad_interval.
                    // For example, a last show 90000 ms ago gives 90, so an interval of 120 shows
                    // nothing. A stored 0 makes the gap the whole epoch time.
                    long timeIntervalBetween =
                            (currentTime - lastTimeInterstitialShow) /
                            DateUtils.SECOND_IN_MILLIS;
                    long interval = FirebaseRemoteConfig.getInstance().getLong("full_screen_ad_interval");
                    if (timeIntervalBetween < interval) {
                        return;
                    }

                    FullscreenAdDialogFragment fullscreenAdDialogFragment = new FullscreenAdDialogFragment();
                    // show can throw, for example after the activity's state has been saved. The
                    // exception is printed and the dialog is skipped.
                    try {
                        String tag = "FullscreenAdDialogFragment";
                        fullscreenAdDialogFragment.show(this.getSupportFragmentManager(), tag);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }
}
