/*
 * Binds ChooseAudioActivity's views from the inflated layout into its fields and connects the
 * record button to onBtnRecordClicked, and unbind undoes both. The constructor does all the
 * lookups. unbind may run only once, because a second call finds target already null and throws.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.callscreen.core.R;

import com.google.android.gms.ads.AdView;

public class ChooseAudioActivity_ViewBinding implements Unbinder {
  private ChooseAudioActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the record button.
   */
  private View viewBtnRecord;

  public ChooseAudioActivity_ViewBinding(final ChooseAudioActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nativeAdContainer = Utils.b(source, R.id.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
    target.bannerAd = Utils.b(source, R.id.adView_banner, "field 'bannerAd'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_record, "method 'onBtnRecordClicked'");
    viewBtnRecord = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, and only then calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRecordClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at once instead of
    // touching released views.
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.nativeAdContainer = null;
    target.bannerAd = null;

    viewBtnRecord.setOnClickListener(null);
    viewBtnRecord = null;
  }
}
