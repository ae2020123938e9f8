package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.media.AudioManager;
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

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.view.LinearGradientLayout;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds Note9IncomingCallActivity's view fields and listeners to the given source view; unbind() undoes
 * every binding.
 */
public class Note9IncomingCallActivity_ViewBinding implements Unbinder {
  public Note9IncomingCallActivity target;

  public View answerView;

  public View denyView;

  public View endCallView;

  public View speakerView;

  @SuppressLint("ClickableViewAccessibility")
  public Note9IncomingCallActivity_ViewBinding(Note9IncomingCallActivity target, View source) {
    this.target = target;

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
    View view;
    // Same view feeds the btnAnswer field, the click listener and the touch listener.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returns true whatever the handler returns, so this listener always consumes the event.
        target.onAnswerOrDenyTouched(v, event);
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyView = view;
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
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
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
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    // Only a listener is attached to btn_speaker. The icon that reflects the state is the separate
    // ic_speaker view.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Toggle the speakerphone and tint the speaker icon green while it is on
        Note9IncomingCallActivity activity = target;
        AudioManager manager = activity.audioManager;
        manager.setSpeakerphoneOn(!manager.isSpeakerphoneOn());
        // The selected state is read back from AudioManager after the toggle, not assumed from the
        // previous value.
        activity.ivSpeaker.setSelected(activity.audioManager.isSpeakerphoneOn());
        // The tint list has a single state_enabled entry: one color while on and another while
        // off.
        int[][] states = {{android.R.attr.state_enabled}};
        if (activity.ivSpeaker.isSelected()) {
          activity.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{-16711936}));
        } else {
          activity.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{-1}));
        }
      }
    });
  }

  @Override
  public void unbind() {
    Note9IncomingCallActivity target = this.target;
    // A second unbind fails here rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.ivSpeaker = null;

    // Removing the listeners stops the views from keeping the cleared target reachable through the
    // anonymous listeners.
    answerView.setOnClickListener(null);
    answerView.setOnTouchListener(null);
    answerView = null;
    denyView.setOnClickListener(null);
    denyView.setOnTouchListener(null);
    denyView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
