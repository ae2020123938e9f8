/*
 * Runs an incoming-call screen on top of the call handling inherited from IncomingCallActivity.
 * onCreate fills in photo, name and number from inherited fields, hides the action layout at scale
 * zero and starts a looping ring animation. The speaker button stays disabled until the call is
 * answered. Android7IncomingCallActivity_ViewBinding installs the answer or reject gesture, which
 * calls back into isPointInsideView, rejectCall, animatorSet and the public views. A ring timeout
 * rejects the call, onCallEnded dims the screen, and the end-call button passes the timer's base
 * to endConnectedCall.
 */
package com.solletra.fakecall.activity.incoming.android;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.helper.util.CommonUtils;
import com.bumptech.glide.Glide;

import app.ads.IncomingCallActivity;

import com.solletra.fakecall.R;

import androidx.core.content.ContextCompat;

public class Android7IncomingCallActivity extends IncomingCallActivity {

    /**
     * The binding class assigns these public view fields and its unbind sets them back to null, so
     * they can be used only between bind and unbind.
     */
    @BindView(R.id.tvContactName)
    public TextView tvContactName;

    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;

    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;

    @BindView(R.id.imgContactImage)
    public ImageView imgContactImage;

    @BindView(R.id.ivDefaultAvatar)
    public ImageView imgDefaultAvatar;

    @BindView(R.id.ivRingAnimation)
    public ImageView ivRingAnimation;

    @BindView(R.id.layoutPhoneActions)
    public ConstraintLayout layoutPhoneActions;

    @BindView(R.id.ivPhone)
    public ImageView ivPhone;

    @BindView(R.id.btnReject)
    public ImageView btnReject;

    @BindView(R.id.btnAnswer)
    public ImageView btnAnswer;

    @BindView(R.id.btnMessage)
    public ImageView btnMessage;

    @BindView(R.id.fabEndCall)
    public ImageView fabEndCall;

    @BindView(R.id.tv_call_from)
    public TextView tvIncomingCall;

    @BindView(R.id.btnHoldCall)
    public ImageView btnHoldCall;

    @BindView(R.id.btn_speaker)
    public ImageView btnSpeaker;

    @BindView(R.id.layoutButtonActions)
    public LinearLayout layoutButtonActions;

    @BindView(R.id.rootLayoutPhoneCall)
    public ConstraintLayout rootLayoutPhoneCall;

    @BindView(R.id.overlay)
    public View overlayColor;

    /**
     * Plays the looping ring pulse. It is created in onCreate and then paused, resumed or
     * cancelled by the touch gesture, rejectCall and onDestroy.
     */
    public AnimatorSet animatorSet;

    @Override
    public void onRingTimeout() {
        // A timeout with no answer takes the same path as releasing the finger over the reject
        // button.
        rejectCall();
    }

    @Override
    public void onCallEnded() {
        // The controls stay visible but faded to 30% and the timer to 50%. The timer is stopped so
        // the final duration stays shown, and the end-call button is removed.
        ivRingAnimation.setVisibility(View.GONE);
        layoutButtonActions.setAlpha(0.3f);
        fabEndCall.setVisibility(View.GONE);
        chronometerDuration.setAlpha(0.5f);
        chronometerDuration.stop();
        rootLayoutPhoneCall.setBackgroundColor(ContextCompat.getColor(this, R.color.oneplus_grey_phone));
    }

    public final boolean isPointInsideView(View view, float x, float y) {
        Rect bounds = new Rect();
        int screenLocation[] = new int[2];
        view.getDrawingRect(bounds);
        view.getLocationOnScreen(screenLocation);
        // getDrawingRect is in the view's own coordinates; shifting it by the on-screen position
        // puts it in the same screen space as the raw MotionEvent coordinates.
        bounds.offset(screenLocation[0], screenLocation[1]);
        // Example: a 100x100 view drawn at screen position (50, 200) gives bounds (50, 200)-(150,
        // 300). A touch at (120.7, 250.2) truncates to (120, 250) and is inside, while x = 150 is
        // outside because contains excludes the right and bottom edges.
        return bounds.contains((int) x, (int) y);
    }

