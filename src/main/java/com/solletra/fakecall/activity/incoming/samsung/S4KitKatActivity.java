/*
 * Drives a simulated incoming-call screen styled after an older Samsung phone. onCreate inflates
 * the layout, binds views, shows the caller photo, name and number, and starts two looping arrow
 * fade sets, while a frame animation is started in onResume and stopped in onPause. Touches on the
 * answer and deny buttons go to onTouchPhoneButtons, which shows a press overlay on down and calls
 * the answer or deny handler on release. Answering starts the chronometer and switches to the
 * in-call layout. Denying or ending stops it and hands off to the inherited hangUp or
 * endConnectedCall, and the onCallEnded override reveals the end-of-call actions.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.graphics.Color;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ads.IncomingCallActivity;
import com.common.helper.util.CommonUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

/**
 * Samsung S4 KitKat incoming call screen.
 */

public class S4KitKatActivity extends IncomingCallActivity {
    @BindView(R.id.tvContactName)
    public TextView tvContactName;

    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;

    @BindView(R.id.imgContactImage)
    public ImageView imgContactImage;

    /**
     * Press highlights behind the answer and deny buttons, made visible on ACTION_DOWN in
     * onTouchPhoneButtons.
     */
    @BindView(R.id.bg_fab_answer)
    public ImageView ivOverlayAnswer;

    @BindView(R.id.bg_fab_deny)
    public ImageView ivOverlayDeny;

    /**
     * Its background must be an AnimationDrawable, since onCreate casts it into callingAnimation.
     */
    @BindView(R.id.iv_phone_calling)
    public ImageView ivPhoneCalling;

    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;

    /**
     * Holds the answer and deny buttons and is hidden once the call is answered, denied or ended.
     */
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;

    /**
     * In-call panel, made visible both on answer and in onCallEnded.
     */
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;

    /**
     * Shows the incoming-call label until the call is answered, then the time elapsed since the
     * answer. Its base is also what onEndCallClicked passes to endConnectedCall.
     */
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;

    @BindView(R.id.fabAnswerCall)
    public ImageView btnAnswer;

    @BindView(R.id.fabDenyCall)
    public ImageView btnDeny;

    @BindView(R.id.ending_call_actions_layout)
    public ConstraintLayout endingCallLayout;

    @BindView(R.id.layout_actions_above_avatar)
    public ConstraintLayout actionsAboveAvatar;

    @BindView(R.id.arrow_left1)
    public ImageView ivArrowLeft1;

    @BindView(R.id.arrow_left2)
    public ImageView ivArrowLeft2;

    @BindView(R.id.arrow_left3)
    public ImageView ivArrowLeft3;

    @BindView(R.id.arrow_left4)
    public ImageView ivArrowLeft4;

    @BindView(R.id.arrow_right1)
    public ImageView ivArrowRight1;

    @BindView(R.id.arrow_right2)
    public ImageView ivArrowRight2;

    @BindView(R.id.arrow_right3)
    public ImageView ivArrowRight3;

    @BindView(R.id.arrow_right4)
    public ImageView ivArrowRight4;

    /**
     * Caller info panel whose background turns green_note4 on answer and orange900 in onCallEnded.
     */
    @BindView(R.id.green_layout)
    public View callerInfo;

    /**
     * Read from ivPhoneCalling's background in onCreate, then started in onResume and stopped in
     * onPause, so it only runs while the screen is in the foreground.
     */
    public AnimationDrawable callingAnimation;

    // The arrow loops started in onCreate, kept so that onDestroy can end them.
    public AnimatorSet leftAnimatorSet;

    /**
     * The right-hand counterpart of leftAnimatorSet, looped and ended the same way.
     */
    public AnimatorSet rightAnimatorSet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // SYSTEM_UI_FLAG_IMMERSIVE exists only from KitKat. Combined with HIDE_NAVIGATION, it
        // keeps the navigation bar hidden while the user touches the screen, until they swipe it
        // back in from the edge.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // make fullscreen
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // setStatusBarColor only exists from Lollipop, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        setContentView(R.layout.activity_s4_kitkat_incoming_call);
        // Must follow setContentView, because binding looks up every annotated view in the
        // inflated layout.
        ButterKnife.bind(this);

