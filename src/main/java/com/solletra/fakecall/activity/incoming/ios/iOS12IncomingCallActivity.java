/*
 * Displays a full-screen simulated incoming call. onCreate sets up the window, binds the views,
 * and fills in either the contact photo or a blurred background, plus the name and number, all
 * from state inherited from IncomingCallActivity. Tapping answer starts the chronometer and swaps
 * the ringing controls for the in-call panel. Deny, and a ring timeout routed through the same
 * method, stop it and call hangUp, while end-call passes the chronometer base up. The
 * chronometer's text doubles as the record of whether the call was answered, because the deny path
 * compares it with the incoming-call label.
 */
package com.solletra.fakecall.activity.incoming.ios;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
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
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.gridlayout.widget.GridLayout;

import app.ads.IncomingCallActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.helper.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import jp.wasabeef.glide.transformations.BlurTransformation;
import app.util.PrefsHelper;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ButterKnife.bind fills these fields in onCreate, so each one is null until setContentView and
 * bind have both run, in that order.
 */
public class iOS12IncomingCallActivity extends IncomingCallActivity {
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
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
    @BindView(R.id.constrain_layout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.bg_incoming_call)
    public ImageView bgPhoneCall;
    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersive flag exists only from API 19, so the window changes are skipped below it.
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars, and HIDE_NAVIGATION
        // with IMMERSIVE keeps the navigation bar hidden until the user swipes it back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.activity_ios12_incoming_call);
        // Must come after setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // When a photo is set, bgPhoneCall is never loaded here; the blurred background only
        // appears in the no-photo branch.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = CommonUtils.getRequestOptions();
            Glide.with(this).load(photoUri).apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // Returning true marks the failure as handled, so Glide applies no error
                        // drawable to the target. The texts are re-centred because the photo
                        // beside them is gone.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Photo could not be loaded: hide it and centre the texts
                            imgContactImage.setVisibility(View.GONE);
                            // Cloning the current constraints first keeps every other rule of the
                            // layout. A bias of 0.5 then puts each text midway between its left
                            // and right constraints.
                            ConstraintSet set = new ConstraintSet();
                            set.clone(constraintLayout);
                            set.setHorizontalBias(R.id.tvContactName, 0.5f);
                            set.setHorizontalBias(R.id.chronometerDuration, 0.5f);
                            set.setHorizontalBias(R.id.tvContactNumber, 0.5f);
                            set.applyTo(constraintLayout);
                            return true;
                        }

                        // Returning false lets Glide put the loaded drawable into imgContactImage
                        // as usual.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imgContactImage);
            // The load is asynchronous, so the photo view is shown at once and is only hidden
            // later if onLoadFailed fires.
            imgContactImage.setVisibility(View.VISIBLE);
        } else {
            // An empty saved path falls back to the system wallpaper, the same source used when
            // the image-background option is off.
            if (isImageBackgroundEnabled()) {
                String path = PrefsHelper.getString("image_path_background", "");
                if (!TextUtils.isEmpty(path)) {
                    // BlurTransformation(20, 10) blurs with radius 20 after downsampling the image
                    // by a factor of 10.
                    Glide.with(this)
                            .load(path)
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
            // No contact photo: centre the texts
            imgContactImage.setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.setHorizontalBias(R.id.tvContactName, 0.5f);
            set.setHorizontalBias(R.id.chronometerDuration, 0.5f);
            set.setHorizontalBias(R.id.tvContactNumber, 0.5f);
            set.applyTo(constraintLayout);
        }
        // With no name, the unknown-number label takes the name slot and the number is shown bare.
        // With a name but no type, the number is followed by two spaces and the mobile label.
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
        // Leaving this label on a stopped chronometer is what onDenyCallClicked later checks to
        // tell an unanswered call from an answered one.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
    }

    @OnClick()
    public void onAnswerCallClicked(View view) {
        playAudio();
        // Disabling the tapped button blocks a second answer. Setting the base to now makes the
        // display count up from 00:00 at the moment of answering.
        view.setEnabled(false);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    @Override
    public void onRingTimeout() {
        // Goes through the deny path with btnDeny, so a timeout also disables that button and
        // labels the call as ended.
        onDenyCallClicked(btnDeny);
    }

    @OnClick()
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // If the incoming label is still shown, the call was never answered and only the ended
        // label appears. Otherwise the last elapsed time is appended, e.g. the call-ended text
        // followed by 01:05.
        if (chronometerDuration.getText().toString().equalsIgnoreCase(getString(R.string.incoming_call))) {
            chronometerDuration.setText(getString(R.string.call_ended));
        } else {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        }
        hangUp();
    }

    @OnClick()
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // The base is the elapsedRealtime stored when the call was answered, so it marks when the
        // connected call began.
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onCallEnded() {
        // INVISIBLE keeps the space of the end button and option grid so nearby views do not
        // shift; the ringing controls are removed with GONE.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }
}
