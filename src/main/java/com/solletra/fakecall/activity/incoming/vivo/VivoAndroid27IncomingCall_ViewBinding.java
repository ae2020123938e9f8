/*
 * Binds the incoming-call screen's views and listeners onto a VivoAndroid27IncomingCall in the
 * ButterKnife style. The constructor looks up each required view, assigns it to the target's field
 * and wires the touch and click handlers, and unbind clears those fields and detaches the
 * listeners. The three views that get listeners are kept in fields so unbind can still reach them
 * after the target's references are gone.
 */
package com.solletra.fakecall.activity.incoming.vivo;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VivoAndroid27IncomingCall_ViewBinding implements Unbinder {
  public VivoAndroid27IncomingCall target;

  /**
   * Held only so unbind can remove the listeners set on these views.
   */
  public View ringContainerView;

  public View endCallView;

  public View speakerView;

  @SuppressLint("ClickableViewAccessibility")
  public VivoAndroid27IncomingCall_ViewBinding(final VivoAndroid27IncomingCall target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'layoutCalling'", ConstraintLayout.class);
    target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.fabAnswerCall, "field 'btnAnswer'", ImageView.class);
    target.btnDeny = Utils.findRequiredViewAsType(source, R.id.fabDenyCall, "field 'btnDeny'", ImageView.class);
    target.ivHolder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'ivHolder'", ImageView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleHolder, "field 'rippleBackground'", RippleBackground.class);
    // ringContainer needs both a field and a touch listener, so the view is found once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ringContainer, "field 'ringContainer' and method 'onRingHolderTouched'");
    target.ringContainer = Utils.castView(view, R.id.ringContainer, "field 'ringContainer'", RelativeLayout.class);
    ringContainerView = view;
    // Forwarding the handler's return value lets it claim the whole gesture.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRingHolderTouched(v, event);
      }
    });
    target.ringEndCallContainer = Utils.findRequiredViewAsType(source, R.id.ringEndCallContainer, "field 'ringEndCallContainer'", RelativeLayout.class);
    target.ringAnswerContainer = Utils.findRequiredViewAsType(source, R.id.ringAnswerContainer, "field 'ringAnswerContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onEndCallClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
    target.ivOverlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'ivOverlay'", ImageView.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    // The speaker button has no field, so only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSpeakerClicked();
      }
    });
    // The list order follows the id array, which animateDots uses for each dot's delay and alpha;
    // null entries would be dropped, but the required lookups fail before that.
    target.endCallDots = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.dot1, "field 'endCallDots'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dot2, "field 'endCallDots'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dot3, "field 'endCallDots'", ImageView.class)});
    // Answer dots are ordered dot7, dot5, dot6, so dot7 animates first.
    target.answerDots = Utils.listFilteringNull(new ImageView[]{Utils.findRequiredViewAsType(source, R.id.dot7, "field 'answerDots'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dot5, "field 'answerDots'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.dot6, "field 'answerDots'", ImageView.class)});
  }

  @Override
  public void unbind() {
    VivoAndroid27IncomingCall target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so the binding no longer holds the activity.
    this.target = null;

    target.rootLayout = null;
    target.tvContactName = null;
    target.chronometerDuration = null;
    target.rlPhoneAnswering = null;
    target.layoutCalling = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.ivHolder = null;
    target.rippleBackground = null;
    target.ringContainer = null;
    target.ringEndCallContainer = null;
    target.ringAnswerContainer = null;
    target.btnEndCall = null;
    target.ivBackground = null;
    target.ivOverlay = null;
    target.ivSpeaker = null;
    target.endCallDots = null;
    target.answerDots = null;

    // Detaching the listeners drops the anonymous classes' hold on the target.
    ringContainerView.setOnTouchListener(null);
    ringContainerView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
