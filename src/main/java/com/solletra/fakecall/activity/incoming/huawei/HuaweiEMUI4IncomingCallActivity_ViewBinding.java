/*
 * Attaches the plain incoming-call activity to its inflated layout. Each required view is found by
 * id and stored in the activity, and the end, answer and deny buttons forward their clicks to its
 * handlers. The speaker button has no field in the activity, so its listener casts the clicked
 * view to AppCompatImageView on every click and updates that view while it toggles the
 * speakerphone through target.audioManager. Each view that gets a listener is also kept here so
 * unbind can detach it.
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

public class HuaweiEMUI4IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which is how a repeated unbind is detected.
     */
    public HuaweiEMUI4IncomingCallActivity target;

    /**
     * Held so unbind can remove each listener; the constructor sets them and unbind is the only
     * other user.
     */
    public View endCallView;
    public View answerCallView;
    public View denyCallView;
    public View speakerView;

    public HuaweiEMUI4IncomingCallActivity_ViewBinding(HuaweiEMUI4IncomingCallActivity target, View view) {
        this.target = target;

        target.ivBackground = Utils.findRequiredViewAsType(view, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.btnMessage = Utils.findRequiredViewAsType(view, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);

        // A single lookup serves both the btnEndCall field and the listener; a failed lookup names
        // that field and onEndCallClicked.
        View btnEndCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(btnEndCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallView = btnEndCallView;
        // The debouncing listener filters out rapid repeat clicks before it forwards to the
        // activity.
        btnEndCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onEndCallClicked(v);
            }
        });


        target.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);

        View btnAnswerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
        target.btnAnswer = Utils.castView(btnAnswerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerCallView = btnAnswerView;
        btnAnswerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onAnswerCallClicked(v);
            }
        });


        View btnDenyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
        target.btnDeny = Utils.castView(btnDenyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyCallView = btnDenyView;
        btnDenyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onDenyCallClicked(v);
            }
        });


        target.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivLoading = Utils.findRequiredViewAsType(view, R.id.iv_loading, "field 'ivLoading'", ImageView.class);

        // Only the method is named in the failure message, since no activity field receives this
        // view.
        View ivSpeakerView = Utils.findRequiredView(view, R.id.btn_speaker, "method 'onSpeakerClicked'");

        speakerView = ivSpeakerView;
        ivSpeakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // castParam throws if the clicked view is not an AppCompatImageView, which the
                // tint call below needs.
                AppCompatImageView ivSpeaker = Utils.castParam(v, "doClick", 0, "onSpeakerClicked", 0, AppCompatImageView.class);

                // Flips the speakerphone, then reads the real state back to set the selected flag.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled},
                };
                // Green while the speakerphone is on and white while it is off, as a single-entry
                // list for the enabled state.
                if (ivSpeaker.isSelected() == true) {
                    int[] colors = new int[]{
                            Color.GREEN
                    };
                    ColorStateList tintList = new ColorStateList(states, colors);
                    ivSpeaker.setSupportImageTintList(tintList);
                } else {
                    int[] colors = new int[]{
                            Color.WHITE
                    };
                    ColorStateList tintList = new ColorStateList(states, colors);
                    ivSpeaker.setSupportImageTintList(tintList);
                }
            }
        });
    }

    @Override
    public void unbind() {
        HuaweiEMUI4IncomingCallActivity target = this.target;
        // A second unbind throws, because the first one nulls target before clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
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
        target.ivLoading = null;

        // Each listener is detached before its view reference is dropped; speakerView is handled
        // the same way, though its view was never stored in the activity.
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
