/*
 * Drives a full-screen incoming-call screen with one draggable answer card. onCreate sets up the
 * window, fills the caller name, number, photo, background and tint overlay from the inherited
 * call fields and saved preferences, then starts the looping hint animation. The touch listener
 * installed by the companion binding class reads touchDownY, initialTranslationY and animatorSet
 * from this activity, and calls startHintAnimations, cancelHintAnimations and hideCallUi. Ring
 * timeout and call end both hide the answer controls. cancelHintAnimations must run before the
 * animation set is dropped or rebuilt.
 */
package com.solletra.fakecall.activity.incoming.android;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;

import com.common.helper.util.CommonUtils;
import app.ads.IncomingCallActivity;
import app.util.PrefsHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.logging.DebugLog;

public class Android9IncomingCallActivity extends IncomingCallActivity {
    /**
     * Raw screen Y of the finger when the drag on the answer card began. The touch handler
     * subtracts it from the current raw Y to get the drag offset.
     */
    public float touchDownY = 0;
    /**
     * Added to every drag offset the touch handler computes. Nothing shown here changes it from 0,
     * so the offset is just current raw Y minus touchDownY.
     */
    public float initialTranslationY = 0;
    /**
     * Running hint animation, or null once cancelled. startHintAnimations replaces it and
     * cancelHintAnimations clears it.
     */
    public AnimatorSet animatorSet;
    public int overlayColor;

    @BindView(R.id.fabAnswerCall) public CardView btnAnswer;
    @BindView(R.id.fabEndCall) public ImageButton btnEndCall;

