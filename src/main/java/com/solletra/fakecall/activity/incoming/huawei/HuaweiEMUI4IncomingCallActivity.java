/*
 * Shows an incoming call over a blurred copy of the wallpaper, with the caller's name, number and
 * photo taken from fields inherited from IncomingCallActivity. A spinner turns until the call is
 * answered or dropped. Answering swaps the ringing buttons for the in-call panel and starts
 * chronometerDuration from the current time. Ending passes that base to endConnectedCall, while
 * denying or a ring timeout stops the timer and calls hangUp. This class declares no speaker
 * field; the binding class handles the speaker click.
 */
package com.solletra.fakecall.activity.incoming.huawei;

import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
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
import app.util.PrefsHelper;
import app.ads.IncomingCallActivity;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class HuaweiEMUI4IncomingCallActivity extends IncomingCallActivity
{
    /**
     * Turned by rotationAnimator while ringing, then fixed at 0 degrees with the clock drawable
     * once answered.
     */
    @BindView(R.id.iv_loading)
    public ImageView ivLoading;
    @BindView(R.id.bg_incoming_call)
    public ImageView ivBackground;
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
    @BindView(R.id.fabRemind)
    public ImageButton btnMessage;
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;

    /**
     * Built in onCreate; the answer, deny and destroy paths all cancel it and assume it exists.
     */
    public ObjectAnimator rotationAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawing past the system bars and hiding the navigation bar in immersive mode applies
        // only from API 19.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    , WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);

        }
        setContentView(R.layout.activity_huawei_emui4_incoming_call);
        // Fields are bound from the layout just set, so no view is touched before this line.
        ButterKnife.bind(this);

        Drawable wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
        // The wallpaper drawable is blurred, radius 25 and sampling 10, into the background view.
        PrefsHelper.with(this).load(wallpaperDrawable).transform(new BlurTransformation(25, 10)).into(ivBackground);

        // An empty photoUri skips the load and leaves imgContactImage at its layout visibility;
        // otherwise a failed load falls back to the default avatar.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions()
                    .placeholder(R.drawable.huawei_default_avatar)
                    .error(R.drawable.huawei_default_avatar);

            Glide.with(this).load(photoUri).apply(requestOptions).into(imgContactImage);
            imgContactImage.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(contactName)) {
            // With no name, the unknown_number string takes the name line and the raw number goes
            // below it.
            tvContactName.setText(getString(R.string.unknown_number));

            tvContactNumber.setText(contactNumber);
        } else {
            //Set Contact Name
            tvContactName.setText(contactName);

            // For a named caller, an empty type appends two spaces and the mobile label; otherwise
            // appendAndSetText gets the type and a space, plus the number.
            if(TextUtils.isEmpty(contactType)) {
                tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            }
            else
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber,tvContactNumber);
        }

        // The timer stays hidden and stopped until answering sets its base.
        chronometerDuration.setVisibility(View.INVISIBLE);
        chronometerDuration.stop();
        // Rotates 0 to 360 degrees over 1500 ms with easing, restarting each turn with no repeat
        // limit.
        rotationAnimator = ObjectAnimator.ofFloat(ivLoading, "rotation", 0f, 360f);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.setDuration(1500);
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotationAnimator.start();
    }

    @Override
    public void onRingTimeout() {
        // Ring timeout reuses the deny handler and disables btnDeny on the way.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // Hides the end button, the option grid and the ringing buttons; the timer is left as the
        // handlers set it.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View view) {

        // Disabled first, so only one tap reaches endConnectedCall.
        view.setEnabled(false);
        chronometerDuration.stop();
        endConnectedCall(chronometerDuration.getBase());
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View view) {
        playAudio();
        // playAudio runs before the view changes; disabling the button keeps this path to one run.
        view.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        // A base of now makes the display start at zero; onEndCallClicked and onDenyCallClicked
        // later read this base.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
        // Resets the angle and shows the clock before the animator is cancelled, so the answered
        // state shows a still, upright icon.
        this.ivLoading.setRotation(0);
        this.ivLoading.setImageResource(R.drawable.huawei_rounded_clock);
        this.rotationAnimator.cancel();
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // Integer division truncates: 1,999 ms since the base gives 1 and keeps the duration after
        // the label, while 999 ms gives 0 and shows the label alone.
        long elapsedSeconds = (SystemClock.elapsedRealtime() - chronometerDuration.getBase()) / 1000;
        if(elapsedSeconds > 0)
        {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        }
        else
            chronometerDuration.setText(getString(R.string.call_ended));
        this.rotationAnimator.cancel();
        this.hangUp();
    }

    @Override
    public void onDestroy() {
        // Cancels the endlessly repeating animator before teardown, so it stops driving ivLoading.
        this.rotationAnimator.cancel();
        super.onDestroy();
    }
}
