/*
 * Shows a simulated incoming-call screen, switches it to an in-call layout when answered, and
 * hands off to an end-of-call fragment when the call ends. onCreate fills in the name, number and
 * avatar, picks a background gradient, and starts pulsing hints on the answer and deny buttons.
 * Touches on those buttons go through onAnswerOrDenyTouched to onAnswerCallClicked or
 * onDenyCallClicked. Answering starts the chronometer, expands a ripple, slides the contact info
 * up and applies a second constraint set that reveals the end-call button. applyGradient and the
 * ripple's end listener share answeredBackgroundColor, so the latest gradient, including one taken
 * from the avatar palette, decides the answered background.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.graphics.Color;
import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.gridlayout.widget.GridLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.transition.Visibility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.GlidePalette;

import app.ads.IncomingCallActivity;
import app.ads2.AppUtils;
import com.common.helper.util.CommonUtils;
import app.util.PrefsHelper;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.fragment.EndCallOneUIFragment;
import com.solletra.fakecall.view.RadialGradientLayout;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Reads contact, device and gradient fields inherited from IncomingCallActivity, and uses them
 * only after super.onCreate has returned.
 */
public class OneUiIncomingCallActivity extends IncomingCallActivity {

    @BindView(R.id.root_layout)
    public ScrimInsetsFrameLayout rootLayout;

    @BindView(R.id.rootLayoutGradient)
    public RadialGradientLayout rootLayoutGradient;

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

    @BindView(R.id.answer_animation)
    public ImageView ivAnswerAnimation;

    @BindView(R.id.deny_animation)
    public ImageView ivDenyAnimation;

    @BindView(R.id.icon_speaker)
    public SquaredImageView ivSpeaker;

    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;

    @BindView(R.id.tv_send_message)
    public TextView tvSendMessage;

    @BindView(R.id.cardview_send_message)
    public CardView cardview_send_message;

    @BindView(R.id.iv_circle_ripple)
    public ImageView ivRippleCircle;

    /**
     * Colour painted on rootLayout when the answer ripple finishes. The preference value is only a
     * seed, because onCreate always calls applyGradient afterwards, and that call replaces it with
     * the gradient's end colour.
     */
    public int answeredBackgroundColor;

    public AnimationDrawable rippleAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // available on API >= 19
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // Hides the navigation bar. With the immersive flag it stays hidden until the user
            // swipes in from the edge, instead of coming back on the first touch.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        setContentView(R.layout.activity_samsung_oneui_incoming_call);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; every @BindView field is null until this call.
        ButterKnife.bind(this);

