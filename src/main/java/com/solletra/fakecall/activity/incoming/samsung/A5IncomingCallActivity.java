/*
 * Shows a simulated incoming-call screen, fills it with the caller name, number, type and photo
 * held by the base activity, and moves it from ringing to answered to ended. onCreate binds the
 * views, loads the photo and, when allowed, recolors the screen from the photo's palette;
 * otherwise it uses saved gradient colors. It also starts the looping arrow animations. Answering
 * plays audio, starts the chronometer and animates the button layout into its answered constraint
 * set. Denying, a ring timeout or the end button stop the chronometer and call hangUp or
 * endConnectedCall, and onCallEnded swaps in an EndCallFragment that carries the contact data and
 * the chronometer text.
 */
package com.solletra.fakecall.activity.incoming.samsung;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.gridlayout.widget.GridLayout;
import androidx.palette.graphics.Palette;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.glidepalette.BitmapPalette;
import com.github.florent37.glidepalette.GlidePalette;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import app.ads.IncomingCallActivity;
import app.ads2.AppUtils;
import com.common.helper.util.CommonUtils;
import app.util.PrefsHelper;
import com.solletra.fakecall.R;
import com.solletra.fakecall.fragment.EndCallFragment;
import com.solletra.fakecall.view.LinearGradientLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;

public class A5IncomingCallActivity extends IncomingCallActivity {
 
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
    @BindView(R.id.rootLayoutGradient)
    public LinearGradientLayout rootLayoutGradient;

    /**
     * Static route used by the palette callback in onCreate to reach setCallColors on the outer
     * instance; it has the same effect as calling setCallColors directly.
     */
    public static void applyCallColors(A5IncomingCallActivity activity, int backgroundColor, int gradientColor) {
        activity.setCallColors(backgroundColor, gradientColor);
    }

    @Override
    public void onRingTimeout() {
        // A ring timeout is handled exactly like a rejection: btnDeny is disabled, the chronometer
        // is stopped and cleared, and hangUp is called.
        onDenyCallClicked(this.btnDeny);
    }