    @BindView(R.id.root_layout)                public ScrimInsetsFrameLayout rootLayout;
    @BindView(R.id.tvContactName)              public TextView               tvContactName;
    @BindView(R.id.tvContactName2)             public TextView               tvContactName2;
    @BindView(R.id.tvContactNumber)            public TextView               tvContactNumber;
    @BindView(R.id.imgContactImage)            public CircleImageView        imgContactImage;
    @BindView(R.id.imgContactImage2)           public CircleImageView        imgContactImage2;
    @BindView(R.id.chronometerDuration)        public Chronometer            chronometerDuration;
    @BindView(R.id.gridCallOptions)            public GridLayout             gridCallOptions;
    @BindView(R.id.tv_swipe_up_to_answer)      public TextView               tvSwipeUpToAnswer;
    @BindView(R.id.tv_swipe_down_to_reject)    public TextView               tvSwipeDownToReject;
    @BindView(R.id.iv_wallpaper)               public ImageView              ivBackground;
    @BindView(R.id.iv_phone_answer)            public ImageView              ivPhone;
    @BindView(R.id.rlPhoneAnswering)           public ConstraintLayout       rlPhoneAnswering;
    @BindView(R.id.layout_calling)             public ConstraintLayout       layoutCalling;
    @BindView(R.id.call_info)                  public ConstraintLayout       callInfo;
    @BindView(R.id.overlay_color)
    public View
        overlay;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen insets. Immersive mode with
        // a hidden navigation bar keeps the system bars off the screen, so the wallpaper fills the
        // display. Both are set before the content view is inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                                 WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_android9_incoming_call);
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        // Every view field used below is null until this call.
        ButterKnife.bind(this);
        // A saved colour takes precedence over the resource default. The overlay always receives
        // the colour, but the use_overlay_color flag (true when unset) decides whether it is shown
        // or removed from layout.
        overlayColor = PrefsHelper.getInt("overlay_color", ContextCompat.getColor(this, R.color.android_p_overlay_color));
        overlay.setBackgroundColor(overlayColor);
        boolean useOverlayColor = PrefsHelper.getBoolean("use_overlay_color", true);
        if (useOverlayColor) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
        // A non-empty photo URI is loaded into both avatar views. Without one, the first avatar
        // stays INVISIBLE, so it still takes its space, and the second shows a placeholder icon.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = CommonUtils.getRequestOptions();
            Glide.with(this)
                 .load(photoUri)
                 .apply(options)
                 .into(imgContactImage);
            Glide.with(this)
                 .load(photoUri)
                 .apply(options)
                 .into(imgContactImage2);
            imgContactImage.setVisibility(View.VISIBLE);
        } else {
            imgContactImage.setVisibility(View.INVISIBLE);
            imgContactImage2.setImageResource(R.drawable.ic_account_circle_hite_24dp);
        }
        // With no contact name, a generic label goes in the first name slot and the raw number
        // fills both the number line and the second name slot. With a name, the number line gets a
        // prefix of the contact type, or the "mobile" string when the type is empty, followed by a
        // space.
        if (TextUtils.isEmpty(this.contactName)) {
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
        // An empty preference path falls back to the current system wallpaper. Otherwise the image
        // at the saved path is loaded into the background view, and the path is logged.
        String path = PrefsHelper.getString("image_path_background", "");
        if (TextUtils.isEmpty(path)) {
            final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            final Drawable       drawable         = wallpaperManager.getDrawable();
            ivBackground.setImageDrawable(drawable);
        } else {
            DebugLog.log(CommonUtils.concat("ImagePath: ", path));
            PrefsHelper.with(this)
              .load(path)
              .into(ivBackground);
        }
        // Starts only after binding, because the animators target the bound answer card and hint
        // labels.
        startHintAnimations();
        firebaseAnalytics.setCurrentScreen(this, "Android9IncomingCallActivity", null);
    }

    @Override
    public void onRingTimeout() {
        // Unlike onCallEnded, the ring-timeout path also hangs up, through hideCallUi.
        hideCallUi();
    }

    @Override
    public void onCallEnded() {
        // Stops the timer and hint loop and removes the answer card and both hints, but does not
        // call hangUp.
        chronometerDuration.stop();
        cancelHintAnimations();
        btnAnswer.setVisibility(View.GONE);
        tvSwipeDownToReject.setVisibility(View.GONE);
        tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    /**
     * Each call builds a fresh set and overwrites animatorSet, so callers cancel the previous one
     * first. The six animators share a 2000 ms duration and repeat forever with RESTART, so they
     * stay in step each cycle.
     */
    public final void startHintAnimations() {
        animatorSet = new AnimatorSet();
        // The card and the "swipe up" label rise 170 px and come back, while the "swipe down"
        // label fades to 0 and back.
        ObjectAnimator answerTranslationY = ObjectAnimator.ofFloat(btnAnswer, "translationY", 0, -170, 0);
        answerTranslationY.setInterpolator(new AccelerateDecelerateInterpolator());
        answerTranslationY.setDuration(2000);
        answerTranslationY.setRepeatCount(ValueAnimator.INFINITE);
        answerTranslationY.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator hintTranslationY = ObjectAnimator.ofFloat(tvSwipeUpToAnswer, "translationY", 0, -170, 0);
        hintTranslationY.setInterpolator(new AccelerateDecelerateInterpolator());
        hintTranslationY.setDuration(2000);
        hintTranslationY.setRepeatCount(ValueAnimator.INFINITE);
        hintTranslationY.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator rejectHintAlpha = ObjectAnimator.ofFloat(tvSwipeDownToReject, "alpha", 1, 0, 1);
        rejectHintAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        rejectHintAlpha.setDuration(2000);
        rejectHintAlpha.setRepeatCount(ValueAnimator.INFINITE);
        rejectHintAlpha.setRepeatMode(ValueAnimator.RESTART);

        // The 18 keyframes are evenly spaced over 2000 ms. The wiggle ends at the tenth value
        // (index 9), about 9/17 of the cycle, roughly 1059 ms, and the card then holds still until
        // the cycle restarts.
        float[] shakeOffsets =
                {0, 3, -3, 5, -5, 10, -10, 5, -5, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        ObjectAnimator answerTranslationX = ObjectAnimator.ofFloat(btnAnswer, "translationX", shakeOffsets)
                                                          .setDuration(2000);
        answerTranslationX.setStartDelay(0);
        answerTranslationX.setRepeatCount(ValueAnimator.INFINITE);
        answerTranslationX.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator answerScaleX = ObjectAnimator.ofFloat(btnAnswer, "scaleX", 1, 1.1f, 1)
                                                    .setDuration(2000);
        answerScaleX.setStartDelay(0);
        answerScaleX.setRepeatCount(ValueAnimator.INFINITE);
        answerScaleX.setRepeatMode(ValueAnimator.RESTART);

        ObjectAnimator answerScaleY = ObjectAnimator.ofFloat(btnAnswer, "scaleY", 1, 1.1f, 1)
                                                    .setDuration(2000);
        answerScaleY.setStartDelay(0);
        answerScaleY.setRepeatCount(ValueAnimator.INFINITE);
        answerScaleY.setRepeatMode(ValueAnimator.RESTART);
        animatorSet.playTogether(answerTranslationY,
                                 answerTranslationX,
                                 answerScaleX,
                                 answerScaleY,
                                 hintTranslationY,
                                 rejectHintAlpha);
        animatorSet.start();
    }

    public void hideCallUi() {
        cancelHintAnimations();
        // Cancels the hints before hanging up, so the looping animators stop driving the answer
        // card before it is hidden.
        this.hangUp();
        chronometerDuration.stop();
        btnAnswer.setVisibility(View.GONE);
        tvSwipeDownToReject.setVisibility(View.GONE);
        tvSwipeUpToAnswer.setVisibility(View.GONE);
    }

    /**
     * Safe to call repeatedly, and with no set running. cancel() leaves animated properties at
     * their current values, which is why the touch handler resets the card's scale after calling
     * this.
     */
    public final void cancelHintAnimations() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = null;
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View endButton) {
        // Disabling the button first stops repeat clicks from ending the call twice.
        endButton.setEnabled(false);
        chronometerDuration.stop();
        // The chronometer's base is the elapsedRealtime stamp set when the call was answered, so
        // this passes the moment the call started.
        endConnectedCall(chronometerDuration.getBase());
        btnEndCall.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops the infinite animators before the activity's views go away.
        cancelHintAnimations();
        super.onDestroy();
    }
}
