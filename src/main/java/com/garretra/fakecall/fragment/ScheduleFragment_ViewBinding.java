/*
 * Binds the fragment's two view fields from the inflated layout and sets them back to null on
 * unbind, keeping the target so it can be cleared once.
 */
package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

public class ScheduleFragment_ViewBinding implements Unbinder {
  public ScheduleFragment target;

  public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, naming the field in
    // the message.
    target.rvSchedule = Utils.findRequiredViewAsType(source, ViewIds.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second unbind throws, which is why ScheduleFragment sets its unbinder to null after
    // unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSchedule = null;
    target.nativeAdContainer = null;
  }
}
