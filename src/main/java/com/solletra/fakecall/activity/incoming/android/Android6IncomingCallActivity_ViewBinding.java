/*
 * Connects the views of Android6IncomingCallActivity to its public fields and sets up three
 * listeners: the slide-to-answer touch handling, the end-call click and the speaker toggle. The
 * constructor finds each view in source by id and casts it to the field's type. It also keeps the
 * three views that carry listeners so unbind can detach them. The touch listener on ivPhone runs
 * the incoming-call gesture. Pressing pauses the ring and reveals the action layout, dragging
 * highlights the button under the finger, and releasing picks reject, answer or back to ringing
 * from the release point. unbind may run only once; it clears every field on the activity and
 * removes the listeners.
 */
package com.solletra.fakecall.activity.incoming.android;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.common.helper.util.CommonUtils;

import app.fakecall.animation.Android6CallAnimationListener;

import com.solletra.fakecall.R;

import androidx.core.content.ContextCompat;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Android6IncomingCallActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind sets this to null and treats that null as the
     * marker that bindings are already cleared.
     */
    public Android6IncomingCallActivity target;

    /**
     * These are kept only so unbind can remove the listeners attached below. The listeners capture
     * the constructor's target parameter rather than this field, so detaching them is what drops
     * their hold on the activity.
     */
    public View ivPhoneView;
    public View fabEndCallView;
    public View btnSpeakerView;

    @SuppressLint("ClickableViewAccessibility")
    public Android6IncomingCallActivity_ViewBinding(final Android6IncomingCallActivity target,
                                                    View source) {
        this.target = target;


        // Each required lookup throws, naming the field, if the id is absent from source or the
        // view has another type. The layout must therefore contain every id bound here.
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
        target.imgDefaultAvatar = Utils.findRequiredViewAsType(source, R.id.ivDefaultAvatar, "field 'imgDefaultAvatar'", ImageView.class);
        target.ivRingAnimation = Utils.findRequiredViewAsType(source, R.id.ivRingAnimation, "field 'ivRingAnimation'", ImageView.class);
        target.layoutPhoneActions = Utils.findRequiredViewAsType(source, R.id.layoutPhoneActions, "field 'layoutPhoneActions'", ConstraintLayout.class);

        View ivPhone = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onTouchIvPhone'");
        target.ivPhone = Utils.castView(ivPhone, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = ivPhone;
        // This listener is attached before btnReject, btnAnswer and btnMessage are bound further
        // down. It reads those fields only when a touch arrives, which is after the constructor
        // has finished.
        ivPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Android6IncomingCallActivity activity = target;
                float x = 0;
                float y = 0;
                // getAction() is compared without masking, so pointer events from a second finger
                // match no case and are just consumed.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Raw coordinates are screen-relative, and each button test passes them to
                        // isTouchInsideView in that form.
                        x = event.getRawX();
                        y = event.getRawY();
                        // Whatever the outcome, the action layout is animated with 0f values over
                        // 500 ms and the phone icon reappears. The branches below then choose
                        // between reject, answer and ringing again.
                        CommonUtils.animateView(activity.layoutPhoneActions, 0f, 0f, 0f).setDuration(500).start();
                        activity.ivPhone.setVisibility(View.VISIBLE);
                        // Reject is tested before answer, so a release point inside both buttons
                        // counts as a reject.
                        if (activity.isTouchInsideView(activity.btnReject, x, y)) {
                            activity.stopRinging();
                        } else if (activity.isTouchInsideView(activity.btnAnswer, x, y)) {
                            // Answer switches the screen to the in-call state. Ringing stops, the
                            // speaker button becomes usable, hold and end-call appear, and the
                            // timer takes the incoming label's place. The phone icon made visible
                            // just above is hidden again so it cannot start another gesture.
                            activity.ringAnimatorSet.cancel();
                            activity.btnSpeaker.setEnabled(true);
                            activity.btnHoldCall.setVisibility(View.VISIBLE);
                            activity.layoutButtonActions.setAlpha(1f);
                            activity.fabEndCall.setVisibility(View.VISIBLE);
                            activity.tvIncomingCall.setVisibility(View.INVISIBLE);
                            activity.chronometerDuration.setVisibility(View.VISIBLE);
                            activity.ivPhone.setVisibility(View.GONE);
                            activity.answerCall();
                            // The base is set after answerCall, so the chronometer counts up from
                            // 00:00 at the moment of answering.
                            activity.chronometerDuration.setBase(SystemClock.elapsedRealtime());
                            activity.chronometerDuration.start();
                        } else {
                            // A release away from every button resumes ringing. AnimatorSet.pause
                            // and resume exist only from API 19, so older devices restart the set
                            // from its beginning instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                activity.ringAnimatorSet.resume();
                            } else {
                                activity.ringAnimatorSet.start();
                            }
                            activity.ivRingAnimation.setVisibility(View.VISIBLE);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Pressing the icon freezes the ring animation (or cancels it below API
                        // 19) and hides it. It also grows the action layout in over 500 ms with a
                        // listener built from this activity, and hides the icon while the finger
                        // is down.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            activity.ringAnimatorSet.pause();
                        } else {
                            activity.ringAnimatorSet.cancel();
                        }
                        activity.ivRingAnimation.setVisibility(View.GONE);
                        CommonUtils.animateView(activity.layoutPhoneActions, 1f, 1f, 1f).setDuration(500).setListener(new Android6CallAnimationListener(activity)).start();
                        activity.ivPhone.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // MOVE only restyles the three buttons; it never answers or ends the call.
                        x = event.getRawX();
                        y = event.getRawY();
                        // Change button's background
                        if (activity.isTouchInsideView(activity.btnReject, x, y)) {
                            // SRC_IN repaints the icon's opaque pixels white over the highlight
                            // background. Away from the button the icon returns to the red tint on
                            // a transparent background, and every MOVE re-checks all three
                            // buttons.
                            activity.btnReject.setBackgroundResource(R.drawable.bg_reject_android7);
                            activity.btnReject.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        } else {
                            activity.btnReject.setBackgroundColor(Color.TRANSPARENT);
                            activity.btnReject.setColorFilter(ContextCompat.getColor(activity, R.color.red), PorterDuff.Mode.SRC_IN);
                        }

                        if (activity.isTouchInsideView(activity.btnAnswer, x, y)) {
                            activity.btnAnswer.setBackgroundResource(R.drawable.bg_android6_receive_call);
                            activity.btnAnswer.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                        } else {
                            activity.btnAnswer.setBackgroundColor(Color.TRANSPARENT);
                            // The answer icon's idle tint here is a fixed colour parsed from a
                            // string, not a resource.
                            activity.btnAnswer.setColorFilter(Color.parseColor("#0288d1"), PorterDuff.Mode.SRC_IN);
                        }

                        if (activity.isTouchInsideView(activity.btnMessage, x, y)) {
                            // The message button only gets its background swapped; its tint is
                            // never changed in this listener.
                            activity.btnMessage.setBackgroundResource(R.drawable.bg_circle_android_7_options);
                        } else {
                            activity.btnMessage.setBackgroundColor(Color.TRANSPARENT);
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // A cancel, for example when a parent view takes the gesture over,
                        // restores the ringing state as a release away from all buttons would. It
                        // does this without any hit tests.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            activity.ringAnimatorSet.resume();
                        } else {
                            activity.ringAnimatorSet.start();
                        }
                        activity.ivRingAnimation.setVisibility(View.VISIBLE);
                        CommonUtils.animateView(activity.layoutPhoneActions, 0f, 0f, 0f).setDuration(500).start();
                        activity.ivPhone.setVisibility(View.VISIBLE);
                        break;
                }
                // Returning true for every action, DOWN included, keeps MOVE, UP and CANCEL coming
                // to this listener. Returning false on DOWN would end the gesture there.
                return true;
            }
        });
        target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", ImageView.class);
        target.btnAnswer = Utils.findRequiredViewAsType(source, R.id.btnAnswer, "field 'btnAnswer'", ImageView.class);
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btnMessage, "field 'btnMessage'", ImageView.class);

        View fabEndCall = Utils.findRequiredView(source, R.id.fabEndCall, "field 'fabEndCall' and method 'onEndCallClicked'");
        target.fabEndCall = Utils.castView(fabEndCall, R.id.fabEndCall, "field 'fabEndCall'", ImageView.class);
        fabEndCallView = fabEndCall;
        // The debounced click forwards the tapped view to the activity's onEndCallClicked.
        fabEndCall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });

        target.tvIncomingCall = Utils.findRequiredViewAsType(source, R.id.tv_call_from, "field 'tvIncomingCall'", TextView.class);

        target.btnHoldCall = Utils.findRequiredViewAsType(source, R.id.btnHoldCall, "field 'btnHoldCall'", ImageView.class);

        View btnSpeaker = Utils.findRequiredView(source, R.id.btn_speaker, "field 'btnSpeaker' and method 'onSpeakerClicked'");
        target.btnSpeaker = Utils.castView(btnSpeaker, R.id.btn_speaker, "field 'btnSpeaker'", ImageView.class);
        btnSpeakerView = btnSpeaker;
        btnSpeaker.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each click flips the state read back from audioManager, so the toggle follows
                // the current speakerphone setting rather than a stored flag.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
            }
        });

        target.layoutButtonActions = Utils.findRequiredViewAsType(source, R.id.layoutButtonActions, "field 'layoutButtonActions'", LinearLayout.class);

        target.rootLayoutPhoneCall = Utils.findRequiredViewAsType(source, R.id.rootLayoutPhoneCall, "field 'rootLayoutPhoneCall'", ConstraintLayout.class);

        // This one is bound as a plain View, so no cast or type check applies.
        target.overlayColor = Utils.findRequiredView(source, R.id.overlay, "field 'overlayColor'");

    }

    @Override
    public void unbind() {
        Android6IncomingCallActivity target = this.target;
        // A second unbind finds target null and throws, which makes unbinding twice an error
        // rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The field is cleared before anything else, so the check above already fails for a repeat
        // call even if a later line throws.
        this.target = null;

        target.tvContactName = null;
        target.tvContactNumber = null;
        target.chronometerDuration = null;
        target.imgContactImage = null;
        target.imgDefaultAvatar = null;
        target.ivRingAnimation = null;
        target.layoutPhoneActions = null;
        target.ivPhone = null;
        target.btnReject = null;
        target.btnAnswer = null;
        target.btnMessage = null;
        target.fabEndCall = null;
        target.tvIncomingCall = null;
        target.btnHoldCall = null;
        target.btnSpeaker = null;
        target.layoutButtonActions = null;
        target.rootLayoutPhoneCall = null;
        target.overlayColor = null;
        // Removing each listener drops the anonymous class's captured reference to the activity;
        // the stored view is nulled afterwards.
        ivPhoneView.setOnTouchListener(null);
        ivPhoneView = null;
        fabEndCallView.setOnClickListener(null);
        fabEndCallView = null;
        btnSpeakerView.setOnClickListener(null);
        btnSpeakerView = null;
    }

}
