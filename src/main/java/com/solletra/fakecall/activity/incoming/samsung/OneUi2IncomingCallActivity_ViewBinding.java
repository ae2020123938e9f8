/*
 * Connects the incoming-call activity's fields and handlers to views in its layout, and
 * disconnects them again. The constructor looks up each required id in the source view, assigns
 * the views to the activity's public fields, and wires click listeners for answer, deny, end call
 * and speaker, plus touch listeners for answer and deny. The speaker listener is written out in
 * full here and toggles speakerphone through the activity's audioManager. unbind clears the fields
 * and listeners and may run only once.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.view.RadialGradientLayout;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.widget.ImageViewCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OneUi2IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * The four views that receive listeners are kept so unbind can remove those listeners from
     * exactly these views.
     */
    public OneUi2IncomingCallActivity target;
    public View viewAnswerCall;
    public View viewDenyCall;
    public View viewEndCall;
    public View viewSpeaker;

    @SuppressLint("ClickableViewAccessibility")
    public OneUi2IncomingCallActivity_ViewBinding(OneUi2IncomingCallActivity target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.rootLayoutGradient = Utils.findRequiredViewAsType(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", RadialGradientLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);

        target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);

        // Answer and deny get both a click listener and a touch listener. The touch listener
        // returns true whatever onAnswerOrDenyTouched returns, so touches never fall through to the
        // click listener.
        View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        viewAnswerCall = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself through a
        // post to the main thread, using a flag shared by all such listeners, so a quick double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent event) {
                target.onAnswerOrDenyTouched(clickedView, event);
                return true;
            }
        });

        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        viewDenyCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent event) {
                target.onAnswerOrDenyTouched(clickedView, event);
                return true;
            }
        });

        // These are bound after the touch listeners are set. That is harmless, because the
        // listeners run only on later events, once every field here is assigned.
        target.ivAnswerAnimation = Utils.findRequiredViewAsType(source, R.id.answer_animation, "field 'ivAnswerAnimation'", ImageView.class);
        target.ivDenyAnimation = Utils.findRequiredViewAsType(source, R.id.deny_animation, "field 'ivDenyAnimation'", ImageView.class);

        // The end-call button gets only a click listener, so its taps go through debouncing and it
        // has no touch handling.
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        viewEndCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.ivRippleCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
        target.cardview_send_message = Utils.findRequiredViewAsType(source, R.id.cardview_send_message, "field 'cardview_send_message'", CardView.class);
        target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.icon_speaker, "field 'ivSpeaker'", SquaredImageView.class);

        // The speaker button itself is not stored on the activity; the separate icon view bound
        // above shows its state.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        viewSpeaker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The icon's selected state is read back from the audio manager after the toggle
                // rather than taken from the flipped value, so it shows the state the manager
                // reports.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());

                // A single state set on state_enabled; each tint list built below pairs it with
                // exactly one color.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled}
                };

                // Index 0 tints the icon while speakerphone is on, index 1 while it is off.
                int[] colors = new int[]{
                        -16711936,
                        -1,
                };

                if (target.ivSpeaker.isSelected()) {
                    ImageViewCompat.setImageTintList(target.ivSpeaker, new ColorStateList(states, new int[]{colors[0]}));
                } else {
                    ImageViewCompat.setImageTintList(target.ivSpeaker, new ColorStateList(states, new int[]{colors[1]}));
                }
            }
        });

    }

    @Override
    public void unbind() {
        OneUi2IncomingCallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.rootLayout = null;
            target.rootLayoutGradient = null;
            target.tvContactName = null;
            target.tvContactNumber = null;
            target.imgContactImage = null;
            target.chronometerDuration = null;
            target.rlPhoneAnswering = null;

            target.ivOverlayAnswer = null;
            target.ivOverlayDeny = null;

            target.btnAnswer = null;
            target.btnDeny = null;

            target.ivAnswerAnimation = null;
            target.ivDenyAnimation = null;

            target.btnEndCall = null;
            target.gridCallOptions = null;
            target.tvSendMessage = null;
            target.ivRippleCircle = null;
            target.cardview_send_message = null;
            target.ivSpeaker = null;

            viewAnswerCall.setOnClickListener(null);
            viewAnswerCall.setOnTouchListener(null);
            viewAnswerCall = null;

            viewDenyCall.setOnClickListener(null);
            viewDenyCall.setOnTouchListener(null);
            viewDenyCall = null;

            viewEndCall.setOnClickListener(null);
            viewEndCall = null;

            viewSpeaker.setOnClickListener(null);
            viewSpeaker = null;

        }
    }
}
