/*
 * Looks up the end-call fragment's contact name, number, photo and duration views in the given
 * root and stores them in its fields; unbind nulls all four again.
 */
package com.solletra.fakecall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class EndCallOneUi2Fragment_ViewBinding implements Unbinder {

  public EndCallOneUi2Fragment target;

  public EndCallOneUi2Fragment_ViewBinding(EndCallOneUi2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or of another type, so the layout must hold all
    // four.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    EndCallOneUi2Fragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.tvDuration = null;
  }
}
