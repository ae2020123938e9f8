/*
 * Connects the call screen's views to the activity's fields and routes taps on answer, deny, end
 * and speaker to the activity, then undoes that wiring on unbind. The constructor resolves each
 * view by id from the source view. It also stores every clickable view so that unbind can remove
 * its listener. The speaker toggle is implemented inline rather than in the activity. unbind
 * clears the fields and listeners and can run only once.
 */
package com.solletra.fakecall.activity.incoming.ios;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class iOS12IncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; finding it null is how a second unbind call is detected.
   */
  public iOS12IncomingCallActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  public View endCallView;

  public View speakerView;

  public View answerCallView;

  public View denyCallView;

  public iOS12IncomingCallActivity_ViewBinding(final iOS12IncomingCallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type. The quoted text names the field in that message.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    // The view is looked up once and used both for the field and for the click listener, with the
    // description naming both in any error.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerCallView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // re-enables clicks. This means a quick double tap cannot run onAnswerCallClicked twice.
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
    // btnMessage gets a field but no listener, so tapping it does nothing through this binding.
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
    // btn_speaker has no field of its own; only its view is kept, so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Toggle the speakerphone and tint the icon to match
        iOS12IncomingCallActivity activity = target;
        // After toggling, the speaker state is read back from audioManager rather than assumed, so
        // the icon's selected flag follows what the audio manager reports.
        activity.audioManager.setSpeakerphoneOn(!activity.audioManager.isSpeakerphoneOn());
        activity.ivSpeaker.setSelected(activity.audioManager.isSpeakerphoneOn());
        // One state, enabled, paired with one colour gives a tint list that paints the icon green
        // while the speaker is on and white while it is off.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled} // enabled
        };
        if (activity.ivSpeaker.isSelected()) {
          int[] colors = new int[] {
                  Color.GREEN
          };
          ColorStateList colorStateList = new ColorStateList(states, colors);
          activity.ivSpeaker.setSupportImageTintList(colorStateList);
        } else {
          int[] colors = new int[] {
                  Color.WHITE};
          ColorStateList colorStateList = new ColorStateList(states, colors);
          activity.ivSpeaker.setSupportImageTintList(colorStateList);
        }
      }
    });
  }

  @Override
  public void unbind() {
    iOS12IncomingCallActivity target = this.target;
    // Clearing this.target before anything else makes a repeated call throw instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.btnDeny = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.constraintLayout = null;
    target.bgPhoneCall = null;
    target.ivSpeaker = null;

    // Removing the listeners drops the views' references to these anonymous classes, which hold
    // the activity.
    answerCallView.setOnClickListener(null);
    answerCallView = null;
    denyCallView.setOnClickListener(null);
    denyCallView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
