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

import i.a.b.b.a;

import k.c.b;
import k.c.d;

/**
 * Wires the layout's views and click, touch and speaker handlers into the activity, and clears
 * them again in unbind.
 */
public class OneUi2IncomingCallActivity_ViewBinding implements Unbinder {
    public OneUi2IncomingCallActivity target;
    public View viewAnswerCall;
    public View viewDenyCall;
    public View viewEndCall;
    public View viewSpeaker;

    @SuppressLint("ClickableViewAccessibility")
    public OneUi2IncomingCallActivity_ViewBinding(OneUi2IncomingCallActivity target, View source) {
        this.target = target;

        target.rootLayout = (ScrimInsetsFrameLayout) d.d(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.rootLayoutGradient = (RadialGradientLayout) d.d(source, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", RadialGradientLayout.class);
        target.tvContactName = (TextView) d.d(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = (TextView) d.d(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = (CircleImageView) d.d(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = (Chronometer) d.d(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = (RelativeLayout) d.d(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.rlIncomingCall = (ConstraintLayout) d.d(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);

        target.ivOverlayAnswer = (ImageView) d.d(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = (ImageView) d.d(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);

        // Answer and deny get both a click listener and a touch listener. The touch listener
        // returns true whatever onEndCallTouched returns, so touches never fall through to the
        // click listener.
        View view = d.c(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onEndCallTouched'");
        target.btnAnswer = d.b(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        viewAnswerCall = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent event) {
                target.onEndCallTouched(clickedView, event);
                return true;
            }
        });

        view = d.c(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onEndCallTouched'");
        target.btnDeny = d.b(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        viewDenyCall = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View clickedView, MotionEvent event) {
                target.onEndCallTouched(clickedView, event);
                return true;
            }
        });

        target.ivAnswerAnimation = (ImageView) d.d(source, R.id.answer_animation, "field 'ivAnswerAnimation'", ImageView.class);
        target.ivDenyAnimation = (ImageView) d.d(source, R.id.deny_animation, "field 'ivDenyAnimation'", ImageView.class);

        view = d.c(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = d.b(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        viewEndCall = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = d.d(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.tvSendMessage = d.d(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.ivRippleCircle = d.d(source, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
        target.cardview_send_message = d.d(source, R.id.cardview_send_message, "field 'cardview_send_message'", CardView.class);
        target.ivSpeaker = d.d(source, R.id.icon_speaker, "field 'ivSpeaker'", SquaredImageView.class);

        // The speaker button has no field of its own. Only its listener is kept so unbind can
        // remove it.
        view = d.c(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        viewSpeaker = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View clickedView) {
                // The selected state is read back from audioManager after toggling, so the icon
                // mirrors the actual speakerphone state rather than an assumed one.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());

                // A single state_enabled entry, so each list carries exactly one tint color: index
                // 0 when selected, index 1 otherwise.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled}
                };

                int[] colors = new int[]{
                        -16711936,
                        -1,
                };

                if (target.ivSpeaker.isSelected()) {
                    a.x0(target.ivSpeaker, new ColorStateList(states, new int[]{colors[0]}));
                } else {
                    a.x0(target.ivSpeaker, new ColorStateList(states, new int[]{colors[1]}));
                }
            }
        });

    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a second unbind call throws instead of
        // touching already-cleared views.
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

            // Removing the listeners drops their references to the activity held by the view
            // callbacks.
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
