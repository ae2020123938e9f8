/*
 * Runs one fake incoming-call screen on top of IncomingCallActivity. onCreate makes the window
 * draw edge to edge, inflates the layout, binds views through ButterKnife, and fills the
 * background, photo, name and number from the inherited contact fields. Button taps then move the
 * call along: answering swaps the ringing buttons for the in-call panel and starts the
 * chronometer; denying, or a ring timeout, stops it and labels it as ended before hangUp; ending a
 * connected call passes the chronometer base to endConnectedCall. The chronometer base, set on
 * answer, is the state the later steps read, and onCallEnded dims the screen afterwards.
 */
package com.solletra.fakecall.activity.incoming.huawei;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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

public class HuaweiEMUI8AnimationIncomingCallActivity extends IncomingCallActivity {

    /**
     * The generated _ViewBinding class fills each annotated field when ButterKnife.bind runs in
     * onCreate, so none of them may be read before that call.
     */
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

    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;

    @BindView(R.id.fabRemind)
    public ImageButton btnMessage;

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

    @BindView(R.id.bg_incoming_call)
    public ImageView ivBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The immersive flags need API 19 or higher, so on older devices the window keeps its
        // normal system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Let the window extend beyond the screen edges.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            // Hide the navigation bar in immersive mode.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // Set view properties.
        setContentView(R.layout.activity_huawei_emui8_animation_incoming_call);
        // Binding has to come after setContentView, because the binding looks every required view
        // up in the inflated layout and fails on any it cannot find.
        ButterKnife.bind(this);

        // Set background.
        PrefsHelper.with(this)
                .load(R.drawable.bg_emui8_incoming_call)
                .into(ivBackground);

        // Set contact picture.
        if (!TextUtils.isEmpty(photoUri)) {
            // The placeholder shows while Glide loads the URI, and the error drawable takes its
            // place if the load fails.
            RequestOptions options = CommonUtils.getRequestOptions()
                    .placeholder(R.drawable.iv_emui8_default_avatar)
                    .error(R.drawable.iv_emui8_default_avatar);

            Glide.with(this)
                    .load(photoUri)
                    .apply(options)
                    .into(imgContactImage);

            // The avatar is made visible only when a photo URI exists; otherwise it keeps the
            // visibility the layout gives it.
            imgContactImage.setVisibility(View.VISIBLE);
        }

        // Set name and number.
        if (TextUtils.isEmpty(contactName)) {
            // With no name, the name line shows the unknown-number string and the bare number
            // stands underneath.
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);

            //Set type and number.
            if (TextUtils.isEmpty(contactType)) {
                // With no contact type, the number is labelled as mobile: "12345" becomes "12345",
                // two spaces, then the mobile string.
                tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            } else {
                // With a type such as "Work", the prefix "Work " and the number are handed to
                // CommonUtils.appendAndSetText together with the target view.
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }

        // While the phone rings, the timer stays hidden and stopped; only onAnswerCallClicked
        // reveals and starts it.
        chronometerDuration.setVisibility(View.INVISIBLE);
        chronometerDuration.stop();
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View v) {
        playAudio();
        // Disabling the pressed button stops a second tap from replaying the audio and resetting
        // the base.
        v.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        // Setting the base to the current elapsedRealtime makes the display start from zero, and
        // it gives the deny and end handlers the answer time to measure from.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View v) {
        v.setEnabled(false);
        // Stopping first freezes the text that the label below reuses.
        chronometerDuration.stop();
        // Integer division truncates. At 1,999 ms the result is 0 and only the ended label shows;
        // at 2,500 ms it is 2 and the frozen timer text follows the label.
        long elapsedSeconds = (SystemClock.elapsedRealtime() - chronometerDuration.getBase()) / 1000;
        if (elapsedSeconds > 0) {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        } else {
            chronometerDuration.setText(getString(R.string.call_ended));
        }
        hangUp();
    }

    @OnClick(R.id.fabEndCall)
    public void onEndCallClicked(View v) {
        v.setEnabled(false);
        chronometerDuration.stop();
        // The base is the elapsedRealtime value recorded on answer, passed unchanged to the
        // inherited endConnectedCall.
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onRingTimeout() {
        // A ring timeout goes down the same path as a tap on deny, which also disables the deny
        // button.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // Everything left on screen drops to 30% opacity and the end button is disabled, so the
        // finished call stays visible but cannot be ended again.
        btnEndCall.setEnabled(false);
        btnEndCall.setAlpha(0.3f);
        gridCallOptions.setAlpha(0.3f);
        rlIncomingCall.setVisibility(View.GONE);
        tvContactName.setAlpha(0.3f);
        tvContactNumber.setAlpha(0.3f);
        imgContactImage.setAlpha(0.3f);
        chronometerDuration.setAlpha(0.3f);
    }
}
