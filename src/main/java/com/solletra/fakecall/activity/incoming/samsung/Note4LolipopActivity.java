/*
 * Incoming-call screen that shows the caller's name, number and photo, loops hint animations on
 * two rows of arrows and three loading dots, and moves through three visual states. Releasing the
 * answer button starts the chronometer and swaps the incoming buttons for the in-call layout. Deny
 * or ring timeout hides the controls and calls hangUp. The end button stops the chronometer and
 * hands its base to endConnectedCall. onCallEnded turns the screen orange and fades in the
 * end-of-call actions. Every view field is filled when onCreate calls ButterKnife.bind, and
 * onDestroy stops the three looping sets.
 */
package com.solletra.fakecall.activity.incoming.samsung;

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
import android.widget.Chronometer;
import android.widget.ImageButton;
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
import com.solletra.fakecall.R;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class Note4LolipopActivity extends IncomingCallActivity {

    /**
     * View fields are assigned by Note4LolipopActivity_ViewBinding and reset to null by its
     * unbind, so they hold views only between bind and unbind.
     */
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.imgContactImage)
    public ImageView imgContactImage;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    /**
     * Overlay images made visible on ACTION_DOWN over the answer and deny buttons as press
     * feedback.
     */
    @BindView(R.id.bg_fab_answer)
    public ImageView ivOverlayAnswer;
    @BindView(R.id.bg_fab_deny)
    public ImageView ivOverlayDeny;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    @BindView(R.id.loading1)
    public CircleImageView loading1;
    @BindView(R.id.loading2)
    public CircleImageView loading2;
    @BindView(R.id.loading3)
    public CircleImageView loading3;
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
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;
    @BindView(R.id.green_layout)
    public View callerInfo;
    @BindView(R.id.btn_menu_more)
    public ImageView btnMenuMore;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.ending_call_actions_layout)
    public ConstraintLayout endingCallLayout;
    @BindView(R.id.layout_actions_above_avatar)
    public ConstraintLayout actionsAboveAvatar;
    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;
    // The hint loops started in onCreate, kept so that onDestroy can end them.
    public AnimatorSet arrowLeftSet;
    public AnimatorSet arrowRightSet;
    public AnimatorSet loadingSet;

    /**
     * Treats a ring that times out as a refusal by running the deny path with btnDeny, which also
     * disables that button.
     */
    @Override
    public void onRingTimeout() {
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // Setting the status-bar colour needs API 21; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.orange900));
        }

        // Made visible at alpha 0 first, so the fade, which starts 300 ms later and lasts 600 ms,
        // reveals it from fully transparent instead of flashing it in at full opacity.
        endingCallLayout.setVisibility(View.VISIBLE);
        endingCallLayout.setAlpha(0f);
        endingCallLayout.animate().setDuration(600).setStartDelay(300).alpha(1f).start();

        int startColor = ContextCompat.getColor(this, R.color.green700);
        int endColor = ContextCompat.getColor(this, R.color.orange700);

        // ArgbEvaluator interpolates each channel of the packed colour ints separately; a plain
        // int animation would blend the whole 32-bit value and pass through unrelated colours. The
        // animator applies the colour through the view's setBackgroundColor.
        ObjectAnimator.ofObject(callerInfo, "backgroundColor", new ArgbEvaluator(), startColor, endColor)
                .setDuration(300)
                .start();

        // INVISIBLE keeps the answering layout's space in the layout, while GONE removes the dots
        // from it.
        rlPhoneAnswering.setVisibility(View.INVISIBLE);
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
    }

    /**
     * Builds, but does not start, an alpha animation from startAlpha up to fully opaque after
     * startDelay ms; the looping hints pass 0.4, so each arrow pulses from dim to bright rather
     * than vanishing.
     */
    public final ObjectAnimator createAlphaAnimator(View v, float startAlpha, long duration, long startDelay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "alpha", startAlpha, 1).setDuration(duration);
        objectAnimator.setStartDelay(startDelay);
        return objectAnimator;
    }

    /**
     * Same as createAlphaAnimator with a start of 0, so the view fades in from fully transparent.
     */
    public final ObjectAnimator createFadeInAnimator(View v, long duration, long startDelay) {
        return createAlphaAnimator(v, 0, duration, startDelay);
    }

    /**
     * Answers the call; reached from the binding's click listener and, through
     * onTouchPhoneButtons, from ACTION_UP on the answer button.
     */
    @OnClick
    public void onAnswerCallClicked(View v) {
        playAudio();
        // Disabling the button stops Android from passing it further touch events, so a second
        // release cannot answer again.
        v.setEnabled(false);
        // Resetting the base to now makes the chronometer count from 00:00 in place of the
        // incoming-call text set in onCreate; onEndCallClicked later reads this base.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        btnMenuMore.setVisibility(View.VISIBLE);
        // Shown at alpha 0, then faded in over 600 ms after a 600 ms delay.
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlPhoneAnswering.setAlpha(0f);
        rlPhoneAnswering.animate()
                .setStartDelay(600)
                .alpha(1f)
                .setDuration(600)
                .start();

        // Only the dots' visibility changes here; loadingSet keeps looping until onDestroy.
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
        rlIncomingCall.setVisibility(View.INVISIBLE);

        actionsAboveAvatar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IMMERSIVE together with HIDE_NAVIGATION keeps the bar hidden through ordinary touches,
        // so only an edge swipe brings it back; both flags need API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //hide the navigation bar in immersive mode
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.darker_green_note4));
        }

        // setContentView must come before ButterKnife.bind, and bind before any view field is
        // used, because the binding looks the views up in this layout.
        setContentView(R.layout.activity_note4_lolipop_incoming_call);
        ButterKnife.bind(this);

        // Until start() is called, the chronometer shows this text instead of an elapsed time;
        // stop() keeps it from ticking over the text.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        // TextUtils.isEmpty treats null and an empty string alike, so both fall to the blank
        // placeholder picture; the same picture also covers loading and failed loads of a real
        // photo.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions()
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square);
            Glide.with(this)
                    .load(photoUri)
                    .apply(requestOptions)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .into(imgContactImage);
        } else {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            Glide.with(this)
                    .load(R.drawable.com_facebook_profile_picture_blank_square)
                    .placeholder(R.drawable.com_facebook_profile_picture_blank_square)
                    .error(R.drawable.com_facebook_profile_picture_blank_square)
                    .apply(requestOptions)
                    .into(imgContactImage);

        }

        // With no name, the number takes the name line and the number line is cleared, so the
        // number is not shown twice.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            tvContactNumber.setText(contactNumber);
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "Note4LolipopActivity", null);

        // each set restarts itself when finished, so the animations loop
        arrowLeftSet = new AnimatorSet();
        // Each arrow animates from 0.4 to 1 over 1000 ms, starting 200 ms after the previous one.
        // One pass therefore lasts 600 + 1000 = 1600 ms and the brightness sweeps along the row;
        // on restart every arrow drops back to 0.4.
        final float MIN_ALPHA = 0.4f;
        arrowLeftSet.playTogether(
                createAlphaAnimator(ivArrowLeft1, MIN_ALPHA, 1000, 0),
                createAlphaAnimator(ivArrowLeft2, MIN_ALPHA, 1000, 200),
                createAlphaAnimator(ivArrowLeft3, MIN_ALPHA, 1000, 400),
                createAlphaAnimator(ivArrowLeft4, MIN_ALPHA, 1000, 600)
        );
        arrowLeftSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restarting from onAnimationEnd loops the set until onDestroy. AnimatorSet.cancel()
                // also delivers onAnimationEnd, so cancelling alone restarts the loop: onDestroy
                // removes this listener first.
                arrowLeftSet.start();
            }
        });
        arrowLeftSet.start();

        arrowRightSet = new AnimatorSet();
        arrowRightSet.playTogether(
                createAlphaAnimator(ivArrowRight1, MIN_ALPHA, 1000, 0),
                createAlphaAnimator(ivArrowRight2, MIN_ALPHA, 1000, 200),
                createAlphaAnimator(ivArrowRight3, MIN_ALPHA, 1000, 400),
                createAlphaAnimator(ivArrowRight4, MIN_ALPHA, 1000, 600)
        );
        // Same self-restarting loop as the left arrows, stopped the same way in onDestroy.
        arrowRightSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                arrowRightSet.start();
            }
        });
        arrowRightSet.start();

        loadingSet = new AnimatorSet();
        // Dots fade in from 0 over 800 ms with 200 ms staggers, so one pass lasts 400 + 800 = 1200
        // ms, and the dots jump back to transparent on each restart.
        loadingSet.playTogether(
                createFadeInAnimator(loading1, 800, 0),
                createFadeInAnimator(loading2, 800, 200),
                createFadeInAnimator(loading3, 800, 400)
        );
        loadingSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                loadingSet.start();
            }
        });

        loadingSet.start();

        // The more-actions button and the avatar actions stay hidden until the call is answered.
        btnMenuMore.setVisibility(View.INVISIBLE);

        actionsAboveAvatar.setVisibility(View.INVISIBLE);
    }

    /**
     * Refuses the call from a click, from ACTION_UP on the deny button, or from onRingTimeout.
     * Clearing the chronometer text removes the incoming-call label, and hangUp runs last, after
     * the screen has been reset.
     */
    @OnClick
    public void onDenyCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
        rlIncomingCall.setVisibility(View.INVISIBLE);

        btnMenuMore.setVisibility(View.INVISIBLE);

        actionsAboveAvatar.setVisibility(View.INVISIBLE);

        hangUp();
    }

    /**
     * Ends an answered call; reached from the binding's btn_end_call listener. The base passed to
     * endConnectedCall is the elapsedRealtime value stored when the call was answered.
     */
    @OnClick
    public void onEndCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
        btnMenuMore.setVisibility(View.INVISIBLE);
        loading1.setVisibility(View.GONE);
        loading2.setVisibility(View.GONE);
        loading3.setVisibility(View.GONE);
        rlIncomingCall.setVisibility(View.INVISIBLE);
        actionsAboveAvatar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shared touch handler for answer and deny: ACTION_DOWN shows the matching overlay, ACTION_UP
     * performs the action, and every other action, ACTION_CANCEL included, does nothing. Every
     * event is reported as consumed.
     */
    @OnTouch
    public boolean onTouchPhoneButtons(View view, MotionEvent event) {
        final int actionId = event.getAction();

        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
                if (view == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (view == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view == btnAnswer) {
                    onAnswerCallClicked(view);
                } else if (view == btnDeny) {
                    onDenyCallClicked(view);
                }
                break;
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // All three sets are covered, so each of their self-restarting listeners is removed; a set
        // left out of this array would keep looping on the destroyed activity's views.
        for (AnimatorSet set : new AnimatorSet[]{arrowLeftSet, arrowRightSet, loadingSet}) {
            set.removeAllListeners();
            set.cancel();
        }
        super.onDestroy();
    }
}
