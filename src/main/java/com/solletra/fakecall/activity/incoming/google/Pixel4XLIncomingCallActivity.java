/*
 * Runs a simulated incoming-call screen where the user drags one answer button up to answer or
 * down to reject. onCreate fills the caller name, number and photo from base-class fields and
 * starts looping hint animations. onTouchBtnAnswer is the gesture engine: touch-down stops the
 * hints and the ring timer, moves reshape and recolor the button, and release answers, rejects or
 * restores the idle state. animatorSet is the one shared animation handle: startAnimations
 * replaces it and stopAnimations cancels and clears it. Answering starts chronometerDuration,
 * whose base time later goes to endConnectedCall when the end button is pressed.
 */
package com.solletra.fakecall.activity.incoming.google;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.common.helper.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ads.IncomingCallActivity;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Activity that lets the user answer or decline an incoming phone call,
 * similar to Google Pixel 4 XL incoming call screen.
 */
public class Pixel4XLIncomingCallActivity extends IncomingCallActivity {

    /**
     * Looping hint animations while the screen waits for a gesture; null whenever they are
     * stopped.
     */
    public AnimatorSet animatorSet;
    /**
     * Raw screen Y of the last ACTION_DOWN on the answer button; every move and release distance
     * is measured from it.
     */
    public float touchStartY = 0;
    /**
     * Added to each raw Y before it is compared with touchStartY; it starts at 0 and nothing in
     * this class changes it.
     */
    public float dragOffset = 0;

    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;
    @BindView(R.id.root_layout)
    public ScrimInsetsFrameLayout rootLayout;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactName2)
    public TextView tvContactName2;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;
    @BindView(R.id.imgContactImage2)
    public CircleImageView imgContactImage2;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.layout_calling)
    public ConstraintLayout layoutCalling;
    @BindView(R.id.fabAnswerCall)
    public CardView btnAnswer;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;
    @BindView(R.id.call_info)
    public ConstraintLayout callInfo;

    @BindView(R.id.tv_swipe_up_to_answer)
    public TextView tvSwipeUpToAnswer;
    @BindView(R.id.tv_swipe_down_to_reject)
    public TextView tvSwipeDownToReject;
    @BindView(R.id.iv_wallpaper)
    public ImageView ivBackground;
    @BindView(R.id.overlay_color)
    public View overlay;
    @BindView(R.id.iv_phone_answer)
    public ImageView ivPhone;

    /**
     * Ringing ran out unanswered, so it is handled the same way as a swipe-down reject.
     */
    @Override
    public void onRingTimeout() {
        showEndedCallState();
    }

    /**
     * Only stops the clock, the hint animations and the swipe controls; unlike showEndedCallState
     * it does not call hangUp.
     */
    @Override
    public void onCallEnded() {
        chronometerDuration.stop();

        stopAnimations();

        btnAnswer.setVisibility(View.GONE);
        tvSwipeDownToReject.setVisibility(View.GONE);
        tvSwipeUpToAnswer.setVisibility(View.GONE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window flags go on before setContentView, so the layout is inflated edge to edge
        // with the navigation bar hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
        setContentView(R.layout.activity_pixel_4xl_incoming_call);
        ButterKnife.bind(this);

        // The same photo goes into both avatar views. Without a photo the first avatar is hidden,
        // not removed, so the layout keeps its space, and the second shows a default icon.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            Glide
                    .with(this)
                    .load(photoUri)
                    .apply(requestOptions)
                    .into(imgContactImage);

            Glide
                    .with(this)
                    .load(photoUri)
                    .apply(requestOptions)
                    .into(imgContactImage2);
            imgContactImage.setVisibility(View.VISIBLE);
        } else {
            imgContactImage.setVisibility(View.INVISIBLE);
            imgContactImage2.setImageResource(R.drawable.ic_account_circle_hite_24dp);
        }

        // An unknown caller shows the "unknown number" label as the main name and the raw number
        // in the other two views. A known caller shows the name twice and a label before the
        // number, which is contactType or "mobile" if that is empty, followed by a space.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
            tvContactName2.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            tvContactName2.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "), contactNumber, tvContactNumber);
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }

        // Hints start only after ButterKnife.bind, because the animators target the bound views.
        startAnimations();
        analytics.setCurrentScreen(this, "Pixel4XLIncomingCallActivity",
                null);

    }


    /**
     * The view is disabled first so a second tap cannot end the call again. The chronometer base,
     * set when the call was answered, is passed on so the call length can be worked out.
     */
    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
        btnEndCall.setVisibility(View.GONE);
    }

    /**
     * Returns true for every event so the button keeps getting MOVE, UP and CANCEL after DOWN. A
     * negative distance means the drag is upward, toward answering.
     */
    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(R.id.fabAnswerCall)
    boolean onTouchBtnAnswer(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The looping animator also drives btnAnswer's translationY, so it must be
                // cancelled before the drag sets that value. The ring timer is cancelled so
                // ringing cannot time out mid-gesture.
                stopAnimations();
                tvSwipeUpToAnswer.setVisibility(View.GONE);
                tvSwipeDownToReject.setVisibility(View.GONE);

                cancelRingTimer();

                touchStartY = event.getRawY();
                btnAnswer.setScaleX(1);
                btnAnswer.setScaleY(1);
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = event.getRawY() + dragOffset;
                float distanceY = newY - touchStartY;

                // Upward travel is capped at 250 px, and downward travel is not capped.
                btnAnswer.setTranslationY(Math.max(distanceY, -250));
                // Scale shrinks by distance/240 and stops at 0.7, so alpha runs from 0.8 down to
                // 0.5. For example, a distance of -48 gives 1 - 0.2 = 0.8 for scale and 0.6 for
                // alpha.
                float scale = 1 - Math.min(Math.abs(distanceY) / 240, 0.3f);
                float alpha = scale - 0.2f < 0 ? 0 : scale - 0.2f;

                callInfo.setScaleX(scale);
                callInfo.setScaleY(scale);
                callInfo.setAlpha(alpha);

                // Color progress reaches 1 at 200 px in either direction. For example, a distance
                // of 100 gives 0.5.
                float differenceInPercentage = distanceY / 200;
                float percentage = Math.min(Math.abs(differenceInPercentage), 1);

                // Dragging down turns the handset up to 135 degrees (100 px gives 67.5), blends
                // the card from white toward red and tints the icon white.
                if (distanceY > 0) {
                    ivPhone.setRotation(Math.min(differenceInPercentage * 135, 135));
                    int color = ColorUtils.blendARGB(
                            Color.WHITE,
                            Color.parseColor("#e53935"),
                            percentage);

                    btnAnswer.setCardBackgroundColor(color);

                    ColorStateList stateList = new ColorStateList(
                            new int[][]{new int[]{android.R.attr.state_enabled}},
                            new int[]{Color.WHITE}
                    );

                    ImageViewCompat.setImageTintList(ivPhone, stateList);
                } else {
                    int color = ColorUtils.blendARGB(
                            Color.WHITE,
                            ContextCompat.getColor(this, R.color.green700),
                            percentage);

                    btnAnswer.setCardBackgroundColor(color);

                    ColorStateList stateList = new ColorStateList(
                            new int[][]{new int[]{android.R.attr.state_enabled}},
                            new int[]{
                                    ColorUtils.blendARGB(
                                            ContextCompat.getColor(this, R.color.green700),
                                            Color.WHITE,
                                            percentage
                                    )
                            }
                    );

                    ImageViewCompat.setImageTintList(ivPhone, stateList);
                }
                break;

            case MotionEvent.ACTION_UP:
                // The hints are made visible again on every release; the reject path hides them
                // again inside showEndedCallState.
                tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                tvSwipeDownToReject.setVisibility(View.VISIBLE);

                newY = event.getRawY() + dragOffset;
                distanceY = newY - touchStartY;

                // Answering needs more than 220 px of upward travel and rejecting needs more than
                // 180 px downward. Anything shorter, such as -200 or 150, falls through to the
                // restore branch.
                if (distanceY < 0 && Math.abs(distanceY) > 220) {

                    playAudio();

                    // The chronometer counts from the moment of answering, and this base is what
                    // onEndCallClicked later reports.
                    chronometerDuration.setBase(SystemClock.elapsedRealtime());
                    chronometerDuration.start();

                    rlPhoneAnswering.setVisibility(View.VISIBLE);
                    layoutCalling.setVisibility(View.GONE);


                } else if (distanceY > 0 && distanceY > 180) {
                    showEndedCallState();
                } else {
                    // Undoes every effect of the drag: rotation, translation, card color, callInfo
                    // scale and alpha, and the green icon tint. It then restarts the ring timer
                    // and hints that ACTION_DOWN stopped.
                    tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                    tvSwipeDownToReject.setVisibility(View.VISIBLE);

                    ivPhone.animate()
                            .rotation(0)
                            .setDuration(300)
                            .start();

                    btnAnswer.animate()
                            .translationY(0)
                            .setDuration(200)
                            .start();

                    btnAnswer.setCardBackgroundColor(Color.WHITE);

                    CommonUtils.animateView(callInfo, 1,
                            1, 1)
                            .setDuration(300)
                            .start();

                    ColorStateList stateList = new ColorStateList(
                            new int[][]{new int[]{android.R.attr.state_enabled}},
                            new int[]{ContextCompat.getColor(this, R.color.green700)}
                    );

                    ImageViewCompat.setImageTintList(ivPhone, stateList);

                    startRingTimer();
                    startAnimations();
                }
                break;
            // A cancelled gesture, for example one taken over by a parent view, restores the idle
            // state exactly as a short release does.
            case MotionEvent.ACTION_CANCEL:
                tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
                tvSwipeDownToReject.setVisibility(View.VISIBLE);

                ivPhone.animate()
                        .rotation(0)
                        .setDuration(300)
                        .start();

                btnAnswer.animate()
                        .translationY(0)
                        .setDuration(200)
                        .start();

                btnAnswer.setCardBackgroundColor(Color.WHITE);

                CommonUtils.animateView(callInfo, 1,
                        1, 1)
                        .setDuration(300)
                        .start();

                ColorStateList stateList = new ColorStateList(
                        new int[][]{new int[]{android.R.attr.state_enabled}},
                        new int[]{ContextCompat.getColor(this, R.color.green700)}
                );

                ImageViewCompat.setImageTintList(ivPhone, stateList);

                startRingTimer();
                startAnimations();
                break;
        }
        return true;
    }


    /**
     * Builds a new set every time, so any earlier set should be stopped first or two would drive
     * the same views. All four loops last 2000 ms and repeat forever until cancelled.
     */
    public final void startAnimations() {
        animatorSet = new AnimatorSet();
        // The answer button and its hint rise 170 px and return together, while the reject hint
        // fades out and back in the same cycle.
        ObjectAnimator translateAnswer = ObjectAnimator.ofFloat(btnAnswer, "translationY", 0f, -170, 0f);
        translateAnswer.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnswer.setDuration(2000);
        translateAnswer.setRepeatCount(ObjectAnimator.INFINITE);
        translateAnswer.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator translateAnswerHint = ObjectAnimator.ofFloat(tvSwipeUpToAnswer, "translationY", 0f, -170f, 0f);
        translateAnswerHint.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnswerHint.setDuration(2000);
        translateAnswerHint.setRepeatCount(ObjectAnimator.INFINITE);
        translateAnswerHint.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator alphaRejectHint = ObjectAnimator.ofFloat(tvSwipeDownToReject, "alpha", 1f, 0f, 1f);
        alphaRejectHint.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaRejectHint.setDuration(2000);
        alphaRejectHint.setRepeatCount(ObjectAnimator.INFINITE);
        alphaRejectHint.setRepeatMode(ObjectAnimator.RESTART);

        // Rocks the answer button between -5 and +5 degrees many times within each 2-second cycle.
        ObjectAnimator wobbleAnimator = ObjectAnimator.ofFloat(btnAnswer, "rotation", 0, -5, 5, -5, 5, -5, 5,
                -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5)
                .setDuration(2000);
        wobbleAnimator.setStartDelay(0);
        wobbleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        wobbleAnimator.setRepeatMode(ObjectAnimator.RESTART);

        animatorSet.playTogether(
                translateAnswer, wobbleAnimator, translateAnswerHint, alphaRejectHint
        );
        animatorSet.start();
    }

    /**
     * Shared by the ring timeout and the swipe-down reject. It ends the call through hangUp and
     * removes the swipe controls so no further gesture can start.
     */
    public void showEndedCallState() {
        stopAnimations();
        hangUp();

        chronometerDuration.stop();

        btnAnswer.setVisibility(View.GONE);
        tvSwipeDownToReject.setVisibility(View.GONE);
        tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    /**
     * Safe to call repeatedly or when nothing is running. Cancelled animators leave views where
     * they were, so callers that need a reset set the values themselves.
     */
    public final void stopAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = null;
    }

    /**
     * Switches the speakerphone to the opposite of its current state each time.
     */
    @OnClick(R.id.btn_speaker)
    void onSpeakerClicked() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    @Override
    public void onDestroy() {
        // The loops repeat forever, so they are cancelled before the activity is torn down.
        stopAnimations();
        super.onDestroy();
    }
}
