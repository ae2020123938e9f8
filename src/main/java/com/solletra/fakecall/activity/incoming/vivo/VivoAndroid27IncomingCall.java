/*
 * Shows a full-screen imitation incoming call where the user drags a ring onto an end-call or
 * answer target instead of tapping a button. onCreate binds the layout, starts the ripple and two
 * looping dot animations, fills in the caller name and a background, and sets the chronometer to
 * the incoming-call text. onRingHolderTouched pauses those animations on press and moves the ring
 * with the finger. On release it ends the call, answers it by starting the chronometer and
 * swapping panels, or restores the idle state and restarts the ring timer. The chronometer text
 * also acts as shared state: showCallEnded reads it to tell an unanswered call from an answered
 * one.
 */
package com.solletra.fakecall.activity.incoming.vivo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import app.ads.IncomingCallActivity;
import com.common.helper.util.CommonUtils;
import app.util.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import timber.log.Timber;

public class VivoAndroid27IncomingCall extends IncomingCallActivity {

    @BindView(R.id.root_layout)
    public ScrimInsetsFrameLayout rootLayout;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout layoutCalling;
    @BindView(R.id.fabAnswerCall)
    public ImageView btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageView btnDeny;
    @BindView(R.id.holder)
    public ImageView ivHolder;
    @BindView(R.id.rippleHolder)
    public RippleBackground rippleBackground;
    @BindView(R.id.ringContainer)
    public RelativeLayout ringContainer;
    @BindView(R.id.ringEndCallContainer)
    public RelativeLayout ringEndCallContainer;
    @BindView(R.id.ringAnswerContainer)
    public RelativeLayout ringAnswerContainer;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.bg_incoming_call)
    public ImageView ivBackground;
    @BindView(R.id.overlay)
    public ImageView ivOverlay;
    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;
    /**
     * End-call dots in list order; animateDots gives earlier entries a higher final alpha and a
     * shorter start delay.
     */
    @BindViews({R.id.dot1, R.id.dot2, R.id.dot3})
    public List<ImageView> endCallDots;
    /**
     * Answer dots are bound in the order dot7, dot5, dot6, so dot7 animates first and brightest.
     */
    @BindViews({R.id.dot7, R.id.dot5, R.id.dot6})
    public List<ImageView> answerDots;

    /**
     * Both sets are created in onCreate before animateDots runs, and the touch handler and
     * onDestroy use them directly, so they must exist before any touch arrives.
     */
    public AnimatorSet answerAnimator;
    public AnimatorSet endCallAnimator;


    /**
     * Handles the drag gesture on the ring and always returns true, so the container keeps
     * receiving the MOVE and UP events of the same gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @OnTouch(R.id.ringContainer)
    boolean onRingHolderTouched(View ringContainer, MotionEvent event) {
        Timber.d("onTouched");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                /* pause dots animations */
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    answerAnimator.pause();
                    endCallAnimator.pause();
                } else {
                    answerAnimator.cancel();
                    endCallAnimator.cancel();
                }
                for (ImageView view : answerDots) {
                    view.setVisibility(View.GONE);
                }
                for (ImageView view : endCallDots) {
                    view.setVisibility(View.GONE);
                }

                rippleBackground.stopRippleAnimation();
                rippleBackground.setVisibility(View.GONE);
                ivHolder.setVisibility(View.GONE);

                // The ring shows at half alpha while held, and the ring timer is stopped so the
                // call cannot time out mid-drag.
                this.ringContainer.setAlpha(0.5f);
                cancelRingTimer();


                // The raw screen Y of the press anchors the drag, and MOVE measures its offset
                // from here.
                touchStartY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();

                // Pressing at raw Y 900 and moving to 1100 with a start translation of 0 gives
                // translationY 200, so the ring follows the finger vertically only.
                float newY = ringStartTranslationY + (event.getRawY() - touchStartY);
                this.ringContainer.setTranslationY(newY);

                // Hit tests compare raw screen coordinates with each target's on-screen bounds;
                // the hovered target is lit at half alpha and the ring is hidden, otherwise only
                // the ring shows.
                if (isPointInView(ringEndCallContainer, x, y)) {
                    ringEndCallContainer.setAlpha(0.5f);
                    ringAnswerContainer.setAlpha(0f);
                    this.ringContainer.setAlpha(0f);
                } else if (isPointInView(ringAnswerContainer, x, y)) {
                    ringEndCallContainer.setAlpha(0f);
                    ringAnswerContainer.setAlpha(0.5f);
                    this.ringContainer.setAlpha(0f);
                } else {
                    this.ringContainer.setAlpha(0.5f);
                    ringEndCallContainer.setAlpha(0f);
                    ringAnswerContainer.setAlpha(0f);
                }
                break;

            case MotionEvent.ACTION_UP:

                x = event.getRawX();
                y = event.getRawY();

                // The release position decides the outcome, using the same hit tests as MOVE.
                if (isPointInView(ringEndCallContainer, x, y)) {
                    showCallEnded();
                } else if (isPointInView(ringAnswerContainer, x, y)) {
                    playAudio();
                    // Basing the chronometer on the current time makes it count from 00:00, and it
                    // replaces the incoming-call text that showCallEnded checks for.
                    chronometerDuration.setBase(SystemClock.elapsedRealtime());
                    chronometerDuration.start();
                    rlPhoneAnswering.setVisibility(View.VISIBLE);
                    layoutCalling.setVisibility(View.GONE);

                } else {
                    // Released outside both targets: the ring snaps back, and the idle ripple, the
                    // dots and the ring timer return.
                    this.ringContainer.setAlpha(0f);
                    this.ringContainer.setTranslationY(0f);
                    ivHolder.setVisibility(View.VISIBLE);
                    rippleBackground.setVisibility(View.VISIBLE);
                    rippleBackground.startRippleAnimation();

                    /* resume dots animation */
                    resumeAnimations();
                    startRingTimer();
                }


                break;
            // A cancelled gesture gets the same restore as a release outside the targets.
            case MotionEvent.ACTION_CANCEL:
                resumeAnimations();
                this.ringContainer.setAlpha(0f);
                this.ringContainer.setTranslationY(0f);
                ivHolder.setVisibility(View.VISIBLE);
                rippleBackground.setVisibility(View.VISIBLE);
                rippleBackground.startRippleAnimation();
                startRingTimer();
                break;
        }

        return true;
    }

    /**
     * touchStartY is set on each press; ringStartTranslationY is added to the drag offset as the
     * ring's base position.
     */
    public float touchStartY = 0, ringStartTranslationY = 0;

    /**
     * Builds one looping set of fade-ins for a dot list: dot i fades from 0 to 1 - 0.3i over 800 -
     * 150i ms after a delay of 300i ms. For three dots that is 0 to 1 over 800 ms from 0, 0 to 0.7
     * over 650 ms from 300, and 0 to 0.4 over 500 ms from 600, so the set ends at 1100 ms and the
     * listener starts it again.
     */
    public final void animateDots(final List<ImageView> dots, final AnimatorSet animatorSet) {
        final ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < dots.size(); i++) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(dots.get(i), "alpha", 0f, 1f - i * 0.3f)
                    .setDuration(800 - i * 150);
            animator.setStartDelay(i * 300);
            animators.add(animator);

        }
        animatorSet.playTogether(animators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // loop the dots animation
                animatorSet.start();
            }
        });
        animatorSet.start();
    }


    /**
     * getDrawingRect gives the view's bounds in its own coordinates, and offsetting them by
     * getLocationOnScreen moves them into screen space to match raw MotionEvent coordinates; the
     * point is truncated to int, and contains includes the left and top edges but excludes the
     * right and bottom.
     */
    public final boolean isPointInView(View view, float x, float y) {
        Rect bounds = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(bounds);
        view.getLocationOnScreen(location);
        bounds.offset(location[0], location[1]);
        return bounds.contains((int) x, (int) y);
    }


    @Override
    public void onRingTimeout() {
        showCallEnded();
    }

    @Override
    public void onCallEnded() {
        chronometerDuration.stop();
    }

    @OnClick(R.id.btn_speaker)
    void onSpeakerClicked() {
        // Toggles speakerphone, then reads the state back, so the selected flag and the tint
        // follow what the audio manager reports.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());

        ivSpeaker.setSelected(audioManager.isSpeakerphoneOn());

        // A single enabled state maps to one colour: green when speakerphone is on, white when it
        // is off.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled} // enabled
        };

        if (ivSpeaker.isSelected()) {
            int[] colors = new int[]{
                    Color.GREEN
            };

            ColorStateList tintList = new ColorStateList(states, colors);

            ivSpeaker.setSupportImageTintList(tintList);
        } else {
            int[] colors = new int[]{
                    Color.WHITE
            };

            ColorStateList tintList = new ColorStateList(states, colors);

            ivSpeaker.setSupportImageTintList(tintList);
        }

    }

    /**
     * Ends the call and rewrites the chronometer text. If it still shows the incoming-call string,
     * the call was never answered and only the call-ended string is shown; otherwise the elapsed
     * time is kept, so 00:42 becomes the call-ended string followed by 00:42.
     */
    public void showCallEnded() {
        hangUp();
        this.chronometerDuration.stop();
        if (chronometerDuration.getText().toString().equalsIgnoreCase(getString(R.string
                .incoming_call))) {
            this.chronometerDuration.setText(getString(R.string.call_ended));
        } else {
            this.chronometerDuration.setText(getString(R.string.call_ended) + " " +
                    this.chronometerDuration.getText());
        }

        // Red text and hidden incoming buttons mark the ended state.
        this.chronometerDuration.setTextColor(ContextCompat.getColor(VivoAndroid27IncomingCall
                .this, R.color.red));
        this.layoutCalling.setVisibility(View.GONE);
    }

    /**
     * Shows again the dots that the touch handler hid, then continues their animation sets.
     */
    public final void resumeAnimations() {
        /* resume dots animation */
        for (ImageView view : answerDots) {
            view.setVisibility(View.VISIBLE);
        }
        for (ImageView view : endCallDots) {
            view.setVisibility(View.VISIBLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            answerAnimator.resume();
            endCallAnimator.resume();
        } else {
            answerAnimator.start();
            endCallAnimator.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and later the window may draw under the system bars, and the navigation bar is
        // hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_vivo_android27_incoming_call);

        // Binding must follow setContentView because it looks up views in the inflated layout, and
        // every later step here uses bound fields.
        ButterKnife.bind(this);

        rippleBackground.startRippleAnimation();

        // The sets are created here, before animateDots starts them and before any touch can reach
        // the ring.
        this.endCallAnimator = new AnimatorSet();
        this.answerAnimator = new AnimatorSet();

        this.animateDots(endCallDots, endCallAnimator);
        this.animateDots(answerDots, answerAnimator);


        // An empty or null name falls back to the unknown-number string.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
        } else {
            tvContactName.setText(contactName);
        }

        // A contact photo becomes the background with the overlay hidden. Without one, the overlay
        // shows over a blurred custom image when that preference is on and the wallpaper
        // preference is off, and over the blurred device wallpaper otherwise.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions().placeholder(R.color.black).error(R.color.black);

            Glide.with(this).load(photoUri).apply(requestOptions).into(ivBackground);
            ivBackground.setVisibility(View.VISIBLE);
            ivOverlay.setVisibility(View.GONE);
        } else {
            ivOverlay.setVisibility(View.VISIBLE);
            if (PrefsHelper.getBoolean("use_image_as_background_enabled",
                    false) && !PrefsHelper.getBoolean("use_wallpaper_as_background",
                    false)) {
                String imagePath = PrefsHelper.getString("image_path_background", "");
                PrefsHelper.with(this)
                        .load(imagePath)
                        .transform(new BlurTransformation(25, 10))
                        .into(ivBackground);
            } else {
                Glide.with(this)
                        .load(WallpaperManager.getInstance(this).getDrawable())
                        .transform(new BlurTransformation(25, 10))
                        .into(ivBackground);
            }
        }


        // Set last so the chronometer starts out showing the incoming-call label, which
        // showCallEnded later uses to detect an unanswered call.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();


    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View v) {
        // Disabling the button stops a second tap from ending the call again.
        v.setEnabled(false);

        chronometerDuration.stop();
        // The chronometer base set when the call was answered is passed on to endConnectedCall.
        endConnectedCall(chronometerDuration.getBase());

        // INVISIBLE keeps the button's layout space so the rest of the answering panel does not
        // shift, and the dimmed panel marks the call as ended.
        btnEndCall.setVisibility(View.INVISIBLE);
        rlPhoneAnswering.setAlpha(0.5f);
    }

    @Override
    public void onDestroy() {
        // The restart listeners go first: cancel() delivers onAnimationEnd, which would start
        // each set again.
        answerAnimator.removeAllListeners();
        answerAnimator.cancel();
        endCallAnimator.removeAllListeners();
        endCallAnimator.cancel();
        rippleBackground.stopRippleAnimation();
        super.onDestroy();
    }


}
