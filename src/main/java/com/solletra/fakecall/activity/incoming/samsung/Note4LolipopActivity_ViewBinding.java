/*
 * Connects Note4LolipopActivity to its layout. The constructor looks up each view by id, assigns
 * the activity's fields, and attaches listeners that route clicks and touches to the activity's
 * handlers; the speaker toggle is handled inline. The four views that receive listeners are kept
 * in fields so that unbind can detach them. unbind reverses the constructor by nulling every field
 * and clearing those listeners, and may be called only once.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Note4LolipopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  public Note4LolipopActivity activity;

  /**
   * Views whose listeners this object set, kept so unbind can remove them.
   */
  public View answerButtonView;
  public View denyButtonView;
  public View speakerButtonView;
  public View endCallButtonView;

  /**
   * The annotation suppresses the lint warning about a touch listener that does not call
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public Note4LolipopActivity_ViewBinding(final Note4LolipopActivity target,
                                          View source) {
    this.activity = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
    target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
    View view;
    // The answer button gets both a click listener and a touch listener; the description string
    // lists every member bound to it, for the error message.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerButtonView = view;
    // DebouncingOnClickListener drops clicks until a runnable it posts re-enables clicking, so a
    // quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAnswerCallClicked(view);
      }
    });
    // The handler receives every touch event of the button, and this listener always reports the
    // event consumed, whatever onTouchPhoneButtons returns.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        target.onTouchPhoneButtons(view, motionEvent);
        return true;
      }
    });
    // Deny is wired exactly like answer: its click goes to the deny handler and its touches go to
    // the shared touch handler.
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDenyCallClicked(view);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        target.onTouchPhoneButtons(view, motionEvent);
        return true;
      }
    });
    // fabEndCall is bound only to the field; onEndCallClicked is attached to the view with id
    // btn_end_call further down.
    target.btnEndCall = Utils.findRequiredViewAsType(source, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    target.loading1 = Utils.findRequiredViewAsType(source, R.id.loading1, "field 'loading1'", CircleImageView.class);
    target.loading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", CircleImageView.class);
    target.loading3 = Utils.findRequiredViewAsType(source, R.id.loading3, "field 'loading3'", CircleImageView.class);
    target.ivArrowLeft1 = Utils.findRequiredViewAsType(source, R.id.arrow_left1, "field 'ivArrowLeft1'", ImageView.class);
    target.ivArrowLeft2 = Utils.findRequiredViewAsType(source, R.id.arrow_left2, "field 'ivArrowLeft2'", ImageView.class);
    target.ivArrowLeft3 = Utils.findRequiredViewAsType(source, R.id.arrow_left3, "field 'ivArrowLeft3'", ImageView.class);
    target.ivArrowLeft4 = Utils.findRequiredViewAsType(source, R.id.arrow_left4, "field 'ivArrowLeft4'", ImageView.class);
    target.ivArrowRight1 = Utils.findRequiredViewAsType(source, R.id.arrow_right1, "field 'ivArrowRight1'", ImageView.class);
    target.ivArrowRight2 = Utils.findRequiredViewAsType(source, R.id.arrow_right2, "field 'ivArrowRight2'", ImageView.class);
    target.ivArrowRight3 = Utils.findRequiredViewAsType(source, R.id.arrow_right3, "field 'ivArrowRight3'", ImageView.class);
    target.ivArrowRight4 = Utils.findRequiredViewAsType(source, R.id.arrow_right4, "field 'ivArrowRight4'", ImageView.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    // findRequiredView is used without a cast because callerInfo is a plain View.
    target.callerInfo = Utils.findRequiredView(source, R.id.green_layout, "field 'callerInfo'");
    target.btnMenuMore = Utils.findRequiredViewAsType(source, R.id.btn_menu_more, "field 'btnMenuMore'", ImageView.class);
    target.endingCallLayout = Utils.findRequiredViewAsType(source, R.id.ending_call_actions_layout, "field 'endingCallLayout'", ConstraintLayout.class);
    target.actionsAboveAvatar = Utils.findRequiredViewAsType(source, R.id.layout_actions_above_avatar, "field 'actionsAboveAvatar'", ConstraintLayout.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    // btn_speaker has no field; the view is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // toggle the speakerphone and tint the speaker icon to match
        AudioManager manager = target.audioManager;
        // Toggles from the AudioManager's current speakerphone state rather than from a stored
        // flag, then reads the state back, so the icon's selected state follows what the manager
        // reports.
        manager.setSpeakerphoneOn(!manager.isSpeakerphoneOn());
        target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
        // A one-entry state list keyed on state_enabled: green while the speaker is on, and the
        // given dark tint otherwise.
        int[][] states = {{android.R.attr.state_enabled}};
        if (target.ivSpeaker.isSelected()) {
          target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.GREEN}));
        } else {
          target.ivSpeaker.setSupportImageTintList(new ColorStateList(states,
                  new int[]{Color.parseColor("#2b5a62")}));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_call, "method 'onEndCallClicked'");
    endCallButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEndCallClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    Note4LolipopActivity target = this.activity;
    // A second call finds activity already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.ivOverlayAnswer = null;
    target.ivOverlayDeny = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.loading1 = null;
    target.loading2 = null;
    target.loading3 = null;
    target.ivArrowLeft1 = null;
    target.ivArrowLeft2 = null;
    target.ivArrowLeft3 = null;
    target.ivArrowLeft4 = null;
    target.ivArrowRight1 = null;
    target.ivArrowRight2 = null;
    target.ivArrowRight3 = null;
    target.ivArrowRight4 = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.callerInfo = null;
    target.btnMenuMore = null;
    target.endingCallLayout = null;
    target.actionsAboveAvatar = null;
    target.ivSpeaker = null;

    // The anonymous listeners capture the activity, so clearing them lets the button views drop
    // that reference; the saved views are then nulled as well.
    answerButtonView.setOnClickListener(null);
    answerButtonView.setOnTouchListener(null);
    answerButtonView = null;
    denyButtonView.setOnClickListener(null);
    denyButtonView.setOnTouchListener(null);
    denyButtonView = null;
    speakerButtonView.setOnClickListener(null);
    speakerButtonView = null;
    endCallButtonView.setOnClickListener(null);
    endCallButtonView = null;
  }
}
