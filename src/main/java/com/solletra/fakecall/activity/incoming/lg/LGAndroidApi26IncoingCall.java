/*
 * Shows a simulated incoming call for the LG API 26 layout and carries it from ringing to answer
 * or hang-up. onCreate fills in the caller's name and number and starts the ripple. It shows the
 * contact photo with a blurred copy behind it, or a plain green background when there is no photo.
 * Touching answer or deny shows a pressed overlay on ACTION_DOWN and runs the matching handler on
 * ACTION_UP; a ring timeout takes the deny path. Answering starts the chronometer and fades in the
 * call options, and the end button hands the chronometer's base to endConnectedCall.
 */
package com.solletra.fakecall.activity.incoming.lg;

import android.graphics.drawable.Drawable;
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

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import app.ads.IncomingCallActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.logging.DebugLog;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Incoming-call screen for the LG API 26 layout. Unlike the API 28 variant, there is no toggle
 * timer, so the ripple runs continuously from creation until a tap, a call action or onDestroy
 * stops it.
 */
public class LGAndroidApi26IncoingCall extends IncomingCallActivity {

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

    @BindView(R.id.ringingLayout)
    public Group ringingLayout;

    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;

    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;

    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;

    /**
     * Made visible only after a contact photo has loaded, and hidden when there is no photo.
     */
    @BindView(R.id.overlay_color)
    public View overlay;

    @BindView(R.id.bg_fab_answer)
    public ImageView ivOverlayAnswer;

    @BindView(R.id.bg_fab_deny)
    public ImageView ivOverlayDeny;

    @BindView(R.id.rippleAnswer)
    public RippleBackground rippleBackground;

    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;

    @BindView(R.id.bg_incoming_call)
    public ImageView ivBackground;

    @Override
    public void onRingTimeout() {
        // Takes the same path as a user deny, which disables btnDeny.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // Hides both the ringing controls and the in-call layout once the call has ended.
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the window lay out under the system bars; this is applied only on KitKat and
            // later.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            int flags = View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }

        setContentView(R.layout.activity_lg_android26_incoming_call);
        // Must follow setContentView so the bound views exist before any field is used.
        ButterKnife.bind(this);

        // An empty name puts the number on the name line and blanks the second line. Otherwise the
        // second line is the type, or the localized mobile label, followed by the number.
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

        if (!TextUtils.isEmpty(photoUri)) {
            DebugLog.log("photoUri: " + photoUri);
            RequestOptions options = new RequestOptions();
            // Decoded once as a Drawable, which is set on the avatar and then blurred into the
            // background.
            Glide.with(this)
                    .load(photoUri)
                    .apply(options)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            imgContactImage.setImageDrawable(resource);
                            Glide.with(LGAndroidApi26IncoingCall.this)
                                    .load(resource)
                                    .transform(new BlurTransformation(25, 10))
                                    .into(ivBackground);
                            // The overlay appears only here, once the photo has loaded and the
                            // blurred background has been requested.
                            overlay.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } else {
            // With no photo, a flat colour is set as the view's background rather than its image,
            // and the avatar and overlay are removed from the layout.
            ivBackground.setBackgroundResource(R.color.green800);
            imgContactImage.setVisibility(View.GONE);
            overlay.setVisibility(View.GONE);
        }
        firebaseAnalytics.setCurrentScreen(this, "LGAndroidApi26IncoingCall", null);
        rippleBackground.startRippleAnimation();

        // The pressed overlays start hidden and appear only while a finger is down on answer or
        // deny.
        ivOverlayAnswer.setVisibility(View.GONE);
        ivOverlayDeny.setVisibility(View.GONE);
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View view) {
        playAudio();
        // Disabling the button blocks a second answer. The base is set to the current
        // elapsed-realtime clock, so the chronometer counts from zero.
        view.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        rippleBackground.stopRippleAnimation();

        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        // Only the call options fade in, from transparent to opaque over 600 ms after a 200 ms
        // delay, finishing 800 ms after answering.
        gridCallOptions.setAlpha(0f);
        gridCallOptions.animate().alpha(1f).setDuration(600).setStartDelay(200).start();
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View view) {
        // Clears the duration text, swaps the ringing group for the in-call layout and stops the
        // ripple before hangUp runs.
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");

        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        rippleBackground.stopRippleAnimation();

        hangUp();
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();

        rippleBackground.stopRippleAnimation();

        // Passes the base set in onAnswerCallClicked, which is the moment the call was answered.
        endConnectedCall(chronometerDuration.getBase());

        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops the ripple before the superclass teardown. Any exception from super.onDestroy is
        // printed and reported to Crashlytics instead of propagating.
        rippleBackground.stopRippleAnimation();
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @OnTouch({R.id.fabAnswerCall, R.id.fabDenyCall})
    public boolean onAnswerOrDenyTouched(View v, MotionEvent motionEvent) {
        // ACTION_DOWN stops the ripple and shows the overlay for the touched button; ACTION_UP
        // runs the matching handler. Any other action falls through both cases and does nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                rippleBackground.stopRippleAnimation();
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
        // Returning true claims the gesture at ACTION_DOWN, so the later ACTION_UP is delivered
        // here.
        return true;
    }
}
