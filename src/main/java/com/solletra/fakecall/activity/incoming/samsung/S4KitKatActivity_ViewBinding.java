/*
 * Wires S4KitKatActivity to its inflated views. The constructor finds each view by id, stores it
 * in the activity's matching field, and attaches listeners that forward answer, deny, touch and
 * end-call events to the activity's handlers. The speaker button is handled here directly: its
 * listener toggles the speakerphone through the activity's audioManager and tints the speaker
 * icon. The four views that carry listeners are kept so unbind can detach them. unbind clears
 * every field the constructor set, after which a second unbind call fails.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

public class S4KitKatActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as already
     * cleared.
     */
    public S4KitKatActivity target;

    /**
     * Views that carry listeners, kept only so unbind can remove those listeners.
     */
    public View answerView;
    public View denyView;
    public View speakerView;
    public View endCallView;

    @SuppressLint("ClickableViewAccessibility")
    public S4KitKatActivity_ViewBinding(final S4KitKatActivity activity, View source) {
        this.target = activity;

        // The description string only names the target field for that failure message.
        activity.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        activity.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        activity.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        activity.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        activity.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        activity.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);

        // The answer button serves as a field, a click target and a touch target, so it is looked
        // up once as a plain View and then cast.
        View answerView = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageView.class);
        this.answerView = answerView;
        // Click and touch both reach the answer handler. The click path goes through
        // DebouncingOnClickListener, which drops clicks repeated in quick succession, and the
        // touch path goes through ACTION_UP in onTouchPhoneButtons.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onAnswerCallClicked(view);
            }
        });
        // Returns true whatever the handler returns, so the view's own touch handling is skipped,
        // and with it the click listener, for touches.
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                activity.onTouchPhoneButtons(view, motionEvent);
                return true;
            }
        });

        // Bound the same way as the answer button, forwarding to onDenyCallClicked and the shared
        // touch handler.
        View denyView = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        activity.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageView.class);
        this.denyView = denyView;
        denyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onDenyCallClicked(view);
            }
        });
        denyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                activity.onTouchPhoneButtons(view, event);
                return true;
            }
        });

        activity.ivArrowLeft1 = Utils.findRequiredViewAsType(source, R.id.arrow_left1, "field 'ivArrowLeft1'", ImageView.class);
        activity.ivArrowLeft2 = Utils.findRequiredViewAsType(source, R.id.arrow_left2, "field 'ivArrowLeft2'", ImageView.class);
        activity.ivArrowLeft3 = Utils.findRequiredViewAsType(source, R.id.arrow_left3, "field 'ivArrowLeft3'", ImageView.class);
        activity.ivArrowLeft4 = Utils.findRequiredViewAsType(source, R.id.arrow_left4, "field 'ivArrowLeft4'", ImageView.class);
        activity.ivArrowRight1 = Utils.findRequiredViewAsType(source, R.id.arrow_right1, "field 'ivArrowRight1'", ImageView.class);
        activity.ivArrowRight2 = Utils.findRequiredViewAsType(source, R.id.arrow_right2, "field 'ivArrowRight2'", ImageView.class);
        activity.ivArrowRight3 = Utils.findRequiredViewAsType(source, R.id.arrow_right3, "field 'ivArrowRight3'", ImageView.class);
        activity.ivArrowRight4 = Utils.findRequiredViewAsType(source, R.id.arrow_right4, "field 'ivArrowRight4'", ImageView.class);

        activity.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);

        // Bound as a plain View, since the activity only sets its background colour.
        activity.callerInfo = Utils.findRequiredView(source, R.id.green_layout, "field 'callerInfo'");
        activity.endingCallLayout = Utils.findRequiredViewAsType(source, R.id.ending_call_actions_layout, "field 'endingCallLayout'", ConstraintLayout.class);
        activity.actionsAboveAvatar = Utils.findRequiredViewAsType(source, R.id.layout_actions_above_avatar, "field 'actionsAboveAvatar'", ConstraintLayout.class);
        activity.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);

        activity.ivPhoneCalling = Utils.findRequiredViewAsType(source, R.id.iv_phone_calling, "field 'ivPhoneCalling'", ImageView.class);

        activity.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);

        // The activity has no speaker handler, so the click logic lives in this listener.
        View speakerView = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // toggle the speakerphone and tint the speaker icon green while it is on
                AudioManager manager = activity.audioManager;
                // Flips the current speakerphone state, then reads it back, so the icon's selected
                // flag follows what AudioManager reports rather than the requested value.
                manager.setSpeakerphoneOn(!manager.isSpeakerphoneOn());
                activity.ivSpeaker.setSelected(activity.audioManager.isSpeakerphoneOn());

                // A single enabled-state entry gives the enabled icon one tint colour.
                int[][] states = {{android.R.attr.state_enabled}};
                if (activity.ivSpeaker.isSelected()) {
                    activity.ivSpeaker.setSupportImageTintList(
                            new ColorStateList(states, new int[]{0xff00ff00})
                    );
                } else {
                    activity.ivSpeaker.setSupportImageTintList(
                            new ColorStateList(states, new int[]{0xffffffff})
                    );
                }
            }
        });

        // Forwards to onEndCallClicked, debounced like the other buttons.
        View endCallView = Utils.findRequiredView(source, R.id.btn_end_call, "method 'onEndCallClicked'");
        this.endCallView = endCallView;
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onEndCallClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        S4KitKatActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        // Nulls each view field this binding set on the activity. callingAnimation and the
        // animator sets are not bound here, so they keep their values.
        activity.tvContactName = null;
        activity.tvContactNumber = null;
        activity.imgContactImage = null;
        activity.chronometerDuration = null;
        activity.ivOverlayAnswer = null;
        activity.ivOverlayDeny = null;
        activity.btnAnswer = null;
        activity.btnDeny = null;
        activity.ivArrowLeft1 = null;
        activity.ivArrowLeft2 = null;
        activity.ivArrowLeft3 = null;
        activity.ivArrowLeft4 = null;
        activity.ivArrowRight1 = null;
        activity.ivArrowRight2 = null;
        activity.ivArrowRight3 = null;
        activity.ivArrowRight4 = null;
        activity.rlIncomingCall = null;
        activity.callerInfo = null;
        activity.endingCallLayout = null;
        activity.actionsAboveAvatar = null;
        activity.rlPhoneAnswering = null;
        activity.ivPhoneCalling = null;
        activity.ivSpeaker = null;

        // Detaches the listeners before dropping the references, so the views no longer call into
        // the activity.
        answerView.setOnClickListener(null);
        answerView.setOnTouchListener(null);
        answerView = null;
        denyView.setOnClickListener(null);
        denyView.setOnTouchListener(null);
        denyView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
        endCallView.setOnClickListener(null);
        endCallView = null;
    }
}
