/*
 * Links RecordActivity to its layout. It fills the five view fields from the source root and sends
 * clicks on the record button to onBtnRecordClicked through a debouncing listener. unbind clears
 * the fields and removes the listener, and calling it a second time throws IllegalStateException.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordActivity_ViewBinding implements Unbinder {
  public RecordActivity target;

  public View viewBtnRecord;

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'tvTime'", Chronometer.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
    View view;
    // One lookup serves as both the btnRecord field and the click target. The description names
    // both, so an error for a missing view covers both uses.
    view = Utils.findRequiredView(source, ViewIds.btn_record, "field 'btnRecord' and method 'onBtnRecordClicked'");
    // castView checks that the view found really is a FloatingActionButton before it is stored.
    target.btnRecord = Utils.castView(view, ViewIds.btn_record, "field 'btnRecord'", FloatingActionButton.class);
    viewBtnRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnRecordClicked();
      }
    });
    // All fields are filled in this constructor before it returns. Binding this one last does not
    // matter to onCreate, which reads the fields only after binding finishes.
    target.ivAnimateVoice = Utils.findRequiredViewAsType(source, ViewIds.iv_animate_voice, "field 'ivAnimateVoice'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // Without this guard, a second call would fail on null fields instead of with this clear
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTime = null;
    target.nativeAdContainer = null;
    target.btnRecord = null;
    target.ivAnimateVoice = null;

    // The listener keeps a reference to target, so it is removed here to drop that link.
    viewBtnRecord.setOnClickListener(null);
    viewBtnRecord = null;
  }
}
