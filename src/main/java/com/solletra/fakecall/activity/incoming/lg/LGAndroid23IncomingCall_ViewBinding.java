/*
 * Binds the call screen's views to its fields and attaches listeners, and unbind reverses both.
 * Answer and deny each get a debouncing click listener plus a touch listener that forwards to
 * onAnswerOrDenyTouched. Speaker and end-call get click listeners only. Each view that carries a
 * listener is also kept in this class, so unbind can detach it after clearing the target's fields.
 * unbind throws if called twice.
 */
package com.solletra.fakecall.activity.incoming.lg;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import androidx.core.widget.ImageViewCompat;

import de.hdodenhof.circleimageview.CircleImageView;

public class LGAndroid23IncomingCall_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Once unbind sets it to null, a further unbind throws.
   */
  public LGAndroid23IncomingCall target;

  /**
   * These four fields hold the views that got listeners, so unbind can reach them after the
   * target's fields are nulled.
   */
  public View answerCallView;

  public View denyCallView;

  public View speakerView;

  public View endCallView;

  @SuppressLint("ClickableViewAccessibility")
  public LGAndroid23IncomingCall_ViewBinding(LGAndroid23IncomingCall target, View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
    target.ringingLayout = Utils.findRequiredViewAsType(source, R.id.ringingLayout, "field 'ringingLayout'", Group.class);
    // Uses findRequiredView without a type, because the field is a plain View.
    target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
    target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
    target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleAnswer, "field 'rippleBackground'", RippleBackground.class);
    // The description string names the field and both methods, and it appears in the error if the
    // ID is missing.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerCallView = view;
    // This view has both this click listener and the touch listener below. Because
    // onAnswerOrDenyTouched returns true for every event, touches go only to it. The click path serves
    // performClick calls, such as those from accessibility services.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    // Passes the activity's result straight back, so its true keeps the events from reaching the
    // click path.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onAnswerOrDenyTouched(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    // The deny button shares the same touch handler, which tells the two buttons apart by
    // comparing the view against btnAnswer and btnDeny.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onAnswerOrDenyTouched(v, event);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Toggles speakerphone on the activity's AudioManager, then reads the state back so the
        // selected icon matches the actual state.
        LGAndroid23IncomingCall activity = target;
        AudioManager audioManager = activity.audioManager;
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        activity.ivSpeaker.setSelected(activity.audioManager.isSpeakerphoneOn());
        // A single enabled-state entry means the one color applies whenever the icon is enabled.
        int[][] states = {{android.R.attr.state_enabled}};
        if (activity.ivSpeaker.isSelected()) {
          // ImageViewCompat applies the tint: green while the speaker is on.
          ImageViewCompat.setImageTintList(activity.ivSpeaker, new ColorStateList(states, new int[]{Color.GREEN}));
        } else {
          // Fixed color while the speaker is off.
          ImageViewCompat.setImageTintList(activity.ivSpeaker, new ColorStateList(states, new int[]{Color.parseColor("#616165")}));
        }
      }
    });
    // The end-call view gets only a listener here, with no field on the activity, so it is kept in
    // endCallView for unbind.
    view = Utils.findRequiredView(source, R.id.fabEndCall, "method 'onEndCallClicked'");
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LGAndroid23IncomingCall target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's bound view fields read as null.
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.rlPhoneAnswering = null;
    target.ringingLayout = null;
    target.overlay = null;
    target.ivOverlayAnswer = null;
    target.ivOverlayDeny = null;
    target.rippleBackground = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.gridCallOptions = null;
    target.ivSpeaker = null;

    // Answer and deny each got two listeners, so both are cleared before the reference is dropped.
    answerCallView.setOnClickListener(null);
    answerCallView.setOnTouchListener(null);
    answerCallView = null;
    denyCallView.setOnClickListener(null);
    denyCallView.setOnTouchListener(null);
    denyCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
  }
}
