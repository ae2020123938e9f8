package com.solletra.fakecall.activity.incoming.samsung;

import android.graphics.Color;
import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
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
import com.solletra.fakecall.fragment.EndCallFragment;
import com.solletra.fakecall.view.LinearGradientLayout;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

public class Note9IncomingCallActivity extends IncomingCallActivity {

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
    @BindView(R.id.arrow_right)
    public ImageView ivArrowAnswer;
    @BindView(R.id.arrow_left)
    public ImageView ivArrowDeny;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;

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

    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;
    @BindView(R.id.iv_circle_ripple)
    public ImageView ivRippleCircle;

    @BindView(R.id.rootLayoutGradient)
    public LinearGradientLayout rootLayoutGradient;
    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;

    /**
     * Root background once the answer ripple finishes. It is read from the "gradient_end_color"
     * preference and falls back to note9_end_color.
     */
    public int answeredBackgroundColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, so the whole full-screen setup is
        // gated on KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final Window window = getWindow();
            // Lets the layout draw under the status and navigation bars. The navigation bar is
            // then hidden in immersive mode.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decor = getWindow().getDecorView();
            int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decor.setSystemUiVisibility(flags);
        }

        setContentView(R.layout.activity_note9_incoming_call);
        // Must run after setContentView: the bound view fields are null until then, and every step
        // below uses them.
        ButterKnife.bind(this);

        this.answeredBackgroundColor = PrefsHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.note9_end_color));

        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(photoUri)
                    .apply(requestOptions);
            GlidePalette<Drawable> paletteRequest = GlidePalette.with(photoUri);
            paletteRequest.intoCallBack(palette -> {
                if (palette != null && isGradientAvatarEnabled()) {
                    // Color.WHITE and Color.GRAY are "not found" sentinels. Colors are applied only if the
                    // palette changed at least one of them; a missing side is still passed on as
                    // its sentinel.
                    int startColor = Color.WHITE;
                    if (palette.getVibrantSwatch() != null) {
                        startColor = palette.getVibrantColor(Color.WHITE);
                    }
                    int endColor = Color.GRAY;
                    if (palette.getDominantSwatch() != null) {
                        endColor = palette.getDominantColor(Color.WHITE);
                    }
                    if(startColor != Color.WHITE || endColor != Color.GRAY){
                        // Whichever of this callback and the applyColors call below runs last
                        // decides the displayed colors.
                        applyColors(startColor,endColor);
                    }
                }
            });
            requestBuilder.listener(paletteRequest).into(imgContactImage);
        }

        // With no name, the number takes the name line and the second line is blanked. Otherwise
        // the second line is the type, or the "mobile" string, followed by the number.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }

        // Without a custom gradient, use the default colors of the selected device style
        if (!isGradientEnabled()) {
            // Unlisted deviceId values keep the inherited gradientStartColor/gradientEndColor
            // unchanged.
            if (deviceId == 1001 || deviceId == 1008) {
                gradientStartColor = ContextCompat.getColor(this, R.color.note9_start_color);
                gradientEndColor = ContextCompat.getColor(this, R.color.note9_end_color);
            } else if (deviceId == 1007) {
                gradientStartColor = -22746;
                gradientEndColor = -1683200;
            } else if (deviceId == 1006) {
                gradientStartColor = -15108398;
                gradientEndColor = -22746;
            } else if (deviceId == 1009) {
                gradientStartColor = -15374912;
                gradientEndColor = -14043402;
            } else if (deviceId == 1010) {
                gradientStartColor = -10453621;
                gradientEndColor = -1294214;
            } else if (deviceId == 1005) {
                gradientStartColor = -11652050;
                gradientEndColor = -7508381;
            }
        }

        applyColors(gradientStartColor,gradientEndColor);

        // Both arrow hints loop forever, so answering must clear them explicitly.
        Animation slideRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_infinitive);
        slideRightAnimation.setRepeatMode(Animation.RESTART);
        slideRightAnimation.setRepeatCount(Animation.INFINITE);
        ivArrowAnswer.startAnimation(slideRightAnimation);
        Animation slideLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_infinitive);
        slideLeftAnimation.setRepeatMode(Animation.RESTART);
        slideLeftAnimation.setRepeatCount(Animation.INFINITE);
        ivArrowDeny.startAnimation(slideLeftAnimation);

        // Until answered, the chronometer is stopped and shows a fixed label, not a time.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        firebaseAnalytics.setCurrentScreen(this, "Note9IncomingCallActivity", null);
    }

    /**
     * The gradient array is ordered end color first, start color second. The flat root background
     * uses the start color.
     */
    public final void applyColors(int startColor,int endColor) {
        rootLayout.setBackgroundColor(startColor);
        rootLayoutGradient.setColors(new int[]{endColor, startColor});
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View v) {
        playAudio();
        // Disabling also stops the touch listener, which Android calls only for enabled views. A
        // second ACTION_UP therefore cannot answer again.
        v.setEnabled(false);
        // Elapsed time counts from the moment of answering. onEndCallClicked hands this base on.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        ivArrowAnswer.clearAnimation();
        ivArrowAnswer.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
        ivArrowDeny.clearAnimation();
        ivArrowDeny.setVisibility(View.GONE);
        tvSendMessage.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        gridCallOptions.setAlpha(0f);
        gridCallOptions.animate().alpha(1f)
                .setDuration(600)
                .setStartDelay(400)
                .start();
        // Scaling the small ripple 25x floods the screen. When it ends, the flat background
        // switches to answeredBackgroundColor and the ripple is hidden.
        ivRippleCircle.animate().scaleX(25f).scaleY(25f)
                .setDuration(1200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        rootLayout.setBackgroundColor(answeredBackgroundColor);
                        ivRippleCircle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
        // translationYBy is relative: each call lifts the avatar and labels another 32 dp. Only
        // the disabled button keeps this to one run.
        imgContactImage.animate().translationYBy(AppUtils.dpToPx(-32.0F, this))
                .setDuration(600).start();
        tvContactName.animate().translationYBy(AppUtils.dpToPx(-32.0F, this))
                .setDuration(600).start();
        tvContactNumber.animate().translationYBy(AppUtils.dpToPx(-32.0F, this))
                .setDuration(600).start();

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this, R.layout.layout_samsung_note9_answer_and_deny_buttons_actived);

        // End-call button is laid out but starts fully transparent.
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0);
        TransitionSet transitionSet = new TransitionSet();
        ChangeBounds changeBounds = new ChangeBounds();
        transitionSet.addTransition(changeBounds);

        Transition fade = new Fade(Fade.IN);
        fade.setStartDelay(200L);
        transitionSet.addTransition(fade);
        transitionSet.addTransition(new Fade(Fade.OUT));
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.setInterpolator(new AccelerateInterpolator());
        transitionSet.setDuration(600);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        TransitionManager.beginDelayedTransition(rlIncomingCall, transitionSet);

        // Constraints from the answered-state layout are applied to rlIncomingCall last, after the
        // transition setup on that same view.
        constraintSet.applyTo(rlIncomingCall);
    }

    /**
     * ACTION_DOWN only shows the pressed overlay; ACTION_UP performs the action. Other actions,
     * including cancel, change nothing. Returning true consumes every event, so the click bindings
     * are not what fires from touches.
     */
    @OnTouch({R.id.fabAnswerCall, R.id.fabDenyCall})
    public boolean onAnswerOrDenyTouched(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (v == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (v == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (v == btnAnswer) {
                    onAnswerCallClicked(v);
                } else if (v == btnDeny) {
                    onDenyCallClicked(v);
                }
                break;
            }
        }
        return true;
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View v) {
        // Clearing the chronometer text means onCallEnded passes an empty TIME_CALL for a call
        // that was never answered.
        v.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        hangUp();
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onCallEnded() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fragment = new EndCallFragment();
        Bundle args = new Bundle();
        // Only the photo is optional. The other keys are always written, with null values when the
        // fields are null.
        if (photoUri != null) {
            args.putString("PHOTO_URI_KEY", photoUri);
        }
        args.putString("CONTACT_NAME_KEY", contactName);
        args.putString("CONTACT_NUMBER_KEY", contactNumber);
        args.putString("CONTACT_TYPE_KEY", contactType);
        args.putString("CONTACT_LABEL_KEY", contactLabel);
        args.putString("TIME_CALL", chronometerDuration.getText().toString());
        fragment.setArguments(args);
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRingTimeout() {
        // Passes btnDeny so a timeout disables the deny button just as a tap would.
        onDenyCallClicked(btnDeny);
    }
}
