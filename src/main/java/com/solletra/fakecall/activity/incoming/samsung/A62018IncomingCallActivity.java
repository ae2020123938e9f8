/*
 * Shows a simulated incoming-call screen. onCreate fills in the contact's photo, name and number,
 * colours the background either from the photo's palette or from stored gradient colours, and
 * starts looping arrow animations beside the answer and deny buttons. Releasing the answer button
 * runs answerCall, starts the chronometer from the current elapsed time and animates the buttons
 * into their answered layout. Deny or a ring timeout stops the clock and calls hangUp.
 * onEndCallClicked passes the chronometer base to endConnectedCall, and onCallEnded hands the
 * contact details and the shown duration text to an end-call fragment.
 */
package com.solletra.fakecall.activity.incoming.samsung;

import android.animation.Animator;
import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.gridlayout.widget.GridLayout;
import androidx.palette.graphics.Palette;
import androidx.transition.TransitionSet;
import androidx.transition.Visibility;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.BitmapPalette;
import com.github.florent37.glidepalette.GlidePalette;
import app.ads.IncomingCallActivity;
import app.ads2.AppUtils;
import com.common.helper.util.CommonUtils;
import app.util.PrefsHelper;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.solletra.fakecall.fragment.A6EndCallFragment;
import com.solletra.fakecall.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class A62018IncomingCallActivity extends IncomingCallActivity {

    /**
     * ButterKnife.bind fills each field below from the view with the given id. The fields are null
     * until bind runs in onCreate, and they become null again after the binding's unbind.
     */
    @BindView(R.id.root_layout)
    public ScrimInsetsFrameLayout rootLayout;
    @BindView(R.id.rootLayoutGradient)
    public LinearGradientLayout rootLayoutGradient;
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

    @Override
    public void onCreate(Bundle state) {

        super.onCreate(state);

        // These flags are set before setContentView. FLAG_LAYOUT_NO_LIMITS lets the layout extend
        // under the system bars, and HIDE_NAVIGATION with IMMERSIVE keeps the navigation bar
        // hidden until the user swipes it back in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        setContentView(R.layout.activity_ss_a6_2018_incoming_call);

        // bind has to follow setContentView because it looks the views up in the inflated layout,
        // and every later line uses the bound fields.
        ButterKnife.bind(this);

        // With an empty photoUri nothing is loaded; the image keeps its layout default and the
        // stored gradient colours below are used instead.
        if (!TextUtils.isEmpty(photoUri)) {

            RequestOptions options = CommonUtils.getRequestOptions();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(photoUri)
                    .apply(options);

            // This palette request is attached further down as the Glide request listener, so
            // onPaletteLoaded runs once the photo has loaded, which may be after onCreate has
            // returned.
            GlidePalette<Drawable> paletteRequest = GlidePalette
                    .with(photoUri);

            paletteRequest.intoCallBack(new BitmapPalette.CallBack() {
                @Override
                public void onPaletteLoaded(Palette palette) {

                    if (palette == null) {
                        return;
                    }

                    // The preference is read again inside the callback, so the tint follows the
                    // setting as it stands when the photo finishes loading.
                    if (PrefsHelper.getBoolean("use_avatar_pallete", true)) {

                        // Color.WHITE marks "no vibrant swatch" and Color.GRAY marks "no dominant swatch".
                        // Colours are applied only if at least one swatch was found; otherwise the
                        // layout keeps its XML background.
                        int vibrantColor = Color.WHITE;
                        if (palette.getVibrantSwatch() != null) {
                            vibrantColor = palette.getVibrantColor(Color.WHITE);
                        }

                        int dominantColor = Color.GRAY;
                        if (palette.getDominantSwatch() != null) {
                            dominantColor = palette.getDominantColor(Color.WHITE);
                        }

                        // Example: a photo with a blue dominant swatch and no vibrant swatch
                        // leaves vibrant at WHITE and sets dominant to blue. The test passes, so
                        // the root becomes white and the gradient runs from blue to white.
                        if (vibrantColor != Color.WHITE || dominantColor != Color.GRAY) {
                            applyPaletteColors(A62018IncomingCallActivity.this, vibrantColor, dominantColor);
                        } else {
                            return;
                        }
                    }

                }
            });
            requestBuilder.listener(paletteRequest)
                    .into(imgContactImage);
        }

        // If the name is empty, the number takes the name slot and the second line is blanked.
        // Otherwise the second line reads "<type> <number>", using the mobile label when no type
        // is set.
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

        // Stored colours are used when palette tinting is off or there is no photo; the note9
        // colour resources are the defaults. applyColors makes the start colour the root
        // background and builds the gradient as {end, start}.
        if (!PrefsHelper.getBoolean("use_avatar_pallete", true)
                || TextUtils.isEmpty(photoUri)) {

            applyColors(PrefsHelper.getInt("gradient_start_color",
                    ContextCompat.getColor(this, com.solletra.fakecall.R.color.note9_start_color)),
                    PrefsHelper.getInt("gradient_end_color",
                            ContextCompat.getColor(this, com.solletra.fakecall.R.color.note9_end_color)));
        }

        // RESTART with INFINITE makes each cycle jump back to its start and repeat until
        // onAnswerCallClicked clears the animation.
        Animation slideRightAnimation =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_infinitive);
        slideRightAnimation.setRepeatMode(Animation.RESTART);
        slideRightAnimation.setRepeatCount(Animation.INFINITE);
        ivArrowAnswer.startAnimation(slideRightAnimation);

        Animation slideLeftAnimation =
                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_infinitive);
        slideLeftAnimation.setRepeatMode(Animation.RESTART);
        slideLeftAnimation.setRepeatCount(Animation.INFINITE);
        ivArrowDeny.startAnimation(slideLeftAnimation);

        // Before the call is answered, the chronometer shows static incoming-call text and does
        // not count. Counting begins only when onAnswerCallClicked resets the base.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();

        analytics.setCurrentScreen(this, "Note9IncomingCallActivity", null);
    }

    /**
     * A ring timeout goes through the same deny path as a tap, using btnDeny, so the deny button
     * is disabled and the clock text cleared.
     */
    @Override
    public void onRingTimeout() {
        onDenyCallClicked(btnDeny);
    }

    @OnClick(com.solletra.fakecall.R.id.btn_speaker)
    public void onSpeakerClicked(View v) {
        // Reads the current state and sets the opposite, so each tap flips the speakerphone.
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View v) {
        // A disabled view receives no further clicks, so the call is not ended twice. The base
        // passed on is the elapsed-realtime value set when the call was answered.
        v.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    /**
     * The first argument becomes the root background, and the gradient runs from the second colour
     * to the first.
     */
    public final void applyColors(int vibrantColor, int dominantColor) {
        rootLayout.setBackgroundColor(vibrantColor);
        rootLayoutGradient.setColors(new int[]{dominantColor, vibrantColor});
    }

    public static void applyPaletteColors(A62018IncomingCallActivity activity, int vibrantColor, int dominantColor) {
        activity.applyColors(vibrantColor, dominantColor);
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        // Clearing the text after stopping leaves the chronometer blank. If onCallEnded runs after
        // a deny, its TIME_CALL value is therefore an empty string.
        chronometerDuration.setText("");
        hangUp();
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View view) {

        answerCall();
        view.setEnabled(false);

        // Setting the base to the current elapsed realtime makes the display count from zero at
        // the moment of answering. onEndCallClicked later reads this base.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        // Stops the infinite arrow loops started in onCreate before the arrows are hidden.
        ivArrowAnswer.clearAnimation();
        ivArrowAnswer.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
        ivArrowDeny.clearAnimation();
        ivArrowDeny.setVisibility(View.GONE);
        tvSendMessage.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        // The options grid starts fully transparent. It fades to full opacity over 600 ms only
        // when the slide-up of rlPhoneAnswering ends, so it appears after the panel has arrived.
        gridCallOptions.setAlpha(0);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gridCallOptions.animate()
                        .alpha(1)
                        .setDuration(600)
                        .start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The ripple scales to 25 times its size over 1200 ms, and then its end callback fades it
        // out over 500 ms.
        ivRippleCircle.animate()
                .scaleX(25)
                .scaleY(25)
                .setDuration(1200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The animator keeps its listener: drop it, or this fade would restart itself
                        // without end.
                        ivRippleCircle.animate()
                                .setListener(null)
                                .alpha(0)
                                .setDuration(500)
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                })
                .start();



        // translationYBy adds to the current offset, so photo, name and number each move 32 dp
        // further up over 600 ms, relative to wherever they already are.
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
        rlPhoneAnswering.startAnimation(slideUpAnimation);

        // The answered arrangement is cloned from another layout resource. Only views whose ids
        // match children of rlIncomingCall are moved by applyTo.
        ConstraintSet slideSet = new ConstraintSet();
        slideSet.clone(this, R.layout.layout_samsung_note9_answer_and_deny_buttons_actived);

        btnEndCall.setVisibility(View.VISIBLE);
        // The end button becomes visible but transparent before the transition starts, so it is
        // part of the recorded starting state.
        btnEndCall.setAlpha(0);

        // setDuration on the set is called after the children are added and applies to each of
        // them, so the fade-in's 200 ms is replaced by 600 ms. All four transitions run together
        // with an accelerating curve.
        TransitionSet set = new TransitionSet()
                .addTransition(new androidx.transition.ChangeBounds())
                .addTransition(new androidx.transition.Fade(Visibility.MODE_IN).setDuration(200))
                .addTransition(new androidx.transition.Fade(Visibility.MODE_OUT))
                .addTransition(new androidx.transition.AutoTransition())
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(600)
                .setOrdering(androidx.transition.TransitionSet.ORDERING_TOGETHER);

        // beginDelayedTransition records the current bounds before applyTo changes the
        // constraints, which is what lets the change animate. Reversing the two calls would make
        // the buttons jump instead.
        androidx.transition.TransitionManager.beginDelayedTransition(rlIncomingCall, set);

        slideSet.applyTo(rlIncomingCall);
    }


    /**
     * ACTION_DOWN shows the pressed overlay for the touched button, and ACTION_UP runs answer or
     * deny directly. Returning true consumes every event; moves and cancels are ignored.
     */
    @OnTouch({R.id.fabAnswerCall, R.id.fabDenyCall})
    public boolean onAnswerOrDenyTouched(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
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

    /**
     * Replaces fragment_container with an end-call fragment carrying the call details. The photo
     * URI is added only when it is non-null, while the other strings are added even if they are
     * null.
     */
    @Override
    public void onCallEnded() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new A6EndCallFragment();
        Bundle bundle = new Bundle();

        if (photoUri != null) {
            bundle.putString("PHOTO_URI_KEY", photoUri);
        }
        bundle.putString("CONTACT_NAME_KEY", contactName);
        bundle.putString("CONTACT_NUMBER_KEY", contactNumber);
        bundle.putString("CONTACT_TYPE_KEY", contactType);
        bundle.putString("CONTACT_LABEL_KEY", contactLabel);
        // TIME_CALL is whatever the chronometer shows now: the elapsed time after an answer, or an
        // empty string after a deny.
        bundle.putString("TIME_CALL", chronometerDuration.getText().toString());
        fragment.setArguments(bundle);

        transaction.replace(R.id.fragment_container, fragment);
        // commit schedules the transaction, so the fragment is attached later on the main thread,
        // not during this call.
        transaction.commit();
    }

}
