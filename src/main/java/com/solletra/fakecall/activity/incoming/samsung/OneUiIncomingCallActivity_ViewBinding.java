/*
 * Attaches the activity's view fields and its click and touch handlers to the inflated layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id, fails
 * through the required-view helpers if one is absent, stores it in the activity, and keeps the
 * four views that carry listeners so that unbind can detach them. Answer and deny get debounced
 * click listeners plus touch listeners that forward to onAnswerOrDenyTouched, end call gets a
 * click listener, and the speaker button toggles speakerphone directly. After one unbind the
 * bindings are gone, and a second call throws.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.view.RadialGradientLayout;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.widget.ImageViewCompat;

public class OneUiIncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    public OneUiIncomingCallActivity activity;

    /**
     * Kept so that unbind can clear listeners after the activity's button fields have been nulled;
     * the speaker button has no activity field at all.
     */
    public View answerButtonView;
    public View denyButtonView;
    public View endCallButtonView;
    public View speakerButtonView;

    @SuppressLint("ClickableViewAccessibility")
    public OneUiIncomingCallActivity_ViewBinding(final OneUiIncomingCallActivity target, View source) {
        this.activity = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted string names the field in that error.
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

        // Answer gets both a debounced click listener and a touch listener. The touch listener
        // always returns true and consumes every event, so for touch input the activity acts
        // through onAnswerOrDenyTouched.
        View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAnswerCallClicked(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onAnswerOrDenyTouched(v, event);
                return true;
            }
        });

        // Deny mirrors answer. The shared touch handler tells the two buttons apart by comparing v
        // with btnAnswer and btnDeny, so both fields must be set before any touch arrives.
        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDenyCallClicked(v);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onAnswerOrDenyTouched(v, event);
                return true;
            }
        });

        target.ivAnswerAnimation = Utils.findRequiredViewAsType(source, R.id.answer_animation, "field 'ivAnswerAnimation'", ImageView.class);
        target.ivDenyAnimation = Utils.findRequiredViewAsType(source, R.id.deny_animation, "field 'ivDenyAnimation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallButtonView = view;
        // End call has only a click listener, so a tap reaches onEndCallClicked through normal
        // click handling.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
        target.ivRippleCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle_ripple, "field 'ivRippleCircle'", ImageView.class);
        target.cardview_send_message = Utils.findRequiredViewAsType(source, R.id.cardview_send_message, "field 'cardview_send_message'", CardView.class);

        target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.icon_speaker, "field 'ivSpeaker'", SquaredImageView.class);
        // btn_speaker is the touch target, and ivSpeaker only shows its state.
        speakerButtonView = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Speakerphone is toggled and then read back from the audio manager, so the icon's
                // selected state shows what the manager reports, not an assumed value.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
                int[][] states = {
                        new int[]{android.R.attr.state_enabled}
                };

                // Selected gets a green tint and unselected a white one, and both lists hold a
                // single enabled-state entry.
                if (target.ivSpeaker.isSelected()) {
                    ColorStateList colorStateList = new ColorStateList(states,
                            new int[]{Color.GREEN});
                    ImageViewCompat.setImageTintList(target.ivSpeaker, colorStateList);
                } else {
                    ColorStateList colorStateList = new ColorStateList(states,
                            new int[]{Color.WHITE});
                    ImageViewCompat.setImageTintList(target.ivSpeaker, colorStateList);
                }
            }
        });
    }

    @Override
    public void unbind() {
        OneUiIncomingCallActivity target = activity;
        // activity is nulled just below, so a second unbind fails here instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        activity = null;

        // Once these are null, any activity handler that touches the views would fail, which is
        // why the listeners that call those handlers are cleared next.
        target.rootLayout = null;
        target.rootLayoutGradient = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.rlIncomingCall = null;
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

        // Listeners are detached through the saved views, because the activity's fields were
        // nulled above and the speaker view never had a field.
        answerButtonView.setOnClickListener(null);
        answerButtonView.setOnTouchListener(null);
        answerButtonView = null;
        denyButtonView.setOnClickListener(null);
        denyButtonView.setOnTouchListener(null);
        denyButtonView = null;
        endCallButtonView.setOnClickListener(null);
        endCallButtonView = null;
        speakerButtonView.setOnClickListener(null);
        speakerButtonView = null;
    }
}
