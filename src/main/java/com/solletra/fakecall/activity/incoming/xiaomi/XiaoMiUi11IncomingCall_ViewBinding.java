/*
 * Connects the incoming-call activity's annotated fields to views in its layout and wires four
 * buttons to click handlers. The constructor looks up each id, throwing if a view is missing or
 * has the wrong type, and keeps each clickable view so unbind can detach its listener later. The
 * answer, deny and end-call views forward to the activity's handlers through debouncing listeners,
 * while the speaker view toggles speakerphone inline. unbind works only once: it clears the target
 * first, so a second call throws, then nulls every bound field and removes the listeners.
 */
package com.solletra.fakecall.activity.incoming.xiaomi;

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

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XiaoMiUi11IncomingCall_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    public XiaoMiUi11IncomingCall target;

    /**
     * These four views are kept only so unbind can detach their click listeners.
     */
    public View answerButtonView;
    public View denyButtonView;
    public View endCallButtonView;
    public View speakerButtonView;

    public XiaoMiUi11IncomingCall_ViewBinding(XiaoMiUi11IncomingCall target, View view) {
        this.target = target;

        target.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.bgPhoneCall = Utils.findRequiredViewAsType(view, R.id.bg_phone_call, "field 'bgPhoneCall'", ImageView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);

        // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the
        // plain View for the listener and for unbind; the description names both the field and the
        // method for the error message.
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
        target.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerButtonView = answerView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // onAnswerCallClicked once.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAnswerCallClicked(clicked);
            }
        });

        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
        target.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyButtonView = denyView;
        denyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDenyCallClicked(clicked);
            }
        });

        View endCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(endCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallButtonView = endCallView;
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEndCallClicked(clicked);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(view, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);

        View speakerView = Utils.findRequiredView(view, R.id.btn_speaker, "field 'ivSpeaker' and method 'onSpeakerClicked'");
        target.ivSpeaker = Utils.castView(speakerView, R.id.btn_speaker, "field 'ivSpeaker'", SquaredImageView.class);
        speakerButtonView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Toggle the speakerphone and tint the button green while it is on
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                // The selected state is read back from the audio manager rather than taken from
                // the negation, so the button matches the speakerphone state the system reports.
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());

                // Only the enabled state is listed, with a single colour, and the tint list is
                // rebuilt on every tap.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled}
                };

                if (target.ivSpeaker.isSelected()) {
                    // Green while the speakerphone is on, white while it is off.
                    target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.GREEN}));
                } else {
                    target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.WHITE}));
                }
            }
        });
    }

    @Override
    public void unbind() {
        XiaoMiUi11IncomingCall target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one has already nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared before the fields, so any repeated unbind fails the null check
        // above.
        this.target = null;

        target.tvContactName = null;
        target.tvContactNumber = null;
        target.bgPhoneCall = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.rlPhoneAnswering = null;
        target.rlIncomingCall = null;
        target.ivArrowUp = null;
        target.ivSpeaker = null;

        // Removing the listeners stops these views from holding the anonymous classes that
        // reference the activity.
        answerButtonView.setOnClickListener(null);
        answerButtonView = null;
        denyButtonView.setOnClickListener(null);
        denyButtonView = null;
        endCallButtonView.setOnClickListener(null);
        endCallButtonView = null;
        speakerButtonView.setOnClickListener(null);
        speakerButtonView = null;
    }
}