        // Falls back to a resource colour when the preference was never saved.
        answeredBackgroundColor = PrefsHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.s10_end_color));
        // Avatar loading and palette extraction run only when a photo URI is present; otherwise
        // imgContactImage keeps its inflated state.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(photoUri).apply(requestOptions);
            GlidePalette glidePalette = GlidePalette.with(photoUri);
            // This callback runs when the image has loaded, so it can replace the gradient that
            // onCreate applies further down even after the screen is already visible.
            glidePalette.intoCallBack(palette -> {
                int startColor = Color.WHITE;
                int endColor = Color.GRAY;
                if (palette == null || !isGradientAvatarEnabled()) {
                    return;
                }
                // The start colour comes from the vibrant swatch and the end colour from the
                // dominant swatch, and a missing swatch keeps its default. Example: an image with
                // a dominant swatch but no vibrant one gives a gradient from white to its dominant
                // colour.
                if (palette.getVibrantSwatch() != null) {
                    startColor = palette.getVibrantColor(Color.WHITE);
                }

                if (palette.getDominantSwatch() != null) {
                    endColor = palette.getDominantColor(Color.WHITE);
                }

                // both colors still at their defaults: keep the current gradient
                if (startColor == Color.WHITE && endColor == Color.GRAY) {
                    return;
                }

                applyGradient(startColor, endColor);
            });
            // GlidePalette is attached as the request listener, so the palette is computed from
            // the same image that is loaded into the avatar.
            requestBuilder.listener(glidePalette).into(imgContactImage);
        }

        // With no name, the number moves to the name line and the number line is blanked, so the
        // number is not shown twice.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            // The text before the number is the contact type, or the localized mobile string when
            // the type is empty, followed by a space.
            if (TextUtils.isEmpty(contactType)) {
                CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "), contactNumber, tvContactNumber);
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }

        // Without a user-chosen gradient, each of the four listed device ids overwrites the
        // gradient fields with a preset; any other id keeps whatever values the fields already
        // hold. Both branches end in applyGradient, so answeredBackgroundColor follows the chosen
        // end colour.
        if (!isGradientEnabled()) {
            if (deviceId == 1011) {
                gradientStartColor = ContextCompat.getColor(this, R.color.s10_start_color);
                gradientEndColor = ContextCompat.getColor(this, R.color.s10_end_color);
            } else if (deviceId == 1014) {
                gradientStartColor = 0xFF607D8B;
                gradientEndColor = 0xFFFF9800;
            } else if (deviceId == 1013) {
                gradientStartColor = 0xFFAB47BC;
                gradientEndColor = 0xFF3949AB;
            } else if (deviceId == 1012) {
                gradientStartColor = 0xFF0277BD;
                gradientEndColor = 0xFF039BE5;
            }
            applyGradient(gradientStartColor, gradientEndColor);
        } else {
            applyGradient(gradientStartColor, gradientEndColor);
        }

        // Before the call is answered, the chronometer only serves as a status label. stop() keeps
        // the label from being replaced by ticking.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        ivAnswerAnimation.setVisibility(View.VISIBLE);
        ivDenyAnimation.setVisibility(View.VISIBLE);

        // A single Animation instance drives both hint views, so they pulse in step. REVERSE with
        // INFINITE repeat makes them grow and shrink until onAnswerOrDenyTouched clears them.
        Animation pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale_up_infinitive);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setRepeatCount(Animation.INFINITE);

        ivAnswerAnimation.startAnimation(pulseAnimation);
        ivDenyAnimation.startAnimation(pulseAnimation);
        analytics.setCurrentScreen(this, OneUiIncomingCallActivity.class.getSimpleName(), null);
    }

    @Override
    public void onCallEnded() {
        // Replaces the fragment container with the end-of-call screen and passes the contact data
        // plus the chronometer's current text as the call time. For example, that text is an empty
        // string after onDenyCallClicked has cleared it.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment fragment = new EndCallOneUIFragment();
        Bundle bundle = new Bundle();
        if (photoUri != null) {
            bundle.putString("PHOTO_URI_KEY", photoUri);
        }
        bundle.putString("CONTACT_NAME_KEY", contactName);
        bundle.putString("CONTACT_NUMBER_KEY", contactNumber);
        bundle.putString("CONTACT_TYPE_KEY", contactType);
        bundle.putString("CONTACT_LABEL_KEY", contactLabel);
        bundle.putString("TIME_CALL", chronometerDuration.getText().toString());
        fragment.setArguments(bundle);

        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public void onRingTimeout() {
        // A ring timeout is handled exactly like a deny press, and that includes disabling
        // btnDeny.
        onDenyCallClicked(btnDeny);
    }

    /**
     * Also records endColor in answeredBackgroundColor, so the background after answering matches the
     * latest gradient.
     */
    public final void applyGradient(int startColor, int endColor) {
        rootLayoutGradient.setColors(new int[]{startColor, endColor});
        // rootLayout shows endColor behind the gradient view. It stays visible after answering
        // hides rootLayoutGradient, until the ripple's end listener paints the same value again.
        rootLayout.setBackgroundColor(endColor);
        answeredBackgroundColor = endColor;
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View v) {
        // Disabling the button first stops a second deny. The chronometer text is cleared, so a
        // later read such as TIME_CALL in onCallEnded gets an empty string.
        v.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        hangUp();
    }

    @OnTouch({R.id.fabAnswerCall, R.id.fabDenyCall})
    public boolean onAnswerOrDenyTouched(final View v, MotionEvent event) {
        // Any touch event on either button, even a move, stops both pulse hints for good; nothing
        // starts them again.
        ivAnswerAnimation.clearAnimation();
        ivAnswerAnimation.setVisibility(View.INVISIBLE);
        ivDenyAnimation.clearAnimation();
        ivDenyAnimation.setVisibility(View.INVISIBLE);

        // DOWN shows the pressed overlay of the touched button and UP performs its action; other
        // actions have no effect here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v == btnAnswer) {
                    ivOverlayAnswer.setVisibility(View.VISIBLE);
                } else if (v == btnDeny) {
                    ivOverlayDeny.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v == btnAnswer) {
                    onAnswerCallClicked(v);
                } else if (v == btnDeny) {
                    onDenyCallClicked(v);
                }
                break;
        }
        // Returning true consumes the gesture, so the button keeps receiving MOVE and UP events.
        return true;
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(final View v) {
        // v is disabled so that a repeated click or UP cannot answer twice. A disabled view also
        // no longer reaches its touch listener.
        playAudio();
        v.setEnabled(false);
        // Setting the base to the current elapsed time makes the display count from 00:00 at the
        // moment of answering. onEndCallClicked later passes this same base on.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        ivOverlayAnswer.setVisibility(View.GONE);
        rootLayoutGradient.clearAnimation();
        rootLayoutGradient.setVisibility(View.INVISIBLE);
        cardview_send_message.setVisibility(View.GONE);
        tvSendMessage.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        // The call options fade in from transparent over 600 ms after a 400 ms delay, so they
        // finish about one second after answering.
        gridCallOptions.setAlpha(0f);
        gridCallOptions.animate()
                .alpha(1f)
                .setDuration(600)
                .setStartDelay(400)
                .start();
        // The ripple circle grows to 25 times its size over 1200 ms. When it ends, the root
        // background is set to answeredBackgroundColor and the circle is removed; cancel and
        // repeat need no action.
        ivRippleCircle.animate()
                .scaleX(25f)
                .scaleY(25f)
                .setDuration(1200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The null and running checks let the end listener run safely when no
                        // drawable animation was started.
                        if (rippleAnimation != null && rippleAnimation.isRunning()) {
                            rippleAnimation.stop();
                        }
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
        // The avatar, name and number each move up by 32 dp over 600 ms. translationYBy adds to
        // the current offset, so each call shifts them a further 32 dp.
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
        // The target constraints are cloned from a second layout file. Applying them within the
        // delayed transition animates the children of rlIncomingCall from where they are now to
        // that layout.
        ConstraintSet endTransitionSet = new ConstraintSet();
        endTransitionSet.clone(this, R.layout.layout_samsung_oneui_answer_and_deny_buttons_actived);
        btnEndCall.setVisibility(View.VISIBLE);
        // The end-call button starts visible but fully transparent, and the constraint set applied
        // below then sets its final alpha.
        btnEndCall.setAlpha(0);
        Transition transition;
        Visibility fadeIn = new Fade(Fade.IN);
        // The fade-in starts 200 ms late, so newly shown views appear after the bounds begin to
        // move. All four transitions run together for 600 ms with acceleration.
        fadeIn.setStartDelay(200L);
        transition = new TransitionSet()
                .addTransition(new ChangeBounds())
                .addTransition(fadeIn)
                .addTransition(new Fade(Fade.OUT))
                .addTransition(new ChangeTransform())
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(600)
                .setOrdering(TransitionSet.ORDERING_TOGETHER);

        // beginDelayedTransition has to come before applyTo so that the current layout is captured
        // as the start state. In the reverse order the change would jump without animation.
        TransitionManager.beginDelayedTransition(rlIncomingCall, transition);
        endTransitionSet.applyTo(rlIncomingCall);
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View v) {
        // Disabling the button prevents a second end request. The base passed on is the
        // elapsed-realtime instant at which onAnswerCallClicked started the count.
        v.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
