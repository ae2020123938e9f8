/*
 * Runs the plain EMUI 8 fake incoming-call screen on top of IncomingCallActivity. onCreate makes
 * the window draw edge to edge, inflates the layout, binds views, and fills the background, photo,
 * name and number from the inherited contact fields. Answering hides the ringing buttons, shows
 * the in-call panel and starts the chronometer from the current time; deny, or a ring timeout,
 * stops it, labels it as ended and calls hangUp; end passes the chronometer base to
 * endConnectedCall. This variant also keeps the speaker button as a field, which its binding
 * updates when tapped.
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
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class HuaweiEMUI8IncomingCallActivity extends IncomingCallActivity {

    /**
     * The generated _ViewBinding class assigns every annotated field during ButterKnife.bind in
     * onCreate.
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

    /**
     * The binding's speaker listener, not code in this class, sets this view's selected state and
     * tint.
     */
    @BindView(R.id.btn_speaker)
    public SquaredImageView ivSpeaker;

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
        setContentView(R.layout.activity_huawei_emui_8_incoming_call);
        // This has to follow setContentView, because the binding finds its required views in the
        // inflated layout.
        ButterKnife.bind(this);

        // Set background.
        PrefsHelper.with(this)
                .load(R.drawable.bg_emui8_incoming_call)
                .into(ivBackground);

        // Set contact picture.
        if (!TextUtils.isEmpty(photoUri)) {
            // The avatar drawable fills in while Glide loads the URI and stays in place if the
            // load fails.
            RequestOptions options = CommonUtils.getRequestOptions()
                    .placeholder(R.drawable.iv_emui8_default_avatar)
                    .error(R.drawable.iv_emui8_default_avatar);

            Glide.with(this)
                    .load(photoUri)
                    .apply(options)
                    .into(imgContactImage);

            // Without a photo URI, the avatar keeps the visibility set by the layout.
            imgContactImage.setVisibility(View.VISIBLE);
        }

        // Set name and number.
        if (TextUtils.isEmpty(contactName)) {
            // An empty name falls back to the unknown-number string, and the number is shown alone
            // on the next line.
            tvContactName.setText(getString(R.string.unknown_number));
            tvContactNumber.setText(contactNumber);
        } else {
            tvContactName.setText(contactName);

            //Set type and number.
            if (TextUtils.isEmpty(contactType)) {
                // With no contact type, "mobile" is assumed: "12345" shows as "12345" followed by
                // two spaces and the mobile string.
                tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
            } else {
                // A known type, for example "Home", becomes the prefix "Home " and is passed with
                // the number and the target view to CommonUtils.appendAndSetText.
                CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "), contactNumber, tvContactNumber);
            }
        }

        // The timer is hidden and idle until the call is answered.
        chronometerDuration.setVisibility(View.INVISIBLE);
        chronometerDuration.stop();
    }

    @OnClick(R.id.fabAnswerCall)
    public void onAnswerCallClicked(View v) {
        playAudio();
        // The answer button is disabled so that a repeat tap cannot restart the timer or the
        // audio.
        v.setEnabled(false);
        chronometerDuration.setVisibility(View.VISIBLE);
        // A base of the current elapsedRealtime makes the display start at zero, and it records
        // the answer time for onEndCallClicked.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        // The in-call panel replaces the ringing buttons; GONE also frees the space they took.
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    @OnClick(R.id.fabDenyCall)
    public void onDenyCallClicked(View v) {
        v.setEnabled(false);
        // The timer is frozen before its text is reused in the ended label.
        chronometerDuration.stop();
        // The division drops fractions. 800 ms gives 0, so only the ended label is shown; 65,000
        // ms gives 65, so the label is followed by the timer text.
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
        // The inherited endConnectedCall receives the elapsedRealtime value recorded when the call
        // was answered.
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onRingTimeout() {
        // A timeout behaves like pressing deny, so the deny button ends up disabled.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // The screen is dimmed to 30% opacity and the end button is turned off, so the ended call
        // remains visible but inert.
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
