/*
 * Renders an incoming-call screen on top of IncomingCallActivity, which supplies the contact
 * fields and the hangUp and endConnectedCall actions. onCreate draws under the system bars, binds
 * the views, shows the contact photo or a default avatar, fills in the name and number, and starts
 * an endlessly repeating ring animation. onRingTimeout and onCallEnded override base-class hooks
 * for the later stages, and the end-call button ends an answered call. The ring AnimatorSet is
 * shared by onCreate, stopRinging and onDestroy.
 */
package com.solletra.fakecall.activity.incoming.android;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.ads.IncomingCallActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solletra.fakecall.R;

public class Android6IncomingCallActivity extends IncomingCallActivity {
    @BindView(R.id.tv_contact_name)
    public TextView tvContactName;
    @BindView(R.id.tv_contact_number)
    public TextView tvContactNumber;
    @BindView(R.id.img_contact_image)
    public ImageView imgContactImage;
    @BindView(R.id.overlayColor)
    public View overlayColor;
    @BindView(R.id.img_default_avatar)
    public ImageView imgDefaultAvatar;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.btnHoldCall)
    public ImageView btnHoldCall;
    @BindView(R.id.btnSpeaker)
    public ImageView btnSpeaker;
    @BindView(R.id.btnReject)
    public ImageView btnReject;
    @BindView(R.id.btnMessage)
    public ImageView btnMessage;
    @BindView(R.id.btnAnswer)
    public ImageView btnAnswer;
    @BindView(R.id.layoutButtonActions)
    public LinearLayout layoutButtonActions;
    @BindView(R.id.layoutPhoneActions)
    public ConstraintLayout layoutPhoneActions;
    @BindView(R.id.fabEndCall)
    public ImageView fabEndCall;
    @BindView(R.id.iv_phone)
    public ImageView ivPhone;
    @BindView(R.id.iv_ring_animation)
    public ImageView ivRingAnimation;
    /**
     * Built in onCreate and cancelled by stopRinging and onDestroy, so those two methods rely on
     * onCreate having run.
     */
    public AnimatorSet ringAnimatorSet;
    @BindView(R.id.tv_incoming_call)
    public TextView tvIncomingCall;
    @BindView(R.id.root_layout_phone_call)
    public ConstraintLayout rootLayoutPhoneCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout-no-limits lets the content extend under the status and navigation bars, and the
        // immersive flags hide the navigation bar; both apply only from API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.activity_android7_incoming_call);
        // Must follow setContentView, because it looks each annotated view up in the inflated
        // layout; every bound field is null before this call.
        ButterKnife.bind(this);
        Glide.with(this).load(R.drawable.android7phoneanimation).into(ivRingAnimation);
        // With a photo URI, the photo is centre-cropped and shown under an overlay colour. Without
        // one, the default avatar is shown, and the photo and overlay become INVISIBLE so they
        // still keep their layout space.
        if (!TextUtils.isEmpty(photoUri)) {
            final RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(this).load(photoUri).apply(requestOptions).into(imgContactImage);
            imgContactImage.setVisibility(View.VISIBLE);
            imgDefaultAvatar.setVisibility(View.GONE);
            overlayColor.setVisibility(View.VISIBLE);
        } else {
            imgContactImage.setVisibility(View.INVISIBLE);
            imgDefaultAvatar.setVisibility(View.VISIBLE);
            overlayColor.setVisibility(View.INVISIBLE);
        }
        // A caller without a name shows the unknown-number text above the bare number. A named
        // caller shows the name above the number, prefixed by the contact type or by the mobile
        // label when no type is set; a type of Work gives "Work " followed by the number.
        if (TextUtils.isEmpty(contactName)) {
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);
            if (TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
            } else {
                tvContactNumber.setText(contactType + " " + contactNumber);
            }
        }
        // The action panel is marked VISIBLE but drawn invisible through zero alpha and zero
        // scale, so whatever reveals it has to restore all three properties.
        layoutPhoneActions.setAlpha(0);
        layoutPhoneActions.setScaleX(0);
        layoutPhoneActions.setScaleY(0);
        layoutPhoneActions.setVisibility(View.VISIBLE);
        ringAnimatorSet = new AnimatorSet();
        // The keyframes 0,0,1,1 over 1500 ms hold at zero for about 500 ms, grow for 500 ms, then
        // hold at full for 500 ms. They repeat forever, so the set must be cancelled in
        // stopRinging and onDestroy.
        ObjectAnimator holoAnimScaleX = ObjectAnimator.ofFloat(ivRingAnimation, "scaleX", 0, 0, 1f, 1f).setDuration(1500);
        holoAnimScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        holoAnimScaleX.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator holoAnimScaleY = ObjectAnimator.ofFloat(ivRingAnimation, "scaleY", 0, 0, 1f, 1f).setDuration(1500);
        holoAnimScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        holoAnimScaleY.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator holoAnimAlpha = ObjectAnimator.ofFloat(ivRingAnimation, "alpha", 0, 0, 1f, 1f).setDuration(1500);
        holoAnimAlpha.setRepeatCount(ObjectAnimator.INFINITE);
        holoAnimAlpha.setRepeatMode(ObjectAnimator.RESTART);
        // Starting all three animators together keeps scale and fade in step, since they share the
        // same keyframes and duration.
        ringAnimatorSet.playTogether(holoAnimScaleX, holoAnimScaleY, holoAnimAlpha);
        ringAnimatorSet.start();
        // The speaker stays disabled until the call is answered.
        btnSpeaker.setEnabled(false);


    }

    @Override
    public void onRingTimeout() {
        stopRinging();
    }

    @Override
    public void onCallEnded() {
        // After the call ends, the screen stays up in a dimmed state: the ring and end-call
        // controls are removed, the actions and timer are faded, the timer is frozen and the
        // background turns grey.
        ivRingAnimation.setVisibility(View.GONE);
        layoutButtonActions.setAlpha(0.3f);
        fabEndCall.setVisibility(View.GONE);
        chronometerDuration.setAlpha(0.5f);
        chronometerDuration.stop();
        rootLayoutPhoneCall.setBackgroundColor(ContextCompat.getColor(this, R.color.oneplus_grey_phone));
    }

    /**
     * rawX and rawY must be screen coordinates, such as raw touch positions. The local drawing rect is
     * shifted by the view's screen location, and the coordinates are truncated to int.
     */
    public final boolean isTouchInsideView(View view, float rawX, float rawY) {
        // For a view at screen position (100, 200) with a 50 by 40 drawing rect, the rect becomes
        // 100..150 by 200..240. A touch at (120.7, 239.9) truncates to (120, 239) and is inside,
        // while y 240 is outside because Rect excludes its right and bottom edges.
        Rect rect = new Rect();
        int[] location = new int[2];
        view.getDrawingRect(rect);
        view.getLocationOnScreen(location);
        rect.offset(location[0], location[1]);
        return rect.contains((int) rawX, (int) rawY);
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {
        // Disabling and dimming the button first keeps a second tap from ending the call twice.
        // The chronometer base passed on is the elapsed-realtime value the timer counts from.
        view.setEnabled(false);
        view.setAlpha(0.5f);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    /**
     * Cancels the endless ring animation and hides the ring visuals before calling hangUp, then
     * removes the end-call button.
     */
    public void stopRinging() {
        ivPhone.setVisibility(View.GONE);
        ringAnimatorSet.cancel();
        ivRingAnimation.setVisibility(View.GONE);
        hangUp();
        fabEndCall.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops the infinitely repeating animators, which would otherwise keep
        // running against the image view after the activity is gone.
        ringAnimatorSet.cancel();
        super.onDestroy();
    }
}
