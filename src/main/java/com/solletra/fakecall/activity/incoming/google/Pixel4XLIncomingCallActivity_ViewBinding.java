/*
 * Connects the activity to its inflated layout by looking up each required view by id, assigning
 * it to the matching field and wiring the answer touch handler and the end-call and speaker click
 * handlers. The constructor does all the work, and the three listener-bearing views are kept so
 * unbind can detach them. unbind may run only once: it clears the target reference, nulls the
 * listed fields and removes the listeners.
 */
package com.solletra.fakecall.activity.incoming.google;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Pixel4XLIncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which marks the bindings as cleared.
   */
  public Pixel4XLIncomingCallActivity target;

  /**
   * Kept only so unbind can remove the touch listener from the answer button.
   */
  public View viewFabAnswerCall;

  public View viewFabEndCall;

  public View viewBtnSpeaker;

  /**
   * Each lookup throws if the id is missing or has the wrong type, and the quoted text names the
   * field or method for that error.
   */
  @SuppressLint("ClickableViewAccessibility")
  public Pixel4XLIncomingCallActivity_ViewBinding(final Pixel4XLIncomingCallActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactName2 = Utils.findRequiredViewAsType(source, R.id.tvContactName2, "field 'tvContactName2'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.imgContactImage2 = Utils.findRequiredViewAsType(source, R.id.imgContactImage2, "field 'imgContactImage2'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    // The answer button is both a field and a touch target, so the raw view is kept for unbinding
    // and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onTouchBtnAnswer'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", CardView.class);
    viewFabAnswerCall = view;
    // Forwards every touch to the activity and returns its result, so consuming the event is left
    // to onTouchBtnAnswer.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchBtnAnswer(v, event);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.tvSwipeUpToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_swipe_up_to_answer, "field 'tvSwipeUpToAnswer'", TextView.class);
    target.tvSwipeDownToReject = Utils.findRequiredViewAsType(source, R.id.tv_swipe_down_to_reject, "field 'tvSwipeDownToReject'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivBackground'", ImageView.class);
    target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'ivPhone'", ImageView.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'layoutCalling'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    viewFabEndCall = view;
    // A debouncing listener drops rapid repeat clicks, adding to the disable done in
    // onEndCallClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.callInfo = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfo'", ConstraintLayout.class);
    // The speaker button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    viewBtnSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Pixel4XLIncomingCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactName2 = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.imgContactImage2 = null;
    target.chronometerDuration = null;
    target.btnAnswer = null;
    target.tvSwipeUpToAnswer = null;
    target.tvSwipeDownToReject = null;
    target.ivPhone = null;
    target.rlPhoneAnswering = null;
    target.layoutCalling = null;
    target.btnEndCall = null;
    target.callInfo = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    viewFabAnswerCall.setOnTouchListener(null);
    viewFabAnswerCall = null;
    viewFabEndCall.setOnClickListener(null);
    viewFabEndCall = null;
    viewBtnSpeaker.setOnClickListener(null);
    viewBtnSpeaker = null;
  }
}