    @Override
    public void onCallEnded() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        EndCallFragment endCallFragment = new EndCallFragment();
        Bundle bundle = new Bundle();
        // PHOTO_URI_KEY is added only when there is a photo; the other keys are put even when
        // their values are null, so the fragment can receive null strings.
        if (this.photoUri != null) {
            bundle.putString("PHOTO_URI_KEY", this.photoUri);
        }
        bundle.putString("CONTACT_NAME_KEY", this.contactName);
        bundle.putString("CONTACT_NUMBER_KEY", this.contactNumber);
        bundle.putString("CONTACT_TYPE_KEY", this.contactType);
        bundle.putString("CONTACT_LABEL_KEY", this.contactLabel);
        // Passes whatever the chronometer shows at this moment: the elapsed time once answered, or
        // the empty string if onDenyCallClicked has run.
        bundle.putString("TIME_CALL", this.chronometerDuration.getText().toString());
        endCallFragment.setArguments(bundle);
        transaction.replace(R.id.fragment_container, endCallFragment);
        // commit() is asynchronous, so the fragment is attached on a later main-thread pass and
        // not before this method returns.
        transaction.commit();
    }

    /**
     * The solid root background takes bgColor, and the gradient layout gets gradientColor first
     * and bgColor second; onCreate's fallback passes the saved start color as bgColor.
     */
    public final void setCallColors(int bgColor, int gradientColor) {
        rootLayout.setBackgroundColor(bgColor);
        rootLayoutGradient.setColors(new int[]{gradientColor, bgColor});
    }

    @OnClick
    public void onAnswerCallClicked(View viewCall) {
        playAudio();
        // Disabling the view also stops its touch listener from being called, so a later ACTION_UP
        // cannot restart the chronometer or repeat the relative 32dp moves below.
        viewCall.setEnabled(false);

        // The base is set to now so the count starts at zero on answer; onEndCallClicked later
        // passes this same base to endConnectedCall.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();

        ivOverlayAnswer.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        // The options grid stays invisible until the slide-up of rlPhoneAnswering ends, then fades
        // in over 600 ms.
        gridCallOptions.setAlpha(0);

        Animation slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gridCallOptions.animate().alpha(1.0f).setDuration(600).start();
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });

        // translate call frame up
        imgContactImage.animate().translationYBy(AppUtils.dpToPx(-32, this)).setDuration(600).start();
        // translationYBy is relative, so each call moves the view a further 32dp (converted to
        // pixels) up from wherever it already is.
        tvContactName.animate().translationYBy(AppUtils.dpToPx(-32, this)).setDuration(600).start();
        tvContactNumber.animate().translationYBy(AppUtils.dpToPx(-32, this)).setDuration(600).start();

        rlPhoneAnswering.startAnimation(slideUpAnimation);

        ConstraintSet constraintSet = new ConstraintSet();
        // The answered positions come from a separate layout resource; applying them to
        // rlIncomingCall after beginDelayedTransition animates the buttons into place instead of
        // jumping.
        constraintSet.clone(this, R.layout.layout_samsung_a5_answer_and_deny_buttons_actived);
        btnEndCall.setVisibility(View.VISIBLE);
        btnEndCall.setAlpha(0);

        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds());
        Transition fadeIn = new Fade(Fade.IN);
        // The fade-in waits 200 ms, so it overlaps only the last two thirds of the 600 ms
        // transition.
        fadeIn.setStartDelay(200L);
        transition.addTransition(fadeIn);
        transition.addTransition(new Fade(Fade.OUT));
        transition.addTransition(new ChangeTransform());
        transition.setInterpolator(new AccelerateInterpolator());
        transition.setDuration(600);
        // ORDERING_TOGETHER runs all child transitions together, so they share the 600 ms duration set
        // above.
        transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // This must run before applyTo: it records the current layout as the start state, and the
        // constraint changes become the end state.
        TransitionManager.beginDelayedTransition(rlIncomingCall, transition);
        constraintSet.applyTo(rlIncomingCall);
    }

    @OnClick
    public void onDenyCallClicked(View view) {
        // Clears the "incoming call" label that onCreate put in the chronometer, so onCallEnded
        // receives an empty duration.
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");
        hangUp();
    }

    @OnTouch
    public boolean onAnswerOrDenyTouched(View v, MotionEvent ev) {
        // ACTION_DOWN only shows the pressed overlay; the answer or deny action fires on
        // ACTION_UP, wherever the finger is lifted. Returning true consumes every event, so a
        // touch does not normally reach the click listeners as well.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (v == btnAnswer) {
                ivOverlayAnswer.setVisibility(View.VISIBLE);
            } else if (v == btnDeny) {
                ivOverlayDeny.setVisibility(View.VISIBLE);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (v == btnAnswer) {
                onAnswerCallClicked(v);
            } else if (v == btnDeny) {
                onDenyCallClicked(v);
            }
        }
        return true;
    }

    @OnClick
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // endConnectedCall receives the chronometer base, the elapsedRealtime value taken on
        // answer, not the displayed text.
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API levels below KITKAT the window keeps its default flags; otherwise it may extend
        // past the screen edges and the navigation bar is hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // setContentView must come before ButterKnife.bind, because binding looks the views up in
        // the inflated layout; the view fields stay null until then.
        setContentView(R.layout.activity_samsung_a5_incomming_call);
        ButterKnife.bind(this);

        // Glide loads the photo into imgContactImage asynchronously. GlidePalette acts as the
        // request listener, so the palette callback runs after onCreate and can override colors
        // set here.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(photoUri).apply(requestOptions);
            GlidePalette<Drawable> glidePalette = GlidePalette.with(photoUri);
            glidePalette.intoCallBack(new BitmapPalette.CallBack() {
                @Override
                public void onPaletteLoaded(Palette palette) {
                    if (palette != null && PrefsHelper.getBoolean("use_avatar_pallete", true)) {
						// A missing vibrant swatch falls back to WHITE and a missing dominant
						// swatch to GRAY. For example, with no vibrant swatch but a dominant one,
						// the background becomes WHITE and the gradient takes the dominant color;
						// because that is not GRAY, the colors are applied. With both swatches
						// missing, the layout's own colors are left unchanged.
						int backgroundColor = palette.getVibrantSwatch() != null ? palette.getVibrantColor(Color.WHITE) : Color.WHITE;
                        int gradientColor = palette.getDominantSwatch() != null ? palette.getDominantColor(Color.WHITE) : Color.GRAY;
                        // recolor only when the palette produced something other than the fallbacks
                        if (backgroundColor != Color.WHITE || gradientColor != Color.GRAY) {
                            A5IncomingCallActivity.applyCallColors(A5IncomingCallActivity.this, backgroundColor, gradientColor);
                        }
                    }
                }
            });
            requestBuilder.listener(glidePalette).into(imgContactImage);
        }

        // With no contact name, the number moves into the name slot and the number line is left
        // empty. Otherwise the number line gets the contact type, or the "mobile" string when
        // there is none, plus a space, then the number.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(contactNumber);
            this.tvContactNumber.setText("");
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "), contactNumber, this.tvContactNumber);
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, this.tvContactNumber);
            }
        }

        // Exactly the complement of the case in which the palette callback may recolor, so one of
        // the two paths always chooses the colors.
        if (!PrefsHelper.getBoolean("use_avatar_pallete", true) || TextUtils.isEmpty(photoUri)) {
            setCallColors(PrefsHelper.getInt("gradient_start_color", ContextCompat.getColor(this, R.color.note9_start_color)), PrefsHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.note9_end_color)));
        }

        // Repeat mode and count are set in code, so both arrows loop forever whatever the
        // animation resources say.
        Animation slideRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_right_infinitive);
        slideRightAnimation.setRepeatMode(Animation.RESTART);
        slideRightAnimation.setRepeatCount(Animation.INFINITE);
        ivArrowAnswer.startAnimation(slideRightAnimation);

        Animation slideLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_infinitive);
        slideLeftAnimation.setRepeatMode(Animation.RESTART);
        slideLeftAnimation.setRepeatCount(Animation.INFINITE);
        ivArrowDeny.startAnimation(slideLeftAnimation);

        // The chronometer is used as a label until it is answered; it is kept stopped so ticking
        // does not overwrite this text before onAnswerCallClicked starts it.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
        firebaseAnalytics.setCurrentScreen(this, "A5IncomingCallActivity", null);
    }
}
