/*
 * Shows a simulated incoming call and lets the user answer, deny or end it. The view fields stay
 * null until ButterKnife.bind in onCreate fills them through OppoIncomingCallActivity_ViewBinding,
 * which also routes the button clicks back to the handlers here. onCreate loads either the contact
 * photo or a background, fills in the caller text and starts endless bounce animators, which are
 * collected in a list so onDestroy can cancel them. The chronometer serves as both status label
 * and call timer. Answering starts it, and deny, ring timeout and end call each stop it before
 * handing off to hangUp or endConnectedCall.
 */
package com.solletra.fakecall.activity.incoming.oppo;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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

import app.ads.IncomingCallActivity;

import com.common.helper.util.CommonUtils;
import androidx.constraintlayout.widget.ConstraintSet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import app.util.PrefsHelper;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;


/*
This class basically handles the oppo incoming call.
* */
public class OppoIncomingCallActivity extends IncomingCallActivity {

    /**
     * Only gets an image on the path where photoUri is empty; with a photo, no background is
     * loaded into it here.
     */
    @BindView(R.id.bg_incoming_call)
    public ImageView bgPhoneCall;
    @BindView(R.id.fabAnswerCall)
    public ImageButton btnAnswer;
    @BindView(R.id.fabDenyCall)
    public ImageButton btnDeny;
    /**
     * Hidden by onCallEnded; its click hands the chronometer base to endConnectedCall.
     */
    @BindView(R.id.fabEndCall)
    public ImageButton btnEndCall;
    @BindView(R.id.fabRemind)
    public ImageButton btnMessage;
    /**
     * Shows the incoming_call text until answered, then the running time, then the call_ended
     * text, with the time appended if the call was answered.
     */
    @BindView(R.id.chronometerDuration)
    public Chronometer chronometerDuration;

    @BindView(R.id.gridCallOptions)
    public GridLayout gridCallOptions;

    /**
     * Made visible by onAnswerCallClicked while the incoming buttons are removed.
     */
    @BindView(R.id.rlPhoneAnswering)
    public ConstraintLayout rlPhoneAnswering;

    /**
     * Set to GONE both on answer and in onCallEnded.
     */
    @BindView(R.id.rlCallIncomingButtons)
    public ConstraintLayout rlIncomingCall;

    /**
     * Root layout whose horizontal biases are rewritten to 0.5 when there is no contact photo.
     */
    @BindView(R.id.constrain_layout)
    public ConstraintLayout constraintLayout;

    @BindView(R.id.imgContactImage)
    public CircleImageView imgContactImage;

    /**
     * The speaker icon whose selected state and tint are set by the speaker click listener in the
     * binding class.
     */
    @BindView(R.id.ic_speaker)
    public SquaredImageView ivSpeaker;
    @BindView(R.id.tvContactName)
    public TextView tvContactName;
    @BindView(R.id.tvContactNumber)
    public TextView tvContactNumber;
    // The endless bounce animators, cancelled in onDestroy.
    public final List<Animator> animators = new ArrayList<>();

    @Override
    public void onRingTimeout() {
        // Goes through the deny handler, so a timeout disables btnDeny, writes the same ended text
        // and calls hangUp.
        onDenyCallClicked(btnDeny);
    }

    @Override
    public void onCallEnded() {
        // Hides the in-call controls but leaves the chronometer text and state as they are.
        btnEndCall.setVisibility(View.INVISIBLE);
        gridCallOptions.setVisibility(View.INVISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }

    /**
     * Moves the view from 0 to distance and back to 0 every 2000 ms, until onDestroy. A
     * negative value moves it up. The delay applies only before the first cycle, and each call
     * starts another animator on the view.
     */
    public final void bounceView(View view, long delay, float distance) {
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0f, distance, 0.0f);
        bounceAnimator.setInterpolator(new BounceInterpolator());
        bounceAnimator.setDuration(2000L);
        bounceAnimator.setStartDelay(delay);
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setRepeatMode(ValueAnimator.RESTART);
        bounceAnimator.start();
        animators.add(bounceAnimator);
    }

    @OnClick
    public void onAnswerCallClicked(View view) {
        playAudio();
        // Disabling the button blocks a second tap that would reset the timer and replay audio.
        view.setEnabled(false);
        // The base is set to now before start, so the display counts up from 00:00;
        // onEndCallClicked later passes this base on.
        chronometerDuration.setBase(SystemClock.elapsedRealtime());
        chronometerDuration.start();
        rlPhoneAnswering.setVisibility(View.VISIBLE);
        rlIncomingCall.setVisibility(View.GONE);
    }


