/*
 * Drives an incoming-call screen from ringing to the end of the call. onCreate sets immersive
 * window flags, inflates and binds the layout, shows the caller's photo, name and number, and
 * starts looping animations on three buttons and an arrow, storing every animator. The answer
 * handler plays audio, starts timing from now and shows the answering panel. The deny handler,
 * also reached from a ring timeout, labels the chronometer and calls hangUp. The end handler hands
 * the chronometer base to endConnectedCall. onDestroy cancels each stored animator.
 */
package com.solletra.fakecall.activity.incoming.xiaomi;

import android.view.WindowManager;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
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

import com.common.helper.util.CommonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.ads.IncomingCallActivity;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on IncomingCallActivity for photoUri, contactName, contactNumber, contactType and for
 * playAudio, hangUp and endConnectedCall; this class only updates views.
 */
public class XiaoMiUI9IncomingCall extends IncomingCallActivity {

    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    @BindView(R.id.bg_phone_call)
    public ImageView bgPhoneCall;
    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    @BindView(R.id.fabRemind)
    public ImageButton btnMessage;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;
    @BindView(R.id.iv_arrow_up)
    public ImageView ivArrowUp;
    @BindView(R.id.btn_speaker)
    public SquaredImageView ivSpeaker;
    // The endless bounce and arrow animators, cancelled in onDestroy.
    public final List<Animator> animators = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and newer the layout may extend past the screen edges, and the navigation bar
        // stays hidden in immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // The content view has to exist before ButterKnife.bind looks up the annotated ids;
        // reversing the two lines would make the first required lookup fail.
        setContentView(R.layout.activity_xiaomi_ui9_incoming_call);
        ButterKnife.bind(this);
        // The photo is loaded only for a non-empty URI; the small default avatar is shown during
        // loading and kept on failure.
        if (!TextUtils.isEmpty(this.photoUri)) {
            Glide.with(this).load(this.photoUri).apply(CommonUtils.getRequestOptions().placeholder(R.drawable.xiaomi_default_small_avatar).error(R.drawable.xiaomi_default_small_avatar)).into(this.imgContactImage);
        }
        // No name means the unknown-number label fills the name line and the number is shown alone
        // beneath it.
        if (TextUtils.isEmpty(this.contactName)) {
            this.tvContactName.setText(getString(R.string.unknown_number));
            this.tvContactNumber.setText(this.contactNumber);
        } else {
            this.tvContactName.setText(this.contactName);
            // With no contact type, the number is followed by two spaces and the mobile label.
            // With a type, the type plus one space goes to CommonUtils.appendAndSetText along with the number and
            // the view.
            if (TextUtils.isEmpty(this.contactType)) {
                this.tvContactNumber.setText(this.contactNumber + "  " + getString(R.string.mobile));
            } else {
                CommonUtils.appendAndSetText(new StringBuilder().append(this.contactType).append(" "), this.contactNumber, this.tvContactNumber);
            }
        }
        // Hidden and stopped, the chronometer holds the incoming-call text until answering sets a
        // new base and starts it.
        this.chronometerDuration.setVisibility(View.GONE);
        this.chronometerDuration.setText(getString(R.string.incoming_call));
        this.chronometerDuration.stop();
        // Answer bounces 170 px, deny and message 80 px, all with zero delay and all repeating
        // until onDestroy.
        bounceView(this.btnAnswer, 0, -170.0f);
        bounceView(this.btnDeny, 0, -80.0f);
        bounceView(this.btnMessage, 0, -80.0f);
        // The set's duration overrides both children. The arrow therefore rises 150 px and fades
        // out over the same 1000 ms. It then restarts from the bottom, fully opaque, until
        // onDestroy, because each child repeats infinitely.
        AnimatorSet arrowAnimatorSet = new AnimatorSet();
        ObjectAnimator arrowTranslationY = ObjectAnimator.ofFloat(this.ivArrowUp, "translationY", 0.0f, -150.0f);
        arrowTranslationY.setRepeatCount(ObjectAnimator.INFINITE);
        arrowTranslationY.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator arrowAlpha = ObjectAnimator.ofFloat(this.ivArrowUp, "alpha", 1.0f, 0.0f);
        arrowAlpha.setRepeatCount(ObjectAnimator.INFINITE);
        arrowAlpha.setRepeatMode(ObjectAnimator.RESTART);
        arrowAnimatorSet.playTogether(arrowTranslationY, arrowAlpha);
        arrowAnimatorSet.setDuration(1000);
        arrowAnimatorSet.start();
        // Storing the set is enough; cancelling it stops both child animators as well.
        animators.add(arrowAnimatorSet);
        // The answering background is used as image, placeholder and error alike, so a failed load
        // leaves the same picture.
        Glide.with(this).load(R.drawable.bg_xiaomi_answering).apply(new RequestOptions().centerCrop().placeholder(R.drawable.bg_xiaomi_answering).error(R.drawable.bg_xiaomi_answering)).into(this.bgPhoneCall);
    }

    @OnClick({R.id.fabAnswerCall})
    public void onAnswerCallClicked(View view) {
        playAudio();
        // Disabling the button stops a repeat tap from replaying audio or moving the base.
        view.setEnabled(false);
        this.chronometerDuration.setVisibility(View.VISIBLE);
        // The base is now, so the displayed duration starts at zero when the call is answered.
        this.chronometerDuration.setBase(SystemClock.elapsedRealtime());
        this.chronometerDuration.start();
        // The answering panel takes the place of the incoming buttons, which leave the layout.
        this.rlPhoneAnswering.setVisibility(View.VISIBLE);
        this.rlIncomingCall.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.bg_xiaomi_answering).apply(new RequestOptions().centerCrop().placeholder(R.drawable.bg_xiaomi_answering).error(R.drawable.bg_xiaomi_answering)).into(this.bgPhoneCall);
    }

    @OnClick({R.id.fabDenyCall})
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        this.chronometerDuration.stop();
        // Elapsed milliseconds are divided by 1000 with truncation. For example, 3400 ms gives 3,
        // so the ended label is followed by a space and the shown duration; 999 ms gives 0, and
        // the label stands alone.
        if ((SystemClock.elapsedRealtime() - this.chronometerDuration.getBase()) / 1000 > 0) {
            this.chronometerDuration.setText(getString(R.string.call_ended) + " " + this.chronometerDuration.getText());
        } else {
            this.chronometerDuration.setText(getString(R.string.call_ended));
        }
        // hangUp runs after the label is set.
        hangUp();
    }

    @OnClick({R.id.fabEndCall})
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        this.chronometerDuration.stop();
        // Since answering set the base, endConnectedCall receives the answer moment on the
        // elapsedRealtime clock.
        endConnectedCall(this.chronometerDuration.getBase());
    }

    /**
     * Loops 0 → distance → 0 over 2000 ms with a bounce, after delayTime, until onDestroy. No
     * handle is returned: the animator goes into animators, which onDestroy cancels.
     */
    public final void bounceView(View view, long delayTime, float distance) {
        // The view passes distance at the interpolated fraction 0.5 and is back at rest at 1.0.
        // For the answer button, that is 170 px up midway.
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, distance, 0.0f);
        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.setDuration(2000);
        // The start delay delays only the first run; each repeat begins at once.
        bounceAnimator.setStartDelay(delayTime);
        bounceAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ObjectAnimator.RESTART);
        bounceAnimator.start();
        animators.add(bounceAnimator);
    }

    @Override
    public void onRingTimeout() {
        // The timeout reuses the deny path with the deny button, so that button is disabled and
        // hangUp is called just as on a tap.
        onDenyCallClicked(this.btnDeny);
    }

    @Override
    public void onCallEnded() {
        // INVISIBLE hides the end button and the options grid but keeps their space, while GONE
        // removes the incoming panel from the layout.
        this.btnEndCall.setVisibility(View.INVISIBLE);
        this.gridCallOptions.setVisibility(View.INVISIBLE);
        this.rlIncomingCall.setVisibility(View.GONE);
        Glide.with(this).load(R.drawable.bg_xiaomi_answering).apply(new RequestOptions().centerCrop().placeholder(R.drawable.bg_xiaomi_answering).error(R.drawable.bg_xiaomi_answering)).into(this.bgPhoneCall);
    }

    @Override
    public void onDestroy() {
        // Each infinite animator would keep running until cancelled, so all are cancelled before
        // the superclass finishes destroying the activity.
        for (Animator animator : animators) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
