/*
 * Shows a simulated incoming call for the LG API 28 layout and drives it from ringing through
 * answering to hang-up. onCreate fills in the caller's name, number and avatar, loads a blurred
 * background, and starts the ripple. It also subscribes an Rx interval that toggles the ripple and
 * keeps that subscription in compositeDisposable. Touching answer or deny stops the timer and
 * ripple and shows a pressed overlay on ACTION_DOWN, then runs the answer or deny handler on
 * ACTION_UP; a ring timeout takes the deny path. Answering starts the chronometer and fades in the
 * in-call controls, and the end button hands the chronometer's base to endConnectedCall.
 */
package com.solletra.fakecall.activity.incoming.lg;

import android.app.WallpaperManager;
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
import app.util.PrefsHelper;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.logging.DebugLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class LGAndroid28IncomingCall extends IncomingCallActivity {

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

    @BindView(R.id.fabEndCall)
    public ImageButton fabEndCall;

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
    public ImageView bgPhoneCall;

    /**
     * Holds the ripple toggle timer, which every handler that leaves the ringing state disposes.
     * Once disposed it cannot be reused, so a subscription added afterwards would be disposed at
     * once; repeated dispose calls do nothing.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onRingTimeout() {
        // Reuses the deny path and passes btnDeny, so that button is the one that gets disabled.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // Hides both the ringing controls and the in-call layout once the call is over.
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

        setContentView(R.layout.activity_lg_android28_incoming_call);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout and every field use below depends on them.
        ButterKnife.bind(this);

        // With no name, the number moves to the name line and the second line is blanked, so an
        // empty name with number 5550100 shows only 5550100. With a name but no type, the second
        // line is the localized mobile label plus the number; with type Work it reads Work
        // 5550100.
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
            // Loads the photo once as a Drawable, so the same image feeds both the avatar and a
            // blurred copy in the background.
            Glide.with(this)
                    .load(photoUri)
                    .apply(options)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            imgContactImage.setImageDrawable(resource);
                            Glide.with(LGAndroid28IncomingCall.this)
                                    .load(resource)
                                    .transform(new BlurTransformation(25, 10))
                                    .into(bgPhoneCall);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } else {
            // Without a photo, the saved image is used only when that option is on and a path was
            // stored; otherwise the system wallpaper is blurred into the background.
            if (isImageBackgroundEnabled()) {
                String backgroundPath = PrefsHelper.getString("image_path_background", "");
                if (!TextUtils.isEmpty(backgroundPath)) {
                    Glide.with(this)
                            .load(backgroundPath)
                            .transform(new BlurTransformation(20, 10))
                            .into(bgPhoneCall);
                } else {
                    Glide.with(this)
                            .load(WallpaperManager.getInstance(this).getDrawable())
                            .transform(new BlurTransformation(20, 10))
                            .into(bgPhoneCall);
                }
            } else {
                Glide.with(this)
                        .load(WallpaperManager.getInstance(this).getDrawable())
                        .transform(new BlurTransformation(20, 10))
                        .into(bgPhoneCall);
            }
            // INVISIBLE rather than GONE keeps the avatar's space in the layout.
            imgContactImage.setVisibility(View.INVISIBLE);
        }
        firebaseAnalytics.setCurrentScreen(this, "LGAndroidApi28IncoingCall", null);
        // The ripple starts out running, so the first tick at 1000 ms stops it and each later 1500
        // ms tick flips it: on from 0 to 1.0 s, off from 1.0 to 2.5 s, on from 2.5 to 4.0 s, and
        // so on.
        rippleBackground.startRippleAnimation();

        // Toggles the ripple animation periodically while ringing
        io.reactivex.disposables.Disposable timerDisposable = Observable.interval(1000L, 1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::toggleRipple);

        // Registered here so the answer, deny, end, touch and destroy paths can cancel it.
        compositeDisposable.add(timerDisposable);

        // The pressed overlays start hidden and appear only while a finger is down on answer or
        // deny.
        ivOverlayAnswer.setVisibility(View.GONE);
        ivOverlayDeny.setVisibility(View.GONE);
    }

    /**
     * Runs on the main thread for each interval tick. The tick value is unused; only whether the
     * ripple is currently running decides between stop and start. The throws clause matches the Rx
     * consumer this method serves as.
     */
    public void toggleRipple(Long tick) throws Exception {
        if (rippleBackground.isRippleAnimationRunning()) {
            rippleBackground.stopRippleAnimation();
        } else {
            rippleBackground.startRippleAnimation();
        }
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View view) {
        // Disabling the tapped button blocks a second answer. The base is set to the current
        // elapsed-realtime clock, so the chronometer counts from zero and endConnectedCall later
        // receives this moment.
        playAudio();
        view.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        compositeDisposable.dispose();
        rippleBackground.stopRippleAnimation();

        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        // Both in-call controls start transparent and fade to opaque over 600 ms after a 200 ms
        // delay, so they are fully shown 800 ms after answering.
        gridCallOptions.setAlpha(0f);
        fabEndCall.setAlpha(0f);
        gridCallOptions.animate().alpha(1f).setDuration(600).setStartDelay(200).start();
        fabEndCall.animate().alpha(1f).setDuration(600).setStartDelay(200).start();
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View view) {
        // Clears the chronometer text so no duration shows. It then swaps the ringing group for
        // the in-call layout and stops the timer and ripple before hangUp runs.
        view.setEnabled(false);
        chronometerDuration.stop();
        chronometerDuration.setText("");

        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);

        ringingLayout.setVisibility(View.GONE);
        rlPhoneAnswering.setVisibility(View.VISIBLE);

        compositeDisposable.dispose();
        rippleBackground.stopRippleAnimation();

        hangUp();
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();

        compositeDisposable.dispose();
        rippleBackground.stopRippleAnimation();

        // Passes the base set in onAnswerCallClicked, which is the elapsed-realtime moment the
        // call was answered.
        endConnectedCall(chronometerDuration.getBase());

        ivOverlayDeny.setVisibility(View.GONE);
        ivOverlayAnswer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops the timer and ripple before the superclass teardown. Any exception from
        // super.onDestroy is printed and reported to Crashlytics instead of propagating.
        compositeDisposable.dispose();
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
        // ACTION_DOWN ends the ringing animation and shows the overlay for the touched button;
        // ACTION_UP runs the matching handler. Any other action falls through both cases and does
        // nothing.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                compositeDisposable.dispose();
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
        // Returning true claims the gesture at ACTION_DOWN, which is what lets the later ACTION_UP
        // reach this method.
        return true;
    }

}
