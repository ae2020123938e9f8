/*
 * Displays a full-screen simulated incoming call on a layout with a shimmering slide-to-answer
 * area. onCreate prepares the window, binds the views, loads the contact photo or a blurred
 * background, fills in name and number, and then starts the shimmer. Answer resets the chronometer
 * and counts from zero; deny or a ring timeout stops it and marks the call ended; end hands the
 * chronometer base to the base class. The chronometer's label is the state that tells the deny
 * path whether the call was ever answered.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class iOS12IncomingCallShimmerActivity extends IncomingCallActivity {
    /**
     * All views here are injected by ButterKnife.bind in onCreate and stay null before it runs.
     */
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
    /**
     * Its shimmer is started as the last step of onCreate.
     */
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.btnSlideToAnswer)
    public ImageView btnSlideToAnswer;
    @BindView(R.id.bgSlideToAnswer)
    public ImageView bgSlideToAnswer;
    public float startRawX = 0.0F;
    public float slideOffset = 0.0F;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded at API 19, where the immersive flag first exists. The window may draw under the
        // system bars, and the navigation bar stays hidden until swiped in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.activity_ios12_shimmer_incoming_call);

        // Runs after setContentView so that the injected views come from this shimmer layout.
        ButterKnife.bind(this);

        // A contact photo takes priority, and in that case no background image is loaded at all.
        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions options = CommonUtils.getRequestOptions();
            Glide.with(this).load(photoUri).apply(options)
                    .listener(new RequestListener<Drawable>() {
                        // Returning true consumes the failure, so Glide sets no error drawable.
                        // The hidden photo leaves the texts to be centred instead.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // Photo could not be loaded: hide it and centre the texts
                            imgContactImage.setVisibility(View.GONE);
                            // The constraints are copied from the live layout before the three
                            // horizontal biases are set to 0.5, so the texts sit centred and all
                            // other constraints are kept.
                            ConstraintSet set = new ConstraintSet();
                            set.clone(constraintLayout);
                            set.setHorizontalBias(R.id.tvContactName, 0.5f);
                            set.setHorizontalBias(R.id.chronometerDuration, 0.5f);
                            set.setHorizontalBias(R.id.tvContactNumber, 0.5f);
                            set.applyTo(constraintLayout);
                            return true;
                        }

                        // Returning false leaves Glide to show the drawable in imgContactImage.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imgContactImage);
            // Shown before the asynchronous load finishes, and later hidden only if the load
            // fails.
            imgContactImage.setVisibility(View.VISIBLE);
        } else {
            // The saved image path is used only when the option is on and the path is not empty;
            // every other case blurs the system wallpaper.
            if (isImageBackgroundEnabled()) {
                String path = PrefsHelper.getString("image_path_background", "");
                if (!TextUtils.isEmpty(path)) {
                    // Radius 20 with sampling 10 is the same blur applied to the wallpaper
                    // fallbacks.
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
        // An empty name puts the unknown-number label on top with the bare number below. A name
        // with no type shows the number, two spaces and the mobile label.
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
        // The stopped chronometer shows this label until answered; the deny path relies on it
        // still being there to recognise an unanswered call.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
        // Starts the shimmer animation once the rest of the screen is filled in.
        shimmerLayout.startShimmer();
        
    }

    @OnClick()
    public void onAnswerCallClicked(View view) {
        playAudio();
        // The button is disabled so answering happens once, and the base is set to now so the
        // elapsed time starts at 00:00.
        view.setEnabled(false);
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    @Override
    public void onRingTimeout() {
        // A ring timeout reuses the deny handler with btnDeny, disabling it and showing the ended
        // label just as a tap would.
        onDenyCallClicked(btnDeny);
    }

    @OnClick()
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // An unchanged incoming label means no answer, so only the ended text is shown. After an
        // answer, the frozen time is appended, e.g. the ended text followed by 00:42.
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
        // Stopping first freezes the display. The base passed on is the answer moment recorded by
        // onAnswerCallClicked.
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onCallEnded() {
        // INVISIBLE keeps the end button and option grid in the layout so nothing moves, while
        // GONE removes the ringing controls entirely.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

}
