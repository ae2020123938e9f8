/*
 * Connects A5IncomingCallActivity to its inflated layout: it assigns each view field by ID and
 * forwards listener events to the activity's handlers. The required lookups fail with an error
 * naming the field or method when an ID is absent from the layout. Answer and deny each get a
 * debounced click listener and a touch listener, the end button gets a click listener, and the
 * speaker button toggles speakerphone on the activity's audioManager. unbind reverses all of this
 * and may be called only once.
 */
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

public class A5IncomingCallActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind and checked there, so a second unbind is detected.
     */
    public A5IncomingCallActivity activity;
    /**
     * The listener-bearing views are kept here so unbind can still detach their listeners after it
     * has nulled the activity's fields.
     */
    public View answerButtonView;
    public View denyButtonView;
    public View endCallButtonView;

    /**
     * The speaker button has no field on the activity; this reference exists only so unbind can
     * remove its listener.
     */
    public View speakerButtonView;

    /**
     * The lint warning is suppressed because the touch listeners consume events without calling
     * performClick.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public A5IncomingCallActivity_ViewBinding(final A5IncomingCallActivity target, View view) {
        this.activity = target;
        target.rootLayout = Utils.findRequiredViewAsType(view, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(view, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(view, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.ivArrowAnswer = Utils.findRequiredViewAsType(view, R.id.arrow_right, "field 'ivArrowAnswer'", ImageView.class);
        target.ivArrowDeny = Utils.findRequiredViewAsType(view, R.id.arrow_left, "field 'ivArrowDeny'", ImageView.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(view, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivOverlayAnswer = Utils.findRequiredViewAsType(view, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(view, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        View answerView = Utils.findRequiredView(view, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnAnswer = Utils.castView(answerView, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        this.answerButtonView = answerView;
        answerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAnswerCallClicked(v);
            }
        });
        answerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // The handler's return value is ignored, and every event is reported as consumed,
                // matching the handler, which also always returns true.
                target.onAnswerOrDenyTouched(v, motionEvent);
                return true;
            }
        });

        View denyView = Utils.findRequiredView(view, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnDeny = Utils.castView(denyView, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        this.denyButtonView = denyView;
        denyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDenyCallClicked(v);
            }
        });
        denyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                target.onAnswerOrDenyTouched(v, motionEvent);
                return true;
            }
        });

        View endCallView = Utils.findRequiredView(view, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(endCallView, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallButtonView = endCallView;
        // The end button has no touch listener, so unlike answer and deny, its handler runs
        // through the normal click path.
        endCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.gridCallOptions = Utils.findRequiredViewAsType(view, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rootLayoutGradient = Utils.findRequiredViewAsType(view, R.id.rootLayoutGradient, "field 'rootLayoutGradient'", LinearGradientLayout.class);

        View speakerView = Utils.findRequiredView(view, R.id.btn_speaker, "method 'onSpeakerClicked'");
        this.speakerButtonView = speakerView;
        speakerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            	// audioManager is read from the activity on each click, and the speakerphone state
            	// is flipped from its current value, so repeated taps alternate on and off.
            	AudioManager audioManager = target.audioManager;
                audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
            }
        });
    }

    @Override
    public void unbind() {
        A5IncomingCallActivity target = this.activity;
        // A second unbind throws instead of silently passing, because the first call already set
        // activity to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // The activity's fields are nulled first; the listeners are then removed through the views
        // kept in this object.
        target.rootLayout = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.ivArrowAnswer = null;
        target.ivArrowDeny = null;
        target.rlIncomingCall = null;
        target.ivOverlayAnswer = null;
        target.ivOverlayDeny = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.rootLayoutGradient = null;
        this.answerButtonView.setOnClickListener(null);
        // Answer and deny had touch listeners attached as well as click listeners, so both are
        // removed; the end and speaker buttons only had click listeners.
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
