package com.solletra.fakecall.activity.incoming.oppo;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the tap-to-answer incoming-call activity's views and button handlers. The constructor
 * looks up each view by id, casts it and stores it in the activity's fields. It routes clicks on
 * the answer, deny and end buttons to the activity's handlers and toggles the speakerphone
 * directly. The four listened-to views are kept in fields so that unbind, which may run only once,
 * can detach their listeners after clearing the target.
 */
public class OppoIncomingCall2Activity_ViewBinding implements Unbinder {
  public OppoIncomingCall2Activity target;

  public View answerView;

  public View denyView;

  public View endCallView;

  public View speakerView;

  /**
   * Any missing id or wrong view type throws during binding, so the layout has to declare every id
   * used here.
   */
  public OppoIncomingCall2Activity_ViewBinding(OppoIncomingCall2Activity target, View source) {
    this.target = target;

    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerView = view;
    // The debouncing listener drops rapid repeated clicks. That works alongside the handlers
    // disabling their own buttons to stop double actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    // The reminder button is bound as a field only, with no click handler attached here.
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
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
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'bgPhoneCall'", ImageView.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    // The speaker button itself is not stored on the activity; only the icon view ivSpeaker is,
    // and it shows the current state.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AudioManager audioManager = target.audioManager;
        // The state is toggled and then read back from the AudioManager, so the icon reflects what
        // the system applied. target.audioManager must be set before the first click.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
        int[][] states = {{android.R.attr.state_enabled}};
        // A green tint means speakerphone is on and white means it is off.
        if (target.ivSpeaker.isSelected()) {
          target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.GREEN}));
        } else {
          target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.WHITE}));
        }
      }
    });
  }

  @Override
  public void unbind() {
    OppoIncomingCall2Activity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.btnMessage = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.constraintLayout = null;
    target.bgPhoneCall = null;
    target.ivSpeaker = null;

    // Removing the listeners releases their references to the activity, and the stored views are
    // nulled afterwards.
    answerView.setOnClickListener(null);
    answerView = null;
    denyView.setOnClickListener(null);
    denyView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
