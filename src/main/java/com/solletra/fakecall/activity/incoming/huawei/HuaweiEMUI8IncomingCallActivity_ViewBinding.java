/*
 * Connects the views of the EMUI 8 incoming-call layout to HuaweiEMUI8IncomingCallActivity. The
 * constructor finds each required view by id, stores it in the matching activity field, and
 * attaches debounced click listeners: answer, deny and end forward to the activity's handlers. The
 * speaker listener toggles the inherited audioManager's speakerphone and restyles
 * target.ivSpeaker. unbind reverses all of this once, clearing the fields and detaching the four
 * listeners it kept.
 */
package com.solletra.fakecall.activity.incoming.huawei;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HuaweiEMUI8IncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null until unbind, which uses the null value as its already-cleared
   * marker.
   */
  public HuaweiEMUI8IncomingCallActivity target;

  /**
   * The listener-bearing views are remembered here only so that unbind can detach the listeners,
   * which capture the activity.
   */
  public View endCallView;

  public View answerCallView;

  public View denyCallView;

  public View speakerView;

  public HuaweiEMUI8IncomingCallActivity_ViewBinding(HuaweiEMUI8IncomingCallActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw, with the quoted description in the
    // error.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
    // DebouncingOnClickListener folds rapid repeat clicks into one forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    // The speaker view is both stored in ivSpeaker and given a listener, which restyles it through
    // that field rather than through the click argument.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'ivSpeaker' and method 'onSpeakerClicked'");
    target.ivSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The new value is the inverse of what the audio manager reports right now; reading it
        // back keeps the selected state in line with the system.
        target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
        target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
        // The state list has a single entry, tied to the enabled state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };
        // A selected (speaker on) button is tinted green, and an unselected one white.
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
    HuaweiEMUI8IncomingCallActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the activity no longer refers to the old layout's views.
    target.ivBackground = null;
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.btnDeny = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.ivSpeaker = null;

    // Detaching each listener releases the activity reference it captured.
    endCallView.setOnClickListener(null);
    endCallView = null;
    answerCallView.setOnClickListener(null);
    answerCallView = null;
    denyCallView.setOnClickListener(null);
    denyCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
