/*
 * Fills the activity's ivLogo field from the given root view and clears it again on unbind.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import app.fakecall.ViewIds;

import butterknife.internal.Utils;

public class BaseSplashActivity_ViewBinding implements Unbinder {

  public BaseSplashActivity target;

  public BaseSplashActivity_ViewBinding(BaseSplashActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an ImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, ViewIds.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseSplashActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
  }
}
