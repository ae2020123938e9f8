package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.fakecall.ViewIds;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import k.c.b;
import k.c.d;

/**
 * Binds the ad view and the countdown label, and wires the close button.
 */
public class FullscreenAdDialogFragment_ViewBinding implements Unbinder {
  public FullscreenAdDialogFragment target;

  public View btnCloseView;

  public FullscreenAdDialogFragment_ViewBinding(final FullscreenAdDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.unifiedNativeAdView = d.d(source, ViewIds.unified_adview, "field 'unifiedNativeAdView'", UnifiedNativeAdView.class);
    target.tvAutoClose = d.d(source, ViewIds.tv_auto_close, "field 'tvAutoClose'", TextView.class);
    view = d.c(source, ViewIds.btnClose, "method 'onBtnCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        // The close button makes the same F0() call the countdown makes when it finishes.
        target.F0();
      }
    });
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    FullscreenAdDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unifiedNativeAdView = null;
    target.tvAutoClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
