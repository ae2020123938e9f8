/*
 * Binds FullscreenAdDialogFragment's ad view and countdown label, and wires the close button to
 * dismiss the dialog. unbind() clears those fields and removes the listener; it may run only once.
 */
package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.fakecall.ViewIds;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FullscreenAdDialogFragment_ViewBinding implements Unbinder {
  public FullscreenAdDialogFragment target;

  /**
   * Kept only so unbind() can remove the close button's listener; the fragment has no field for
   * this view.
   */
  public View btnCloseView;

  public FullscreenAdDialogFragment_ViewBinding(final FullscreenAdDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.unifiedNativeAdView = Utils.findRequiredViewAsType(source, ViewIds.unified_adview, "field 'unifiedNativeAdView'", UnifiedNativeAdView.class);
    target.tvAutoClose = Utils.findRequiredViewAsType(source, ViewIds.tv_auto_close, "field 'tvAutoClose'", TextView.class);
    // Required lookup: a layout without btnClose makes the binding throw.
    view = Utils.findRequiredView(source, ViewIds.btnClose, "method 'onBtnCloseClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The close button makes the same dismiss() call the countdown makes when it finishes.
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    FullscreenAdDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above.
    this.target = null;

    target.unifiedNativeAdView = null;
    target.tvAutoClose = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
