package com.solletra.fakecall.activity.incoming.samsung;

import android.annotation.SuppressLint;
import android.media.AudioManager;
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires views and listeners onto the activity; unbind undoes exactly what the constructor sets.
 */
public class A5IncomingCallActivity_ViewBinding implements Unbinder {
    public A5IncomingCallActivity activity;
    public View answerButtonView;
    public View denyButtonView;
    public View endCallButtonView;

    public View speakerButtonView;

    @SuppressLint({"ClickableViewAccessibility"})
    public A5IncomingCallActivity_ViewBinding(final A5IncomingCallActivity a5IncomingCallActivity, View view) {
        this.activity = a5IncomingCallActivity;
        a5IncomingCallActivity.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        a5IncomingCallActivity.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        a5IncomingCallActivity.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        a5IncomingCallActivity.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        a5IncomingCallActivity.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        a5IncomingCallActivity.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        a5IncomingCallActivity.ivArrowAnswer = Utils.findRequiredViewAsType(view, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
        a5IncomingCallActivity.ivArrowDeny = Utils.findRequiredViewAsType(view, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
        a5IncomingCallActivity.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        a5IncomingCallActivity.ivOverlayAnswer = Utils.findRequiredViewAsType(view, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        a5IncomingCallActivity.ivOverlayDeny = Utils.findRequiredViewAsType(view, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
        a5IncomingCallActivity.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        this.answerButtonView = answerView;
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                a5IncomingCallActivity.onAnswerCallClicked(view2);
            }
        });
        // This touch listener always consumes the event, so a tap never reaches the view's own
        // click handling. Answering happens on ACTION_UP, and the click listener above runs only
        // when performClick is called directly.
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view2, MotionEvent motionEvent) {
                a5IncomingCallActivity.onAnswerOrDenyTouched(view2, motionEvent);
                // The handler's return value is ignored; every event is consumed here regardless.
                return true;
            }
        });

        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
        a5IncomingCallActivity.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        this.denyButtonView = denyView;
        denyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                a5IncomingCallActivity.onDenyCallClicked(view2);
            }
        });
        denyView.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view2, MotionEvent motionEvent) {
                a5IncomingCallActivity.onAnswerOrDenyTouched(view2, motionEvent);
                return true;
            }
        });

        View endCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        a5IncomingCallActivity.btnEndCall = Utils.castView(endCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallButtonView = endCallView;
        // End call has only a click listener, so a normal tap triggers it, and rapid repeats are
        // debounced.
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                a5IncomingCallActivity.onEndCallClicked(view2);
            }
        });
        a5IncomingCallActivity.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        a5IncomingCallActivity.rootLayoutGradient = Utils.findRequiredViewAsType(view, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);

        // The speaker button is not stored on the activity; it only toggles the speakerphone.
        View speakerView = Utils.findRequiredView(view, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerButtonView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
            	// The activity's audioManager is used without a null check, so it must be set
            	// before the first tap.
            	AudioManager audioManager = a5IncomingCallActivity.audioManager;
                audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
            }
        });
    }

    @Override
    public void unbind() {
        A5IncomingCallActivity a5IncomingCallActivity = this.activity;
        // A second unbind throws because activity was nulled by the first.
        if (a5IncomingCallActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        a5IncomingCallActivity.rootLayout = null;
        a5IncomingCallActivity.tvContactName = null;
        a5IncomingCallActivity.tvContactNumber = null;
        a5IncomingCallActivity.imgContactImage = null;
        a5IncomingCallActivity.chronometerDuration = null;
        a5IncomingCallActivity.rlPhoneAnswering = null;
        a5IncomingCallActivity.ivArrowAnswer = null;
        a5IncomingCallActivity.ivArrowDeny = null;
        a5IncomingCallActivity.rlIncomingCall = null;
        a5IncomingCallActivity.ivOverlayAnswer = null;
        a5IncomingCallActivity.ivOverlayDeny = null;
        a5IncomingCallActivity.btnAnswer = null;
        a5IncomingCallActivity.btnDeny = null;
        a5IncomingCallActivity.btnEndCall = null;
        a5IncomingCallActivity.gridCallOptions = null;
        a5IncomingCallActivity.rootLayoutGradient = null;
        // Listeners are removed so the views stop holding the activity. Only answer and deny had
        // touch listeners to clear.
        this.answerButtonView.setOnClickListener(null);
        this.answerButtonView.setOnTouchListener(null);
        this.answerButtonView = null;
        this.denyButtonView.setOnClickListener(null);
        this.denyButtonView.setOnTouchListener(null);
        this.denyButtonView = null;
        this.endCallButtonView.setOnClickListener(null);
        this.endCallButtonView = null;

        this.speakerButtonView.setOnClickListener(null);
        this.speakerButtonView = null;
    }
}
