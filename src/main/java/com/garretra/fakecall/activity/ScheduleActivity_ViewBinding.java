/*
 * Binds ScheduleActivity's list, toolbar and ad container from the inflated layout into its
 * fields, failing if any required view is absent, and clears them on unbind. No click listeners
 * are set here; the activity wires its own.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    this.target = target;

    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.nativeAdContainerLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'nativeAdContainerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw instead of clearing again.
    this.target = null;

    target.rvSchedule = null;
    target.mToolbar = null;
    target.nativeAdContainerLayout = null;
  }
}
