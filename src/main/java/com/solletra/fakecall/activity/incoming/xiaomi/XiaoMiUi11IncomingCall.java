/*
 * Shows a full-screen incoming-call screen and moves it through ringing, answered and ended states
 * on top of IncomingCallActivity. onCreate fills the caller name, number and photo from inherited
 * fields, hides the duration timer, starts the looping button and arrow animations and loads a
 * blurred background. Answering swaps the ringing buttons for the in-call panel and starts the
 * chronometer from the current elapsed realtime. Ending or denying stops the timer and then calls
 * the inherited endConnectedCall or hangUp. Every started animator goes into one shared list so
 * onDestroy can cancel them all before the superclass tears down.
 */
package com.solletra.fakecall.activity.incoming.xiaomi;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ads.IncomingCallActivity;
import com.common.helper.util.CommonUtils;
import app.util.PrefsHelper;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class XiaoMiUi11IncomingCall extends IncomingCallActivity {
    /**
     * Target of the blurred background image loaded at the end of onCreate.
     */
    @BindView(R.id.bg_phone_call)
    public ImageView bgPhoneCall;

    /**
     * Hidden and showing the dialling text while ringing; an answer makes it visible and counts
     * from a fresh base, and deny reads that base to pick its label.
     */
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;
    /**
     * In-call panel, made visible on answer while rlIncomingCall, holding the ringing buttons, is
     * hidden.
     */
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;
    @BindView(R.id.iv_arrow_up)
    public ImageView ivArrowUp;
    /**
     * Speaker toggle; its click handler lives in the view binding, which tints it by the current
     * speakerphone state.
     */
    @BindView(R.id.btn_speaker)
    public SquaredImageView ivSpeaker;
    // The endless bounce and arrow animators, cancelled in onDestroy.
    public final List<Animator> animators = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the window may draw behind the system bars, and the navigation bar
        // is hidden in immersive mode so the screen fills the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_xiaomi_ui11_incoming_call);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // every bound field is null until this call.
        ButterKnife.bind(this);
        // The avatar is only loaded when a photo URI exists; the placeholder covers the load and
        // the error drawable covers a failed load.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = CommonUtils.getRequestOptions()
                    .placeholder(R.drawable.iv_default_avatar_miui11)
                    .error(R.drawable.iv_default_avatar_miui11);
            Glide.with(this).load(photoUri).apply(options).into(imgContactImage);
        }
        // With no name, the name line shows the unknown-number text and the number stands alone.
        // With a name and no type, the number gets two spaces and the mobile label; with a type
        // such as Home, "Home " and the number go to CommonUtils.appendAndSetText.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }
        // The timer stays hidden and stopped while ringing; onAnswerCallClicked resets its base
        // and shows it.
        chronometerDuration.setVisibility(View.GONE);
        chronometerDuration.setText(getString(R.string.dialling));
        chronometerDuration.stop();

        // Both buttons start with no delay and bounce upward, the answer button by 170 px and the
        // deny button by 80 px, so the answer button swings further.
        startBounceAnimation(btnAnswer, 0, -170);
        startBounceAnimation(btnDeny, 0, -80);
        // The arrow rises 150 px while fading from opaque to clear in the same 1000 ms, restarting
        // until onDestroy. Each cycle therefore jumps back to the bottom fully visible.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator arrowTranslationY = ObjectAnimator.ofFloat(ivArrowUp, "translationY", 0, -150);
        arrowTranslationY.setRepeatCount(ObjectAnimator.INFINITE);
        arrowTranslationY.setRepeatMode(ObjectAnimator.RESTART);

        ObjectAnimator arrowAlpha = ObjectAnimator.ofFloat(ivArrowUp, "alpha", 1, 0);
        arrowAlpha.setRepeatCount(ObjectAnimator.INFINITE);
        arrowAlpha.setRepeatMode(ObjectAnimator.RESTART);

        animatorSet.playTogether(arrowTranslationY, arrowAlpha);
        // The duration is set on the set, which applies it to both child animators, so the rise
        // and the fade stay in step.
        animatorSet.setDuration(1000);
        animatorSet.start();
        // Stored so onDestroy can cancel this endless loop along with the bounce animators.
        animators.add(animatorSet);

        // Blurred background: the chosen image if enabled, otherwise the system wallpaper
        if (PrefsHelper.getBoolean("use_image_as_background_enabled", false)
                && !PrefsHelper.getBoolean("use_wallpaper_as_background", false)) {
            // An unset path falls back to the empty string.
            String path = PrefsHelper.getString("image_path_background", "");
            PrefsHelper.with(this).load(path)
                    .transform(new BlurTransformation(25, 10))
                    .into(bgPhoneCall);
        } else {
            // Used when the image option is off or the wallpaper option is on; the wallpaper
            // drawable is read once here, so a later wallpaper change does not show until the
            // activity is created again.
            Glide.with(this)
                    .load(WallpaperManager.getInstance(this).getDrawable())
                    .transform(new BlurTransformation(25, 10))
                    .into(bgPhoneCall);
        }
    }

    /**
     * Moves the view from 0 to distance and back over 2000 ms with a bounce, repeating until
     * onDestroy. delay is the start delay in ms, and a negative distance moves up.
     */
    public final void startBounceAnimation(View view, long delay, float distance) {
        // The keyframes 0, distance, 0 make each cycle end where it began, so RESTART repeats
        // without a visible jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, distance, 0);
        animator.setInterpolator(new BounceInterpolator());
        animator.setDuration(2000);
        animator.setStartDelay(delay);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
        animators.add(animator);
    }

    /**
     * Plays audio, disables the tapped view so it cannot answer twice, shows and starts the timer,
     * then swaps the ringing buttons for the in-call panel.
     */
    @OnClick
    public void onAnswerCallClicked(View view) {
        playAudio();
        view.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        // The base is set before start so the display counts from 00:00 at the moment of
        // answering.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    /**
     * A ring timeout goes through the same path as tapping the deny button, including its label
     * and hangUp.
     */
    @Override
    public void onRingTimeout() {
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // INVISIBLE rather than GONE keeps the space of the end button and option grid, so the
        // rest of the layout does not shift.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    @OnClick
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // Passes the base set at answer time, from which the talk time can be measured against
        // elapsedRealtime.
        endConnectedCall(chronometerDuration.getBase());
    }

    @OnClick
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();

        // Integer division truncates, so under one second gives 0 and only the call-ended text is
        // shown; after 65 s of talk it gives 65, and the label becomes the call-ended text, a
        // space and the timer's shown text, such as 01:05.
        long elapsedSeconds = (SystemClock.elapsedRealtime() - chronometerDuration.getBase()) / 1000;
        if (elapsedSeconds > 0) {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        } else {
            chronometerDuration.setText(getString(R.string.call_ended));
        }

        // hangUp runs only after the final label is set.
        hangUp();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the infinite animators stop updating views of the
        // closing activity.
        for (Animator animator : animators) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
