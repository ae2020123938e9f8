/*
 * Shows a simulated incoming call screen and animates it through ringing, answered and ended
 * states. onCreate inflates the layout, binds the views, fills in the caller name, number and
 * photo from fields inherited from IncomingCallActivity, and starts three looping fade animations
 * while the phone rings. Answering or denying, whether by touch or through onRingTimeout, changes
 * the constraints inside a delayed transition so the caller panel and buttons move smoothly;
 * denying calls hangUp only after that transition ends. The answered state runs a chronometer
 * whose base is later passed to endConnectedCall, and onDestroy stops the three loops.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.view.WindowManager;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import app.ads.IncomingCallActivity;
import com.common.helper.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * Relies on its parent for the caller fields, audioManager, playAudio, hangUp and
 * endConnectedCall; onRingTimeout and onCallEnded override callbacks that the parent declares.
 */
public class S7MarshmallowActivity extends IncomingCallActivity {

    /**
     * Obtained in onCreate and used there once to record the screen name; it stays null until
     * then.
     */
    public FirebaseAnalytics firebaseAnalytics;

    @BindView(R.id.root_layout)
    public ScrimInsetsFrameLayout rootLayout;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.rlPhoneAnswering)
    public RelativeLayout rlPhoneAnswering;
    @BindView(R.id.ending_call_actions_layout)
    public ConstraintLayout endingCallLayout;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;
    /**
     * Highlight images behind the answer and deny buttons, made visible by onTouchPhoneButtons
     * when a finger goes down.
     */
    @BindView(R.id.bg_fab_answer)
    public ImageView ivOverlayAnswer;
    @BindView(R.id.bg_fab_deny)
    public ImageView ivOverlayDeny;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;
    @BindView(R.id.green_layout)
    public RelativeLayout callerInfo;
    @BindView(R.id.root_contrains_layout)
    public ConstraintLayout rootConstraintLayout;
    @BindView(R.id.arrow_left1)
    public ImageView ivArrowLeft1;
    @BindView(R.id.arrow_left2)
    public ImageView ivArrowLeft2;
    @BindView(R.id.arrow_left3)
    public ImageView ivArrowLeft3;
    @BindView(R.id.arrow_right1)
    public ImageView ivArrowRight1;
    @BindView(R.id.arrow_right2)
    public ImageView ivArrowRight2;
    @BindView(R.id.arrow_right3)
    public ImageView ivArrowRight3;
    /**
     * Three dots that loadingAnimator fades in turn while the phone rings; the answer, deny and
     * call-ended paths all set them to GONE.
     */
    @BindView(R.id.loading1)
    public CircleImageView loading1;
    @BindView(R.id.loading2)
    public CircleImageView loading2;
    @BindView(R.id.loading3)
    public CircleImageView loading3;
    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;
    // The hint loops started in onCreate, kept so that onDestroy can end them.
    public AnimatorSet leftArrowsAnimator;
    public AnimatorSet rightArrowsAnimator;
    public AnimatorSet loadingAnimator;

    /**
     * Static wrapper that the deny transition's end listener uses to reach hangUp on the given
     * activity.
     */
    public static void finishCall(S7MarshmallowActivity activity) {
        activity.hangUp();
    }

    /**
     * Treats a ring timeout exactly like pressing deny. Passing btnDeny disables that button and
     * runs the same collapse animation before the hang-up.
     */
    @Override
    public void onRingTimeout() {
        onDenyCallClicked(btnDeny);
    }

    /**
     * Switches to the ended state. The ending actions panel is made visible at alpha 0 so it can
     * fade in from 300 ms to 900 ms, while the caller panel's background blends from green to
     * orange over 300 ms.
     */
    @Override
    public void onCallEnded() {
        endingCallLayout.setVisibility(View.VISIBLE);
        endingCallLayout.setAlpha(0);
        endingCallLayout.animate().setDuration(600).setStartDelay(300).alpha(1).start();
        int startColor = ContextCompat.getColor(S7MarshmallowActivity.this, R.color.green700);
        int endColor = ContextCompat.getColor(S7MarshmallowActivity.this, R.color.orange700);
        // ArgbEvaluator interpolates each colour channel separately; interpolating the raw ints
        // would pass through unrelated colours between the two values.
        ObjectAnimator.ofObject(callerInfo, "backgroundColor", new ArgbEvaluator(),
                startColor, endColor).setDuration(300).start();
        // INVISIBLE keeps the button panel's space in the layout, unlike the GONE used for the
        // dots.
        rlIncomingCall.setVisibility(View.INVISIBLE);
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * Builds an alpha 0 to 1 animator for one view without starting it; duration and delay are in
     * milliseconds. Each set of dots or arrows uses three of these with growing delays, so the
     * views light up one after another.
     */
    public final ObjectAnimator createFadeAnimator(View view, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Moves to the connected state. Disabling the pressed view first keeps a second tap from
     * resetting the timer and running the transition again.
     */
    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View view) {
        playAudio();
        view.setEnabled(false);
        // Setting the base to now makes the chronometer count up from 00:00. onEndCallClicked
        // later passes this base on, so the call's elapsed time is now minus base.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        // The grid and the answering panel start transparent and fade in over 600 ms after a 600
        // ms delay, that is from 0.6 s to 1.2 s, once the 600 ms bounds change below has run.
        gridCallOptions.setAlpha(0);
        gridCallOptions.animate().alpha(1).setDuration(600).setStartDelay(600).start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlPhoneAnswering.setAlpha(0);
        rlPhoneAnswering.animate().setStartDelay(600).alpha(1).setDuration(600).start();
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0);
        // Start set: the current root constraints, with the caller panel's bottom edge re-anchored
        // to the top of guideline2.
        ConstraintSet startConstraintSet = new ConstraintSet();
        startConstraintSet.clone(rootConstraintLayout);
        startConstraintSet.connect(R.id.green_layout, ConstraintSet.BOTTOM, R.id.guideline2, ConstraintSet.TOP, 0);

        ConstraintSet endConstraintSet = new ConstraintSet();
        // End set: the constraints from layout_s7_phone_actions_actived, applied to the button
        // panel to rearrange its children.
        endConstraintSet.clone(this, R.layout.layout_s7_phone_actions_actived);

        // All four transitions run together on an accelerating curve: bounds over 600 ms, fade-in
        // delayed 200 ms, fade-out over 300 ms, and ChangeTransform for scale or rotation changes.
        TransitionSet transitionSet = new TransitionSet();
        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(600);
        transitionSet.addTransition(changeBounds);

        Transition fadeIn = new Fade(Fade.IN);
        fadeIn.setStartDelay(200);
        transitionSet.addTransition(fadeIn);
        Transition fadeOut = new Fade(Fade.OUT);
        fadeOut.setDuration(300);
        transitionSet.addTransition(fadeOut);
        Transition changeTransform = new ChangeTransform();
        transitionSet.addTransition(changeTransform);

        transitionSet.setInterpolator(new AccelerateInterpolator());
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // beginDelayedTransition must come before the applyTo calls. It records the current state
        // under rootConstraintLayout, and the next layout pass animates from there to the new
        // constraints; in the reverse order the views would simply jump.
        TransitionManager.beginDelayedTransition(rootConstraintLayout, transitionSet);
        endConstraintSet.applyTo(rlIncomingCall);
        startConstraintSet.applyTo(rootConstraintLayout);

        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * Inflates, binds and fills the ringing screen, then starts the loops. setContentView must
     * come before ButterKnife.bind, because binding looks up views in the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flags are set only on API 19 and above. FLAG_LAYOUT_NO_LIMITS lets the
        // content extend past the screen's usual bounds, and the UI flags hide the navigation bar
        // in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_s7_marshmallow_incoming_call);
        ButterKnife.bind(this);

        // Until the call is answered the chronometer stays stopped and shows the incoming-call
        // text instead of a time.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
        // With no photo URI the image view is removed rather than left empty; otherwise Glide
        // loads the photo with the shared request options.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = CommonUtils.getRequestOptions();
            Glide.with(this).load(photoUri).apply(options).into(imgContactImage);
        } else {
            imgContactImage.setVisibility(View.GONE);
        }

        // Without a name, the number goes on the name line and the number line is cleared. With a
        // name, the number is prefixed by the contact type, or by the mobile string when the type
        // is empty, plus a space; for example, type "Work" gives the prefix "Work ".
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "),
                        contactNumber, tvContactNumber);
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "),
                        contactNumber, tvContactNumber);
            }
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "S7MarshmallowIncomingCall", null);

        // The left arrows fade in at 0, 200 and 400 ms for 1000 ms each, so one pass lasts 1400 ms
        // before its end listener restarts it.
        leftArrowsAnimator = new AnimatorSet();
        leftArrowsAnimator.playTogether(
                createFadeAnimator(ivArrowLeft1, 1000, 0),
                createFadeAnimator(ivArrowLeft2, 1000, 200),
                createFadeAnimator(ivArrowLeft3, 1000, 400)
        );

        // Restart when finished so the arrows keep pulsing. cancel() delivers onAnimationEnd too,
        // so onDestroy removes these listeners before it cancels.
        leftArrowsAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                leftArrowsAnimator.start();
            }
        });
        leftArrowsAnimator.start();

        // The right arrows run the same 1400 ms staggered pass and restart independently of the
        // left ones.
        rightArrowsAnimator = new AnimatorSet();
        rightArrowsAnimator.playTogether(
                createFadeAnimator(ivArrowRight1, 1000, 0),
                createFadeAnimator(ivArrowRight2, 1000, 200),
                createFadeAnimator(ivArrowRight3, 1000, 400)
        );

        rightArrowsAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rightArrowsAnimator.start();
            }
        });
        rightArrowsAnimator.start();


        // The dots cycle faster: 800 ms fades staggered by 200 ms make a 1200 ms pass.
        loadingAnimator = new AnimatorSet();
        loadingAnimator.playTogether(
                createFadeAnimator(loading1, 800, 0),
                createFadeAnimator(loading2, 800, 200),
                createFadeAnimator(loading3, 800, 400)
        );

        loadingAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadingAnimator.start();
            }
        });
        loadingAnimator.start();
    }

    /**
     * Declines the call. It stops and clears the chronometer, re-anchors the caller panel's bottom
     * to guideline2 under a 400 ms transition, and hangs up only when that transition ends, so the
     * animation is seen first. onRingTimeout and the touch handler also reach this method.
     */
    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(rootConstraintLayout);
        constraintSet.connect(R.id.green_layout, ConstraintSet.BOTTOM, R.id.guideline2, ConstraintSet.TOP, 0);

        TransitionSet transitionSet = new TransitionSet();
        Transition changeBounds = new ChangeBounds();
        changeBounds.setDuration(400);
        transitionSet.addTransition(changeBounds);

        Transition fadeIn = new Fade(Fade.IN);
        fadeIn.setStartDelay(200);
        transitionSet.addTransition(fadeIn);
        Transition fadeOut = new Fade(Fade.OUT);
        fadeOut.setDuration(300);
        transitionSet.addTransition(fadeOut);
        Transition changeTransform = new ChangeTransform();
        transitionSet.addTransition(changeTransform);

        transitionSet.setInterpolator(new AccelerateInterpolator());
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);

        // Hang up once the transition has finished.
        TransitionSet transitionWithListener = transitionSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                finishCall(S7MarshmallowActivity.this);
            }
        });

        TransitionManager.beginDelayedTransition(rootConstraintLayout, transitionWithListener);

        // Applying the constraints after beginDelayedTransition is what gives the transition a
        // change to animate, and so what leads to the end callback.
        constraintSet.applyTo(rootConstraintLayout);
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * Ends a connected call. It stops the timer display and passes its base, set when the call was
     * answered, to endConnectedCall.
     */
    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    /**
     * Handles raw touches on the answer and deny buttons. A finger down shows the matching
     * highlight, and a finger up runs the same handler as a click. Other actions, such as MOVE or
     * CANCEL, do nothing here, but true is returned for every event, so the button consumes the
     * whole gesture.
     */
    @OnTouch({R.id.fabDenyCall, R.id.fabAnswerCall})
    public boolean onTouchPhoneButtons(View button, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (button == btnAnswer) {
                ivOverlayAnswer.setVisibility(View.VISIBLE);
            } else if (button == btnDeny) {
                ivOverlayDeny.setVisibility(View.VISIBLE);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (button == btnAnswer) {
                onAnswerCallClicked(button);
            } else if (button == btnDeny) {
                onDenyCallClicked(button);
            }
        }
        return true;
    }

    /**
     * Stops the three looping animations before the activity goes away.
     */
    @Override
    public void onDestroy() {
        // All three sets are created in onCreate, so they are non-null here once onCreate has
        // completed.
        for (AnimatorSet set : new AnimatorSet[]{leftArrowsAnimator, rightArrowsAnimator, loadingAnimator}) {
            set.removeAllListeners();
            set.cancel();
        }
        super.onDestroy();
    }
}
