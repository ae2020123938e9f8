/*
 * Connects A62018IncomingCallActivity to its layout. The constructor finds each id under source
 * and assigns the activity's fields. It attaches debounced click listeners to the answer, deny,
 * end-call and speaker views, and touch listeners to answer and deny. It keeps the four views that
 * received listeners so that unbind can detach them, and unbind clears every field and listener it
 * set.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class A62018IncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is null after unbind, which is how unbind detects
   * a second call.
   */
  public A62018IncomingCallActivity target;

  /**
   * This and the next three fields hold views only so that unbind can remove the listeners set on
   * them.
   */
  public View viewAnswerCall;

  public View viewDenyCall;

  public View viewEndCall;

  public View viewSpeaker;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * and the description string names the field or method in that error. The touch listeners do not
   * call performClick, which is what the lint suppression covers.
   */
  @SuppressLint("ClickableViewAccessibility")
  public A62018IncomingCallActivity_ViewBinding(final A62018IncomingCallActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
    target.ivArrowAnswer = Utils.findRequiredViewAsType(source, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
    target.ivArrowDeny = Utils.findRequiredViewAsType(source, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
    target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
    // One view lookup serves the btnAnswer field, a click handler and a touch handler, so all
    // three refer to the same view.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    viewAnswerCall = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a fast double
    // tap produces one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    // The touch listener returns true whatever the activity method returns, so every touch event
    // on this view counts as consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onAnswerOrDenyTouched(v, event);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    viewDenyCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        target.onAnswerOrDenyTouched(v, event);
        return true;
      }
    });
    // The end-call button gets only a click listener; it has no touch handling.
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    viewEndCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.ivRippleCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
    target.rootLayoutGradient = Utils.findRequiredViewAsType(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);
    // The speaker view is kept only in viewSpeaker; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    viewSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    A62018IncomingCallActivity target = this.target;
    // Reading the target and then nulling it makes unbind single-use: a second call finds null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity method that touches these fields must not run after
    // unbind.
    target.rootLayout = null;
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.rlPhoneAnswering = null;
    target.ivArrowAnswer = null;
    target.ivArrowDeny = null;
    target.rlIncomingCall = null;
    target.ivOverlayAnswer = null;
    target.ivOverlayDeny = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.tvSendMessage = null;
    target.ivRippleCircle = null;
    target.rootLayoutGradient = null;

    // Removing the listeners means the views no longer hold callbacks into the activity.
    viewAnswerCall.setOnClickListener(null);
    viewAnswerCall.setOnTouchListener(null);
    viewAnswerCall = null;
    viewDenyCall.setOnClickListener(null);
    viewDenyCall.setOnTouchListener(null);
    viewDenyCall = null;
    viewEndCall.setOnClickListener(null);
    viewEndCall = null;
    viewSpeaker.setOnClickListener(null);
    viewSpeaker = null;
  }
}
