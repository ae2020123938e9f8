/*
 * Shows the splash layout, then waits 1 or 2 seconds for an ad before opening MainActivity and
 * finishing. A CountDownTimer polls the interstitial manager on each tick, and if one is ready it
 * is shown and its close callback navigates. When the timer runs out without that, a full-screen
 * dialog is shown if a native ad has loaded and the ads preference is on; otherwise navigation
 * happens at once. The adDisplayed flag keeps a second ad from being shown.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import app.util.PrefsHelper;

import com.garretra.fakecall.fragment.FullscreenAdDialogFragment;

import app.core.InterstitialAdManager;
import app.core.NativeAdManager;
import app.ads2.AppUtils;

public abstract class BaseSplashActivity extends c.i.f.RemoveAdsPurchaseActivity {

  @BindView(R.id.iv_logo) public ImageView ivLogo;

  /**
   * Cancelled by navigateToMain and onDestroy, so a stopped timer never reaches onFinish.
   */
  public CountDownTimer splashTimer;

  /**
   * Set once any ad is shown; onTick and onFinish both check it.
   */
  public boolean adDisplayed = false;

  public static void navigateToMain(BaseSplashActivity activity) {
    activity.splashTimer.cancel();
    activity.startActivity(new Intent(activity, MainActivity.class));
    activity.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    // When ads are allowed and the preference is on (default true), the wait doubles to 2000 ms,
    // which gives the interstitial check more ticks.
    long delay = 1000;
    if (AppUtils.canShowAds(BaseSplashActivity.this)) {
      if (PrefsHelper.getBoolean("show_ads_pref_key", true)) {
        delay = 2000;
      }
    }

    splashTimer =
        new CountDownTimer(delay, 500) {

          @Override
          public void onTick(long millisUntilFinished) {
            if (InterstitialAdManager.getInstance().shouldShowAd()) {
              if (!adDisplayed) {
                InterstitialAdManager.getInstance().showAd(true, () -> navigateToMain(BaseSplashActivity.this));
                adDisplayed = true;
                // Stops the timer so onFinish cannot also navigate or open the dialog while the
                // interstitial is up.
                cancel();
              }
            }
          }

          @Override
          public void onFinish() {
            if (adDisplayed) return;
            if (NativeAdManager.getInstance().unifiedAds.getValue() != null) {
              if (adDisplayed || !PrefsHelper.getBoolean("show_ads_pref_key", true)) {
                navigateToMain(BaseSplashActivity.this);
              } else {
                try {
                  FullscreenAdDialogFragment dialogFragment = new FullscreenAdDialogFragment();
                  dialogFragment.listener = () -> navigateToMain(BaseSplashActivity.this);
                  dialogFragment.show(getSupportFragmentManager(), "FullscreenAdDialogFragment");
                  adDisplayed = true;
                } catch (Exception ex) {
                  navigateToMain(BaseSplashActivity.this);
                }
              }
            } else {
              navigateToMain(BaseSplashActivity.this);
            }
          }
        }
            .start();

    // Load the logo image
    PrefsHelper.with(this)
        .load(2131231167)
        .into(ivLogo);
  }

  @Override
  public void onDestroy() {
    // A splash left before the wait ends opens nothing afterwards.
    splashTimer.cancel();
    super.onDestroy();
  }
}
