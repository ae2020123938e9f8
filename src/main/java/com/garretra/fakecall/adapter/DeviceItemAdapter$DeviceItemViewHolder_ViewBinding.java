/*
 * Connects a DeviceItemViewHolder to its row view. The constructor looks up the screenshot image,
 * title and selected-marker views and assigns them to the holder's fields. It then sends clicks on
 * the card view to the holder's onItemClicked through ButterKnife's debouncing listener. unbind
 * undoes every assignment, detaches the click listener, and may run only once.
 */
package com.garretra.fakecall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.fakecall.ViewIds;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceItemAdapter$DeviceItemViewHolder_ViewBinding implements Unbinder {
  public DeviceItemAdapter.DeviceItemViewHolder target;

  public View cardView;

  @UiThread
  public DeviceItemAdapter$DeviceItemViewHolder_ViewBinding(
      final DeviceItemAdapter.DeviceItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivScreenshot = Utils.findRequiredViewAsType(source, ViewIds.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, ViewIds.ivSelected, "field 'ivSelected'", ImageView.class);
    view = Utils.findRequiredView(source, ViewIds.cardview, "method 'onItemClicked'");
    // Kept so that unbind can later remove the click listener attached below.
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceItemAdapter.DeviceItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreenshot = null;
    target.tvTitle = null;
    target.ivSelected = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
