/*
 * Links each view field of OppoIncomingCallActivity to its view in the layout, looked up by id,
 * and wires the answer, deny, end-call and speaker clicks back to the activity. Lookups go through
 * ButterKnife's required-view helpers, which throw if a view is missing or of the wrong type; the
 * quoted descriptions are what appear in that error. The clickable views are kept in fields so
 * unbind can detach their listeners. Unbind then nulls every activity field it set and throws if
 * bindings were already cleared.
 */
package com.solletra.fakecall.activity.incoming.oppo;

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

public class OppoIncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public OppoIncomingCallActivity target;
    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    public View answerButtonView;
    public View denyButtonView;
    public View endCallButtonView;
    public View speakerButtonView;

    public OppoIncomingCallActivity_ViewBinding(OppoIncomingCallActivity target, View source) {
        this.target = target;

        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        // Found and cast in two steps because the same view is both stored in a field and given a
        // click listener, which the description names together.
        View answerView = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
        target.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerButtonView = answerView;
        // The debouncing listener filters rapid repeat taps before they reach the activity
        // handler.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });

        View denyCallView = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
        target.btnDeny = Utils.castView(denyCallView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyButtonView = denyCallView;
        denyCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });

        target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'bgPhoneCall'", ImageView.class);
        // Bound without a listener, so this button has no click handler here.
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
        View endCallView = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(endCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallButtonView = endCallView;
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
        // The clickable area is btn_speaker, which has no field of its own; ivSpeaker is only the
        // icon that reflects the state.
        speakerButtonView = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Toggles the activity's audioManager speakerphone, then reads it back, so the
                // icon follows the actual state rather than an assumed one.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
                // The tint lists have a single entry for the enabled state.
                int[][] states = {{android.R.attr.state_enabled}}; // enabled

                int[] onColours = {Color.GREEN};
                int[] offColours = {Color.WHITE};
                // Green tint when the speaker is on, white when it is off.
                if (target.ivSpeaker.isSelected()) {
                    ColorStateList tintList = new ColorStateList(states, onColours);
                    target.ivSpeaker.setSupportImageTintList(tintList);
                } else {
                    ColorStateList tintList = new ColorStateList(states, offColours);
                    target.ivSpeaker.setSupportImageTintList(tintList);
                }
            }
        });
    }

    @Override
    public void unbind() {
        OppoIncomingCallActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so any later unbind call takes the branch above.
            this.target = null;
            target.tvContactName = null;
            target.tvContactNumber = null;
            target.imgContactImage = null;
            target.chronometerDuration = null;
            target.btnAnswer = null;
            target.btnDeny = null;
            target.bgPhoneCall = null;
            target.btnMessage = null;
            target.btnEndCall = null;
            target.gridCallOptions = null;
            target.rlPhoneAnswering = null;
            target.rlIncomingCall = null;
            target.constraintLayout = null;
            target.ivSpeaker = null;
            // Listeners are removed from the stored views, since those hold references back to the
            // activity through target.
            answerButtonView.setOnClickListener((View.OnClickListener) null);
            answerButtonView = null;
            denyButtonView.setOnClickListener((View.OnClickListener) null);
            denyButtonView = null;
            endCallButtonView.setOnClickListener((View.OnClickListener) null);
            endCallButtonView = null;
            speakerButtonView.setOnClickListener((View.OnClickListener) null);
            speakerButtonView = null;
        }
    }
}