    public void rejectCall() {
        ivPhone.setVisibility(View.GONE);
        // The set is cancelled rather than paused because nothing resumes ringing after a reject.
        // Hiding ivPhone also blocks any further gesture.
        animatorSet.cancel();
        ivRingAnimation.setVisibility(View.GONE);
        hangUp();
        fabEndCall.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window tweaks are limited to API 19 and above, the level that added
        // SYSTEM_UI_FLAG_IMMERSIVE.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Let the layout extend past the screen and hide the navigation bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_android7_incoming_call);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; every view field is null until then.
        ButterKnife.bind(this);

        // Apply photo uri
        if (!TextUtils.isEmpty(photoUri)) {
            Glide.with(this)
                    .load(photoUri)
                    .apply(CommonUtils.getRequestOptions())
                    .into(imgContactImage);
            // With a photo, the overlay is shown over it and the default avatar is removed.
            // Without one, the photo view is only INVISIBLE, so it still takes up its layout
            // space.
            imgContactImage.setVisibility(View.VISIBLE);
            imgDefaultAvatar.setVisibility(View.GONE);
            overlayColor.setVisibility(View.VISIBLE);
        } else {
            imgContactImage.setVisibility(View.INVISIBLE);
            imgDefaultAvatar.setVisibility(View.VISIBLE);
            overlayColor.setVisibility(View.INVISIBLE);
        }

        // Apply contact name and phone number
        if (TextUtils.isEmpty(contactName)) {
            // With no name, the title falls back to the unknown-number string and the number is
            // shown bare. With a name, the number is prefixed by contactType, or by the mobile
            // label when that is empty, plus a space. For example, a type of Work hands the text
            // "Work " and the number to appendAndSetText.
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "), contactNumber, tvContactNumber);
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }

        // Initial state of the phone actions and the ring animation
        layoutPhoneActions.setAlpha(0f);
        // Alpha and both scales at 0 keep the layout unseen while it stays VISIBLE, so the press
        // gesture can grow it in without a visibility change.
        layoutPhoneActions.setScaleX(0f);
        layoutPhoneActions.setScaleY(0f);
        layoutPhoneActions.setVisibility(View.VISIBLE);
        ivRingAnimation.setVisibility(View.VISIBLE);
        animatorSet = new AnimatorSet();
        // Keyframes 0, 0, 1, 1 are spread over the animation's progress. The ring stays at zero
        // for the first third, grows and fades in during the middle third, and holds at full size
        // for the last third before restarting.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivRingAnimation, "scaleX", 0f, 0f, 1f, 1f).setDuration(1500);
        // Because the repeat is INFINITE, the set has to be stopped explicitly: on answer, in
        // rejectCall and in onDestroy.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivRingAnimation, "scaleY", 0f, 0f, 1f, 1f).setDuration(1500);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivRingAnimation, "alpha", 0f, 0f, 1f, 1f).setDuration(1500);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.RESTART);

        // All three animators share the 1500 ms duration, so scale and alpha stay in step on every
        // cycle.
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.start();
        // The speaker button stays disabled until the answer branch of the touch gesture enables
        // it.
        btnSpeaker.setEnabled(false);
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {
        // Disabling and dimming the button stops repeat taps from ending the call twice, on top of
        // the click debounce.
        view.setEnabled(false);
        view.setAlpha(0.5f);
        // The timer is stopped first; its base is the elapsedRealtime value the gesture set when
        // the call was answered.
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onDestroy() {
        // The set is cancelled before the superclass teardown so the endlessly repeating animators
        // stop driving ivRingAnimation.
        animatorSet.cancel();
        super.onDestroy();
    }
}