        // A chronometer only writes its time while started, so after stop() this label stays until
        // onAnswerCallClicked starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        // set contact photo
        if (!TextUtils.isEmpty(photoUri)) {
            // The default avatar shows while the photo loads and replaces it if loading fails.
            // With no photo URI, the layout's own image is left unchanged.
            RequestOptions options = CommonUtils.getRequestOptions()
                    .placeholder(R.drawable.s5_avatar_default)
                    .error(R.drawable.s5_avatar_default);
            Glide.with(this).load(photoUri).apply(options).into(imgContactImage);
            imgContactImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // set contact name and number
        if (TextUtils.isEmpty(contactName)) {
            // With no name, the number moves up to the name line and the second line is blanked,
            // so it is not shown twice.
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            tvContactNumber.setText(contactNumber);
        }


        // send screen view event
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Reports this screen to Analytics under the class's simple name, with no screen class
        // override.
        firebaseAnalytics.setCurrentScreen(this, S4KitKatActivity.class.getSimpleName(), null);

        // start arrow animations
        leftAnimatorSet = new AnimatorSet();
        // The four arrows share a 1000 ms fade from 0.4 to full alpha, staggered by 200 ms, so the
        // brightening sweeps from arrow 1 to arrow 4. The set ends when the last fade finishes, at
        // 600 + 1000 = 1600 ms.
        leftAnimatorSet.playTogether(
                createFadeAnimator(ivArrowLeft1, 0.4f, 1000, 0),
                createFadeAnimator(ivArrowLeft2, 0.4f, 1000, 200),
                createFadeAnimator(ivArrowLeft3, 0.4f, 1000, 400),
                createFadeAnimator(ivArrowLeft4, 0.4f, 1000, 600)
        );
        // Restarting from onAnimationEnd repeats the set for as long as the activity lives. Each
        // restart snaps every arrow back to 0.4 alpha. cancel() delivers onAnimationEnd too, so
        // onDestroy removes this listener before it cancels.
        leftAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                leftAnimatorSet.start();
            }
        });
        leftAnimatorSet.start();

        rightAnimatorSet = new AnimatorSet();
        rightAnimatorSet.playTogether(
                createFadeAnimator(ivArrowRight1, 0.4f, 1000, 0),
                createFadeAnimator(ivArrowRight2, 0.4f, 1000, 200),
                createFadeAnimator(ivArrowRight3, 0.4f, 1000, 400),
                createFadeAnimator(ivArrowRight4, 0.4f, 1000, 600)
        );
        // Same restart-on-end loop as the left set, so both sides repeat every 1600 ms in step.
        rightAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rightAnimatorSet.start();
            }
        });
        rightAnimatorSet.start();

        // Only read here. onResume, which runs after onCreate, gives it its first start.
        callingAnimation = (AnimationDrawable) ivPhoneCalling.getBackground();
    }

    /**
     * Builds an alpha animation, without starting it, that rises from fromAlpha to 1 over duration
     * ms and waits startDelay ms after its set starts.
     */
    public final ObjectAnimator createFadeAnimator(View target, float fromAlpha, long duration,
                                              long startDelay) {
        final ObjectAnimator animAlpha = ObjectAnimator
                .ofFloat(target, "alpha", fromAlpha, 1)
                .setDuration(duration);
        animAlpha.setStartDelay(startDelay);
        return animAlpha;
    }

    @OnTouch({R.id.fabAnswerCall, R.id.fabDenyCall})
    public boolean onTouchPhoneButtons(View view, MotionEvent event) {
        // Actions other than up and down, such as ACTION_MOVE or ACTION_CANCEL, fall through and
        // change nothing.
        int action = event.getAction();
        switch (action) {
            // A release calls the click handler directly. Because this listener consumes the
            // event, the buttons' own click listeners never fire from a touch.
            case MotionEvent.ACTION_UP:
                if (view == btnAnswer) {
                    onAnswerCallClicked(view);
                } else if (view == btnDeny) {
                    onDenyCallClicked(view);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (view == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (view == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Returning true claims the whole gesture, so the later UP event reaches this method. The
        // binding's touch listener also returns true regardless.
        return true;
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View view) {
        playAudio();
        // Disabling the button blocks a second answer, since Android delivers neither touch nor
        // click events to a disabled view's listeners.
        view.setEnabled(false);
        // Resetting the base to now makes the count start from zero, replacing the incoming-call
        // label.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        callerInfo.setBackgroundColor(ContextCompat.getColor(this, R.color.green_note4));
        // INVISIBLE rather than GONE keeps the hidden layout's space, so views constrained to it
        // keep their positions.
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // Clearing the text removes the incoming-call label, which the stopped chronometer would
        // otherwise keep showing.
        chronometerDuration.setText("");
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
        hangUp();
    }

    @OnClick(R.id.btn_end_call)
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // Passes the base set in onAnswerCallClicked to endConnectedCall. The stop() just before
        // freezes the shown duration.
        endConnectedCall(chronometerDuration.getBase());
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCallEnded() {
        // Show the ending call actions and change the caller info background to orange
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        endingCallLayout.setVisibility(View.VISIBLE);
        callerInfo.setBackgroundColor(ContextCompat.getColor(this, R.color.orange900));
    }

    /**
     * A ring timeout leaves the screen as it is.
     */
    @Override
    public void onRingTimeout() {
        // do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callingAnimation != null && callingAnimation.isRunning()) {
            callingAnimation.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callingAnimation != null && !callingAnimation.isRunning()) {
            callingAnimation.start();
        }
    }

    @Override
    public void onDestroy() {
        // Both sets were created in onCreate, so they are non-null here. The loops are torn down
        // before super.onDestroy runs.
        leftAnimatorSet.removeAllListeners();
        leftAnimatorSet.cancel();
        rightAnimatorSet.removeAllListeners();
        rightAnimatorSet.cancel();
        super.onDestroy();
    }
}
