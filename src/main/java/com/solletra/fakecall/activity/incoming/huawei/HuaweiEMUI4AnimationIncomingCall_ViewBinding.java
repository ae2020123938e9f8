/*
 * Connects the animated incoming-call activity to its layout. The constructor looks up views by
 * id, stores them in the activity's public fields and attaches click listeners, and unbind
 * reverses this. Each required lookup throws when the id is missing or the view has the wrong
 * type, and the quoted field name goes into the message, so the layout must keep all these ids.
 * The end, answer and deny buttons forward clicks to the activity's handlers. The speaker listener
 * toggles the speakerphone inline through the activity's audioManager.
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

public class HuaweiEMUI4AnimationIncomingCall_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here means the bindings are already
     * released.
     */
    public HuaweiEMUI4AnimationIncomingCall target;

    /**
     * In this class these views are used only by unbind, which removes the listener from each.
     */
    public View endCallView;
    public View answerCallView;
    public View denyCallView;
    public View speakerView;

    /**
     * view is the root searched for every id, so it must be the inflated layout of target.
     */
    public HuaweiEMUI4AnimationIncomingCall_ViewBinding(HuaweiEMUI4AnimationIncomingCall target, View view) {
        this.target = target;

        target.ivBackground = Utils.findRequiredViewAsType(view, R.id.bg_incoming_call, "field 'ivBackground'", ImageView.class);
        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.btnMessage = Utils.findRequiredViewAsType(view, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);

        // The lookup and the cast are split so that one raw view both fills btnEndCall and
        // receives the listener; the message names the field and the method for a failed lookup.
        View btnEndCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(btnEndCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallView = btnEndCallView;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
        btnEndCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onEndCallClicked(v);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);

        // Same pattern as the end-call button: the field is filled, the view is kept for unbind,
        // and a click forwards to onAnswerCallClicked.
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

        // The message names onSpeakerClicked, but the listener below does the work inline instead
        // of calling the activity.
        View ivSpeakerView = Utils.findRequiredView(view, R.id.btn_speaker, "field 'ivSpeaker' and method 'onSpeakerClicked'");
        target.ivSpeaker = Utils.castView(ivSpeakerView, R.id.btn_speaker, "field 'ivSpeaker'", SquaredImageView.class);

        speakerView = ivSpeakerView;
        ivSpeakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                // Flips the speakerphone, then reads the state back, so the selected flag follows
                // what audioManager reports rather than what was requested.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
                // The one-entry list matches enabled views; the tint is green while the
                // speakerphone is on and white while it is off.
                int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled},
                };
                if (target.ivSpeaker.isSelected() == true) {
                    int[] colors = new int[]{
                            Color.GREEN
                    };
                    ColorStateList tintList = new ColorStateList(states, colors);
                    target.ivSpeaker.setSupportImageTintList(tintList);
                } else {
                    int[] colors = new int[]{
                            Color.WHITE
                    };
                    ColorStateList tintList = new ColorStateList(states, colors);
                    target.ivSpeaker.setSupportImageTintList(tintList);
                }
            }
        });


        // The left dot views are still required to exist, but are not kept
        Utils.arrayFilteringNull(Utils.findRequiredViewAsType(view, R.id.iv_dot_left_1, "field 'ivDotLefts'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.iv_dot_left_2, "field 'ivDotLefts'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.iv_dot_left_3, "field 'ivDotLefts'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.iv_dot_left_4, "field 'ivDotLefts'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.iv_dot_left_5, "field 'ivDotLefts'", ImageView.class));
    }

    /**
     * A second call throws IllegalStateException, because the first call nulls target.
     */
    @Override
    public void unbind() {
        HuaweiEMUI4AnimationIncomingCall target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared through the saved local copy, so any
        // later unbind fails at the check above.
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
        target.ivSpeaker = null;

        // Each listener is removed before its view is dropped, so the views stop holding listeners
        // that reference target.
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
