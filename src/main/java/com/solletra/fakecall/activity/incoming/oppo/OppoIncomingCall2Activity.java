package com.solletra.fakecall.activity.incoming.oppo;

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
import androidx.gridlayout.widget.GridLayout;

import app.ads.IncomingCallActivity;
import app.util.PrefsHelper;
import com.common.helper.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.constraintlayout.widget.ConstraintSet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows a tap-to-answer incoming-call screen with answer, deny and end buttons. onCreate fills in
 * the caller's photo or a background, the name and number, and an "incoming call" label. The
 * buttons then drive the call state through methods inherited from IncomingCallActivity:
 * playAudio, hangUp and endConnectedCall. A ring timeout is handled as a deny. The chronometer
 * does double duty as the status line: it holds the incoming label before answering, the running
 * duration during the call, and the ended text afterwards.
 */
public class OppoIncomingCall2Activity extends IncomingCallActivity {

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

    // Lays the window out under the system bars and hides navigation, so the screen fills the
    // display the way a real call screen does.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    setContentView(R.layout.activity_oppo_incoming_call_no_animation);
    // Binding must run after setContentView because the generated binder looks up the views in the
    // inflated layout.
    ButterKnife.bind(this);
    // When a caller photo exists, only the photo is loaded and the background image view keeps its
    // default from the layout. Without a photo, the background is loaded and the photo is hidden.
    if (!TextUtils.isEmpty(photoUri)) {
      Glide.with(this)
          .load(photoUri)
          .apply(CommonUtils.getRequestOptions())
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(
                GlideException e,
                Object model,
                Target<Drawable> target,
                boolean isFirstResource) {
              // On a failed load the photo is hidden and the name, duration and number are
              // recentred, the same layout as the no-photo case below.
              imgContactImage.setVisibility(View.GONE);
              ConstraintSet constraintSet = new ConstraintSet();
              constraintSet.clone(constraintLayout);
              constraintSet.setHorizontalBias(R.id.tvContactName, 0.5f);
              constraintSet.setHorizontalBias(R.id.chronometerDuration, 0.5f);
              constraintSet.setHorizontalBias(R.id.tvContactNumber, 0.5f);
              constraintSet.applyTo(constraintLayout);
              // Returning true tells Glide the failure is handled, so it does not apply an error
              // drawable to the image view itself.
              return true;
            }

            @Override
            public boolean onResourceReady(
                Drawable resource,
                Object model,
                Target<Drawable> target,
                DataSource dataSource,
                boolean isFirstResource) {
              // Returning false lets Glide set the loaded drawable into the view as usual.
              return false;
            }
          })
          .into(imgContactImage);
      // The view becomes visible at once, before the asynchronous load finishes; a later failure
      // then hides it again.
      imgContactImage.setVisibility(View.VISIBLE);
    } else {
      // Background priority: the device wallpaper if that option is on; otherwise a stored image
      // path, falling back to the wallpaper when the path is empty; otherwise the bundled
      // drawable.
      if (isWallpaperBackgroundEnabled()) {
        Glide.with(this)
            .load(WallpaperManager.getInstance(this).getDrawable())
            .into(bgPhoneCall);
      } else if (isImageBackgroundEnabled()) {
        String backgroundPath = PrefsHelper.getString("image_path_background", "");
        if (!TextUtils.isEmpty(backgroundPath)) {
          Glide.with(this).load(backgroundPath).into(bgPhoneCall);
        } else {
          Glide.with(this).load(WallpaperManager.getInstance(this).getDrawable())
              .into(bgPhoneCall);
        }
      } else {
        RequestOptions options = CommonUtils.getRequestOptions()
            .placeholder(R.drawable.oppo_background)
            .error(R.drawable.oppo_background);
        Glide.with(this)
            .load(R.drawable.oppo_background)
            .apply(options)
            .into(bgPhoneCall);
      }
      imgContactImage.setVisibility(View.GONE);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(constraintLayout);
      constraintSet.setHorizontalBias(R.id.tvContactName, 0.5f);
      constraintSet.setHorizontalBias(R.id.chronometerDuration, 0.5f);
      constraintSet.setHorizontalBias(R.id.tvContactNumber, 0.5f);
      constraintSet.applyTo(constraintLayout);
    }

    // With no name, the number moves under an "unknown number" title. With a name but no type, the
    // number gets a "mobile" label. Otherwise the stored type prefixes the number.
    if (TextUtils.isEmpty(contactName)) {
      tvContactName.setText(getString(R.string.unknown_number));
      tvContactNumber.setText(contactNumber);
    } else {
      tvContactName.setText(contactName);
      if (TextUtils.isEmpty(contactType)) {
        tvContactNumber.setText(contactNumber + "  " + getString(R.string.mobile));
      } else {
        CommonUtils.appendAndSetText(new StringBuilder().append(contactType).append(" "),
            contactNumber, tvContactNumber);
      }
    }

    chronometerDuration.setText(getString(R.string.incoming_call));
    chronometerDuration.stop();
  }

  @Override
  public void onRingTimeout() {
    // Passing btnDeny disables that button, so a user tap cannot hang up again after the timeout.
    onDenyCallClicked(btnDeny);
  }

  @OnClick({R.id.fabAnswerCall})
  public void onAnswerCallClicked(View v) {
    playAudio();
    // Disabling the button stops a second tap from replaying the audio and restarting the
    // duration.
    v.setEnabled(false);
    chronometerDuration.setBase(SystemClock.elapsedRealtime());
    chronometerDuration.start();

    rlPhoneAnswering.setVisibility(View.VISIBLE);
    rlIncomingCall.setVisibility(View.GONE);
  }

  @OnClick({R.id.fabDenyCall})
  public void onDenyCallClicked(View v) {
    v.setEnabled(false);
    chronometerDuration.stop();
    // If the chronometer still shows the incoming label, the call was never answered, so only the
    // ended text is shown. Otherwise the elapsed time already displayed is kept after it.
    if (chronometerDuration.getText()
        .toString()
        .equalsIgnoreCase(getString(R.string.incoming_call))) {
      chronometerDuration.setText(getString(R.string.call_ended));
    } else {
      chronometerDuration.setText(
          getString(R.string.call_ended) + " " + chronometerDuration.getText());
    }
    hangUp();
  }

  @OnClick({R.id.fabEndCall})
  public void onEndCallClicked(View v) {
    v.setEnabled(false);
    chronometerDuration.stop();
    // The chronometer base marks when the call was answered, letting endConnectedCall work out the
    // duration from it.
    endConnectedCall(chronometerDuration.getBase());
  }

  @Override
  public void onCallEnded() {
    // Hides the in-call controls and the incoming buttons once the call is over, leaving the
    // status text on screen.
    btnEndCall.setVisibility(View.INVISIBLE);
    gridCallOptions.setVisibility(View.INVISIBLE);
    rlIncomingCall.setVisibility(View.GONE);
  }
}
