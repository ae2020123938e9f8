/*
 * Connects the views of the animated EMUI 8 incoming-call layout to
 * HuaweiEMUI8AnimationIncomingCallActivity. The constructor looks up each required view by id,
 * casts it into the matching activity field, and attaches debounced click listeners that forward
 * to the activity's answer, deny and end handlers. The activity has no speaker handler of its own,
 * so the speaker listener here toggles the inherited audioManager's speakerphone and tints the
 * clicked view itself. unbind undoes this once: it nulls the activity's view fields and detaches
 * each listener it stored.
 */
package com.solletra.fakecall.activity.incoming.huawei;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HuaweiEMUI8AnimationIncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * This reference is held only until unbind, and a null value afterwards marks the binding as
   * cleared.
   */
  public HuaweiEMUI8AnimationIncomingCallActivity target;

  /**
   * These four views are kept so that unbind can remove the listeners, each of which captures the
   * activity.
   */
  public View endCallView;

  public View answerCallView;

  public View denyCallView;

  public View speakerView;

  public HuaweiEMUI8AnimationIncomingCallActivity_ViewBinding(HuaweiEMUI8AnimationIncomingCallActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, using the quoted description, if the id is missing from the layout or
    // the view is of a different type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
    // One lookup serves both the field cast and the listener, so the click handler receives the
    // same view stored in btnEndCall.
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
    // DebouncingOnClickListener merges rapid repeat clicks before forwarding; the handlers also
    // disable their own buttons.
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
    // The speaker view is not stored in any activity field, so its listener works only on the
    // clicked view.
    speakerView = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to AppCompatImageView, and throws with the quoted names
        // if the view is of another type; AppCompatImageView provides setSupportImageTintList.
        AppCompatImageView ivSpeaker = Utils.castParam(v,"doClick",0,"onSpeakerClicked",0,AppCompatImageView.class);
        // The toggle starts from the audio manager's current state rather than a stored flag, and
        // the state is read back so the selected look matches what the system reports.
        target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
        ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
        // The state list has one entry, keyed on the enabled state.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };
        // Green marks the speaker as on; when it is off, the view uses the fixed color parsed from
        // the hex string.
        if (ivSpeaker.isSelected()) {
          ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.GREEN}));
        } else {
          ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.parseColor("#2b5a62")}));
        }
      }
    });
  }

  @Override
  public void unbind() {
    HuaweiEMUI8AnimationIncomingCallActivity target = this.target;
    // A second call to unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from pointing into the old layout.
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

    // Removing the listeners drops their captured references to the activity.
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
