/*
 * Runs a simulated incoming-call screen through its ringing, answered and ended stages. onCreate
 * fills in the caller's name and number, sets a background gradient from the inherited colors,
 * per-device presets or the contact photo's palette, and starts pulsing rings behind the answer
 * and deny buttons. Touches on those buttons stop the pulses and, on release, run
 * onAnswerCallClicked, which starts the duration timer and animates to the in-call layout, or
 * onDenyCallClicked. onCallEnded swaps in an end-call fragment built from the contact fields and
 * timer text. backgroundColor is written by applyGradient and painted onto the root once the
 * answer ripple finishes.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import app.ads.IncomingCallActivity;
import app.ads2.AppUtils;
import com.common.helper.util.CommonUtils;
import app.util.PrefsHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.GlidePalette;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.fragment.EndCallOneUi2Fragment;
import com.solletra.fakecall.view.RadialGradientLayout;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class OneUi2IncomingCallActivity extends IncomingCallActivity {
    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.rlPhoneAnswering)
    public RelativeLayout rlPhoneAnswering;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.root_layout)
    public ScrimInsetsFrameLayout rootLayout;
    @BindView(R.id.rootLayoutGradient)
    public RadialGradientLayout rootLayoutGradient;
    @BindView(R.id.bg_fab_answer)
    public ImageView ivOverlayAnswer;
    @BindView(R.id.bg_fab_deny)
    public ImageView ivOverlayDeny;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.icon_speaker)
    public SquaredImageView ivSpeaker;
    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;
    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;
    @BindView(R.id.iv_circle_ripple)
    public ImageView ivRippleCircle;
    @BindView(R.id.cardview_send_message)
    public CardView cardview_send_message;
    @BindView(R.id.deny_animation)
    public ImageView ivDenyAnimation;
    @BindView(R.id.answer_animation)
    public ImageView ivAnswerAnimation;
    public AnimationDrawable backgroundAnimation;
    /**
     * Color painted on the root when the answer ripple finishes. applyGradient sets it to the
     * gradient end color, including a later palette-derived one, so the in-call background matches
     * the last gradient shown.
     */
    public int backgroundColor;

    /**
     * Treats an unanswered ring as a decline. Passing btnDeny makes the deny path disable that
     * button exactly as a tap would, then clear the timer text and hang up.
     */
    @Override
    public void onRingTimeout() {
        onDenyCallClicked(btnDeny);
    }

    /**
     * The photo key is added only for a non-null photoUri, so the fragment can tell a missing
     * photo apart. The other keys are always put, even when their values are null.
     */
    @Override
    public void onCallEnded() {
        Fragment endCallOneUi2Fragment = new EndCallOneUi2Fragment();

        Bundle bundle = new Bundle();
        if (photoUri != null) {
            bundle.putString("PHOTO_URI_KEY", photoUri);
        }
        bundle.putString("CONTACT_NAME_KEY", contactName);
        bundle.putString("CONTACT_NUMBER_KEY", contactNumber);
        bundle.putString("CONTACT_TYPE_KEY", contactType);
        bundle.putString("CONTACT_LABEL_KEY", contactLabel);
        // Captures the chronometer's current text: the frozen duration such as 01:05 after
        // onEndCallClicked stopped it, the empty string after onDenyCallClicked, or the
        // incoming-call label from onCreate if neither ran.
        bundle.putString("TIME_CALL", chronometerDuration.getText().toString());

        endCallOneUi2Fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, endCallOneUi2Fragment);
        fragmentTransaction.commit();
    }

    /**
     * The end color is also set on the root behind the gradient, because onAnswerCallClicked hides
     * rootLayoutGradient and the root's own color is what stays visible. Example: applyGradient(A,
     * B) shows a radial gradient from A to B, makes the root solid B and sets backgroundColor to
     * B.
     */
    public final void applyGradient(int startColorInt, int endColorInt) {
        rootLayoutGradient.setColors(new int[]{startColorInt, endColorInt});
        rootLayout.setBackgroundColor(endColorInt);
        backgroundColor = endColorInt;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 19 and later the window may lay out past the system bars and hides the navigation
        // bar in immersive mode, so the gradient covers the whole display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_oneui2_incoming_call);
        ButterKnife.bind(this);

        backgroundColor = PrefsHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.s10_end_color));

        // With no photo URI the avatar keeps its layout image and no palette callback is set up,
        // so only the inherited or preset gradient applies.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(photoUri)
                    .apply(requestOptions);

            GlidePalette<Drawable> glidePalette = GlidePalette.with(photoUri);
            glidePalette.intoCallBack(palette -> {
                // The Color.WHITE and Color.GRAY starting values mean "no swatch found". The gradient is
                // replaced only when at least one swatch produced a color. Whenever this callback
                // runs, its colors win over the gradient set by the applyGradient call below.
                if (palette != null && isGradientAvatarEnabled()) {
                    int startColorInt = Color.WHITE;
                    if (palette.getVibrantSwatch() != null) {
                        startColorInt = palette.getVibrantColor(Color.WHITE);
                    }

                    int endColorInt = Color.GRAY;
                    if (palette.getDominantSwatch() != null) {
                        endColorInt = palette.getDominantColor(Color.GRAY);
                    }

                    // Example: no vibrant swatch and a dominant color D give a white-to-D
                    // gradient. A vibrant color of exactly white with no dominant swatch looks
                    // like no swatch at all, so the earlier gradient stays.
                    if (startColorInt != Color.WHITE || endColorInt != Color.GRAY) {
                        applyGradient(startColorInt, endColorInt);
                    }
                }
            });

            requestBuilder.listener(glidePalette)
                    .into(imgContactImage);
        }

        // With no contact name, the number takes the name line and the second line is blanked.
        // Otherwise the second line gets a prefix of the contact type, or the localized mobile
        // label when the type is empty, plus a space, which CommonUtils.appendAndSetText combines
        // with the number.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "), contactNumber, tvContactNumber);
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }

        // When the custom gradient is off, four known deviceId values select preset colors. Any
        // other id leaves gradientStartColor and gradientEndColor as inherited.
        if (!isGradientEnabled()) {
            if (deviceId == 1011) {
                gradientStartColor = ContextCompat.getColor(this, R.color.s10_start_color);
                gradientEndColor = ContextCompat.getColor(this, R.color.s10_end_color);
            } else if (deviceId == 1014) {
                gradientStartColor = -10453621;
                gradientEndColor = -26624;
            } else if (deviceId == 1013) {
                gradientStartColor = -5552196;
                gradientEndColor = -13022805;
            } else if (deviceId == 1012) {
                gradientStartColor = -16615491;
                gradientEndColor = -16540699;
            }
        }
        // Runs on every path, so backgroundColor leaves onCreate as gradientEndColor. That
        // replaces the preference value read above, unless the palette callback replaces it again
        // later.
        applyGradient(gradientStartColor, gradientEndColor);

        // While ringing, the chronometer is only a text label. Stopping it keeps it from writing
        // an elapsed time over the label until onAnswerCallClicked resets its base and starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        ivAnswerAnimation.setVisibility(View.VISIBLE);
        ivDenyAnimation.setVisibility(View.VISIBLE);

        // One Animation instance drives both views, so the two pulses stay in step. REVERSE with
        // INFINITE scales up and back down until onAnswerOrDenyTouched clears it.
        Animation pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_infinitive);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        ivAnswerAnimation.startAnimation(pulseAnimation);
        ivDenyAnimation.startAnimation(pulseAnimation);

        firebaseAnalytics.setCurrentScreen(this, "OneUi2.0IncomingCallActivity", null);

    }

    /**
     * Every touch event on either button, moves included, stops and hides both pulse rings. DOWN
     * shows the touched button's pressed overlay. UP runs the matching click handler wherever the
     * finger lifts, since its position is not checked. Other actions do nothing more.
     */
    @OnTouch({R.id.fabAnswerCall, R.id.fabDenyCall})
    public boolean onAnswerOrDenyTouched(View view, MotionEvent motionEvent) {
        ivAnswerAnimation.clearAnimation();
        ivAnswerAnimation.setVisibility(View.INVISIBLE);
        ivDenyAnimation.clearAnimation();
        ivDenyAnimation.setVisibility(View.INVISIBLE);
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                if (view == btnAnswer) {
                    onAnswerCallClicked(view);
                } else if (view == btnDeny) {
                    onDenyCallClicked(view);
                }
            }
        } else if (view == btnAnswer) {
            ivOverlayAnswer.setVisibility(View.VISIBLE);
        } else if (view == btnDeny) {
            ivOverlayDeny.setVisibility(View.VISIBLE);
        }
        return true;
    }

    /**
     * Disabling the button keeps a repeat from restarting the timer. Setting the base to now
     * before start makes the chronometer count from 00:00. The contact block slides up and the
     * buttons cross-fade within 600 ms, the call options fade in from 400 ms to 1000 ms, and the
     * ripple spreads over 1200 ms.
     */
    @OnClick({R.id.fabAnswerCall})
    public void onAnswerCallClicked(View view) {

        playAudio();

        view.setEnabled(false);

        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        ivOverlayAnswer.setVisibility(View.INVISIBLE);

        rootLayoutGradient.clearAnimation();
        rootLayoutGradient.setVisibility(View.INVISIBLE);

        cardview_send_message.setVisibility(View.INVISIBLE);
        tvSendMessage.setVisibility(View.INVISIBLE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        gridCallOptions.setAlpha(0f);
        gridCallOptions.animate()
                .alpha(1f)
                .setDuration(600)
                .setStartDelay(400)
                .start();

        // Scale is relative to the circle's own laid-out size, so a 40 dp circle grows to 1000 dp
        // across before the end listener removes it with GONE.
        ivRippleCircle.animate()
                .scaleX(25)
                .scaleY(25)
                .setDuration(1200)
                .setListener(new Animator.AnimatorListener() {
                    public void onAnimationEnd(Animator animator) {
                        if (backgroundAnimation != null && backgroundAnimation.isRunning()) {
                            backgroundAnimation.stop();
                        }
                        rootLayout.setBackgroundColor(backgroundColor);
                        ivRippleCircle.setVisibility(View.GONE);
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    public void onAnimationStart(Animator animator) {
                    }
                })
                .start();

        // translationYBy moves relative to the current offset, so each of the three views rises
        // the same 32 dp in 600 ms and they keep their spacing.
        imgContactImage.animate()
                .translationYBy(AppUtils.dpToPx(-32, this))
                .setDuration(600)
                .start();
        tvContactName.animate()
                .translationYBy(AppUtils.dpToPx(-32, this))
                .setDuration(600)
                .start();
        tvContactNumber.animate()
                .translationYBy(AppUtils.dpToPx(-32, this))
                .setDuration(600)
                .start();

        // Made visible at zero alpha so it fades in over the same 500 ms in which answer and deny
        // fade out.
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0f);

        btnAnswer.animate()
                .alpha(0f)
                .setDuration(500)
                .start();
        // The faded deny button stays laid out over the in-call screen: disabled, a touch there
        // can no longer decline the connected call.
        btnDeny.setEnabled(false);
        btnDeny.animate()
                .alpha(0f)
                .setDuration(500)
                .start();
        btnEndCall.animate()
                .alpha(1f)
                .setDuration(500)
                .start();
    }

    /**
     * Also reached from onRingTimeout. Clearing the chronometer text means onCallEnded, if it
     * follows, passes the fragment an empty duration.
     */
    @OnClick({R.id.fabDenyCall})
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);

        chronometerDuration.stop();
        chronometerDuration.setText("");

        hangUp();
    }

    /**
     * Stopping first freezes the shown duration for onCallEnded. The base handed on is the
     * elapsedRealtime value set when the call was answered, so the receiver can measure the call
     * length from it.
     */
    @OnClick({R.id.fabEndCall})
    public void onEndCallClicked(View view) {
        view.setEnabled(false);

        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