    /*
     * Instantiate the on create callback here by setting the view that is in xml layout
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The immersive flag needs API 19, so the window flags are applied only from KitKat on;
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the screen decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            getWindow().setFlags(flags, flags);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }

        // Must come before ButterKnife.bind, which looks the views up in this content.
        setContentView(R.layout.activity_oppo_incoming_call);
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(photoUri)) {
            RequestOptions requestOptions = CommonUtils.getRequestOptions();
            Glide.with(this)
                    .load(photoUri)
                    .apply(requestOptions)
                    .listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            // No contact photo: hide it and center the caller details
                            imgContactImage.setVisibility(View.GONE);
                            ConstraintSet set = new ConstraintSet();
                            set.clone(constraintLayout);
                            set.setHorizontalBias(R.id.tvContactName, 0.5f);
                            set.setHorizontalBias(R.id.chronometerDuration, 0.5f);
                            set.setHorizontalBias(R.id.tvContactNumber, 0.5f);
                            set.applyTo(constraintLayout);
                            // Returning true marks the failure as handled, so Glide does not pass
                            // it on to the target.
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide put the loaded photo into imgContactImage
                            // as usual.
                            return false;
                        }
                    })
                    .into(imgContactImage);
            // The image is shown before the result arrives, and onLoadFailed above may hide it
            // again.
            imgContactImage.setVisibility(View.VISIBLE);
        } else {
            // The device wallpaper is used when that background option is on; it takes precedence
            // over a stored image.
            if (isWallpaperBackgroundEnabled()) {
                Glide.with(this)
                        .load(WallpaperManager.getInstance(this).getDrawable())
                        .into(bgPhoneCall);
            } else if (isImageBackgroundEnabled()) {
                String path = PrefsHelper.getString("image_path_background", "");
                // An empty stored path falls back to the wallpaper, as in the branch above.
                if (!TextUtils.isEmpty(path)) {
                    Glide.with(this)
                            .load(path)
                            .into(bgPhoneCall);
                } else {
                    Glide.with(this)
                            .load(WallpaperManager.getInstance(this).getDrawable())
                            .into(bgPhoneCall);
                }
            } else {

                int placeholderBackground = R.drawable.oppo_background;
                // The bundled drawable is the thing loaded and also its own placeholder and error
                // image, so the view shows it in every case.
                RequestOptions requestOptions = CommonUtils.getRequestOptions().placeholder(placeholderBackground).error(placeholderBackground);
                Glide.with(this)
                        .load(placeholderBackground)
                        .apply(requestOptions)
                        .into(bgPhoneCall);
            }


            // With no photo URI, the image is hidden and the same steps run as in onLoadFailed
            // above.
            imgContactImage.setVisibility(View.GONE);
            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);
            set.setHorizontalBias(R.id.tvContactName, 0.5f);
            set.setHorizontalBias(R.id.chronometerDuration, 0.5f);
            set.setHorizontalBias(R.id.tvContactNumber, 0.5f);
            set.applyTo(constraintLayout);
        }

        // Empty name: the unknown_number text plus the bare number. A name with no type: for
        // example number 555 becomes "555  " followed by the mobile text. A name with type Work:
        // "Work " and 555 are handed to appendAndSetText.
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

        // onDenyCallClicked compares the chronometer text against this string to tell whether the
        // call was ever answered.
        chronometerDuration.setText(getString(R.string.incoming_call));
        chronometerDuration.stop();
        // translationY is in pixels, so the answer button bounces 170 up at once, and deny and
        // message bounce 80 up after 400 ms.
        bounceView(btnAnswer, 0, -170);
        long delay = 400;
        bounceView(btnDeny, delay, -80);
        bounceView(btnMessage, delay, -80);
    }

    @OnClick
    public void onDenyCallClicked(View view) {
        view.setEnabled(false);
        // Stopping first freezes the text, so the time read below is the final one.
        chronometerDuration.stop();
        // Unanswered calls show just the call_ended text; answered ones keep the time, for example
        // 01:23 becomes call_ended followed by " 01:23".
        if (chronometerDuration.getText().toString().equalsIgnoreCase(getString(R.string.incoming_call))) {
            chronometerDuration.setText(getString(R.string.call_ended));
        } else {
            chronometerDuration.setText(getString(R.string.call_ended) + " " + chronometerDuration.getText());
        }
        hangUp();
    }

    @OnClick
    public void onEndCallClicked(View view) {
        view.setEnabled(false);
        chronometerDuration.stop();
        // Passes the start time set in onAnswerCallClicked, from which the call length can be
        // derived.
        endConnectedCall(chronometerDuration.getBase());
    }

    @Override
    public void onDestroy() {
        // The animators repeat forever, so they are cancelled before the activity goes away to
        // keep them from animating its views afterwards.
        for (Animator animator : animators) {
            animator.cancel();
        }
        super.onDestroy();
    }
}
