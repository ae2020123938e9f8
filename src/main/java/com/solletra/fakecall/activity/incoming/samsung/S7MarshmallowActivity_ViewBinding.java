/*
 * Connects S7MarshmallowActivity to its inflated views. The constructor looks up each required
 * view id, casts it and stores it in the activity's public fields, then attaches click and touch
 * listeners that forward to the activity's handlers. The four views that get listeners are also
 * kept here so that unbind can detach them. The speaker button has no handler in the activity; its
 * toggle logic lives in the click listener here and works on the activity's audioManager and
 * ivSpeaker. unbind reverses the constructor and can run only once.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class S7MarshmallowActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    public S7MarshmallowActivity target;

    /**
     * Views that carry listeners, kept only so that unbind can remove those listeners.
     */
    public View answerButtonView;
    public View denyButtonView;
    public View endCallButtonView;
    public View speakerButtonView;

    /**
     * Looks up views under the given root view. ButterKnife's required lookups fail at bind time
     * if an id is missing or a view has the wrong type, and each description string names the
     * field or method for that error. Lint is suppressed because touch listeners are set without
     * performClick handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public S7MarshmallowActivity_ViewBinding(S7MarshmallowActivity target, View view) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.endingCallLayout = Utils.findRequiredViewAsType(view, R.id.ending_call_actions_layout, "field 'endingCallLayout'", ConstraintLayout.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivOverlayAnswer = Utils.findRequiredViewAsType(view, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(view, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);

        // The answer button is looked up once as a plain View and then cast for the field, so one
        // view carries the field, the click handler and the touch handler.
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onTouchPhoneButtons'");
        target.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerButtonView = answerView;
        // Debounced click: rapid repeat clicks collapse into one call to onAnswerCallClicked.
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAnswerCallClicked(clickedView);
            }
        });
        // Touch events go to onTouchPhoneButtons, and this listener returns true whatever that
        // method returns.
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                target.onTouchPhoneButtons(view, motionEvent);
                return true;
            }
        });

        // The deny button is wired the same way as answer, forwarding to onDenyCallClicked and to
        // the shared touch handler.
        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onTouchPhoneButtons'");
        target.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyButtonView = denyView;
        denyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDenyCallClicked(clickedView);
            }
        });
        denyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                target.onTouchPhoneButtons(view, motionEvent);
                return true;
            }
        });

        // The end call button has a click handler only, with no touch listener.
        View endCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(endCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        endCallButtonView = endCallView;
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onEndCallClicked(clickedView);
            }
        });

        target.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.callerInfo = Utils.findRequiredViewAsType(view, R.id.green_layout, "field 'callerInfo'", RelativeLayout.class);
        target.rootConstraintLayout = Utils.findRequiredViewAsType(view, R.id.root_contrains_layout, "field 'rootConstraintLayout'", ConstraintLayout.class);
        target.ivArrowLeft1 = Utils.findRequiredViewAsType(view, R.id.arrow_left1, "field 'ivArrowLeft1'", ImageView.class);
        target.ivArrowLeft2 = Utils.findRequiredViewAsType(view, R.id.arrow_left2, "field 'ivArrowLeft2'", ImageView.class);
        target.ivArrowLeft3 = Utils.findRequiredViewAsType(view, R.id.arrow_left3, "field 'ivArrowLeft3'", ImageView.class);
        target.ivArrowRight1 = Utils.findRequiredViewAsType(view, R.id.arrow_right1, "field 'ivArrowRight1'", ImageView.class);
        target.ivArrowRight2 = Utils.findRequiredViewAsType(view, R.id.arrow_right2, "field 'ivArrowRight2'", ImageView.class);
        target.ivArrowRight3 = Utils.findRequiredViewAsType(view, R.id.arrow_right3, "field 'ivArrowRight3'", ImageView.class);
        target.loading1 = Utils.findRequiredViewAsType(view, R.id.loading1, "field 'loading1'", CircleImageView.class);
        target.loading2 = Utils.findRequiredViewAsType(view, R.id.loading2, "field 'loading2'", CircleImageView.class);
        target.loading3 = Utils.findRequiredViewAsType(view, R.id.loading3, "field 'loading3'", CircleImageView.class);
        target.ivSpeaker = Utils.findRequiredViewAsType(view, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);

        // The speaker button is bound by id btn_speaker and has no activity field, unlike the
        // ic_speaker icon above whose tint it changes.
        View speakerView = Utils.findRequiredView(view, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerButtonView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                S7MarshmallowActivity s7MarshmallowActivity = target;
                // Toggle the speakerphone and tint the icon to match its state.
                s7MarshmallowActivity.audioManager.setSpeakerphoneOn(
                        !s7MarshmallowActivity.audioManager.isSpeakerphoneOn());
                // The selection is read back from audioManager instead of reusing the negated
                // value, so the icon follows the state the audio manager reports. For example, if
                // the speaker is off before the tap, setSpeakerphoneOn(true) is called,
                // isSpeakerphoneOn() returns true, and the icon is selected and tinted green.
                s7MarshmallowActivity.ivSpeaker.setSelected(
                        s7MarshmallowActivity.audioManager.isSpeakerphoneOn());
                // One state with one colour gives the same colour whatever the icon's state, so
                // the tint changes only when a new list is set below.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled}
                };

                // Green while the speaker is on, dark grey otherwise.
                if (s7MarshmallowActivity.ivSpeaker.isSelected()) {
                    s7MarshmallowActivity.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{
                            Color.GREEN
                    }));
                } else {
                    s7MarshmallowActivity.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{
                            Color.parseColor("#515151")
                    }));
                }
            }
        });
    }

    /**
     * Clears what the constructor set. The target reference goes first, so a second call throws;
     * then the activity's view fields are nulled and the listeners on the four stored views are
     * removed, dropping references in both directions.
     */
    @Override
    public void unbind() {
        S7MarshmallowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.endingCallLayout = null;
        target.rlIncomingCall = null;
        target.ivOverlayAnswer = null;
        target.ivOverlayDeny = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.callerInfo = null;
        target.rootConstraintLayout = null;
        target.ivArrowLeft1 = null;
        target.ivArrowLeft2 = null;
        target.ivArrowLeft3 = null;
        target.ivArrowRight1 = null;
        target.ivArrowRight2 = null;
        target.ivArrowRight3 = null;
        target.loading1 = null;
        target.loading2 = null;
        target.loading3 = null;
        target.ivSpeaker = null;

        // Listeners are removed through the views stored here, because the activity's button
        // fields were set to null just above.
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
