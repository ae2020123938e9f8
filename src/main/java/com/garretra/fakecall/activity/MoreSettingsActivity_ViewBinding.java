/*
 * Links MoreSettingsActivity to its layout. It fills the activity's eight view fields from the
 * source root and connects three option rows to its click methods. Every lookup is required, and
 * the quoted text names the field or method that is reported when a view is missing. Clicks go
 * through DebouncingOnClickListener, so a quick second tap does not run the handler twice. unbind
 * undoes all of this exactly once.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

import com.google.android.gms.ads.AdView;

public class MoreSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public MoreSettingsActivity target;

  /**
   * The option rows are kept only here, not on the activity, so that unbind can remove their
   * listeners.
   */
  public View viewOptionDismissTime;

  public View viewOptionCustomSettings;

  public View viewOptionCustomBackground;

  public MoreSettingsActivity_ViewBinding(final MoreSettingsActivity target, View source) {
    this.target = target;

    target.cbSaveAsRealCall = Utils.findRequiredViewAsType(source, ViewIds.cbSaveAsRealCall,
        "field 'cbSaveAsRealCall'", AppCompatCheckBox.class);
    target.cbUseProximitySensor = Utils.findRequiredViewAsType(source,
        ViewIds.cbUseProximitySensor, "field 'cbUseProximitySensor'", AppCompatCheckBox.class);
    target.cbGoHomeAfterEndedCall = Utils.findRequiredViewAsType(source,
        ViewIds.cb_put_the_app_to_background, "field 'cbGoHomeAfterEndedCall'", AppCompatCheckBox.class);
    target.cbReceiveDiscount = Utils.findRequiredViewAsType(source,
        ViewIds.cb_stop_receive_ads, "field 'cbReceiveDiscount'", AppCompatCheckBox.class);
    target.tvRingTimeDesc = Utils.findRequiredViewAsType(source,
        ViewIds.tv_ring_time_desc, "field 'tvRingTimeDesc'", TextView.class);
    target.bannerAd = Utils.findRequiredViewAsType(source, ViewIds.adView_banner,
        "field 'bannerAd'", AdView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container,
        "field 'nativeAdContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The dismiss-time row has no field of its own; only its click is bound, to
    // onOptionDismissTimeClicked.
    view = Utils.findRequiredView(source, ViewIds.option_dismiss_time, "method 'onOptionDismissTimeClicked'");
    viewOptionDismissTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionDismissTimeClicked();
      }
    });
    // The custom-settings row opens a screen that needs permission; the listener only calls the
    // method, and the method does the permission check.
    view = Utils.findRequiredView(source, ViewIds.option_custom_settings, "method 'goToCustomSettingsActivity'");
    viewOptionCustomSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToCustomSettingsActivity();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.option_custom_background, "method 'onCustomBackgroundClicked'");
    viewOptionCustomBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomBackgroundClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingsActivity target = this.target;
    // A second call to unbind throws instead of running quietly, because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds on to views of its layout after
    // unbinding.
    target.cbSaveAsRealCall = null;
    target.cbUseProximitySensor = null;
    target.cbGoHomeAfterEndedCall = null;
    target.cbReceiveDiscount = null;
    target.tvRingTimeDesc = null;
    target.bannerAd = null;
    target.nativeAdContainer = null;
    target.toolbar = null;

    // Each listener keeps a reference to target, so it is removed before the row reference is
    // dropped.
    viewOptionDismissTime.setOnClickListener(null);
    viewOptionDismissTime = null;
    viewOptionCustomSettings.setOnClickListener(null);
    viewOptionCustomSettings = null;
    viewOptionCustomBackground.setOnClickListener(null);
    viewOptionCustomBackground = null;
  }
}
