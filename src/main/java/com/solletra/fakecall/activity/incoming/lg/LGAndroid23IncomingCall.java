/*
 * Incoming-call screen that shows the caller, animates a ripple while ringing, and switches to an
 * answering panel. onCreate sets the layout, binds the fields with ButterKnife, then fills in the
 * name, number and photo from caller fields inherited from the parent class. The answer, deny and
 * end-call handlers switch the ringing group, the answering panel and the press overlays. They
 * call the parent's playAudio, hangUp and endConnectedCall. A ring timeout is handled as a deny,
 * and onCallEnded dims the panel and recolors the overlay.
 */
package com.solletra.fakecall.activity.incoming.lg;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;

import app.ads.IncomingCallActivity;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.logging.DebugLog;

/**
 * Incoming-call screen whose answer and deny buttons act when the finger lifts, through
 * onAnswerOrDenyTouched.
 */
public class LGAndroid23IncomingCall extends IncomingCallActivity {

  /**
   * These fields are null until ButterKnife.bind runs in onCreate.
   */
  @BindView(R.id.tvContactName)
  public TextView tvContactName;
  @BindView(R.id.tvContactNumber)
  public TextView tvContactNumber;
  @BindView(R.id.imgContactImage)
  public CircleImageView imgContactImage;
  @BindView(R.id.chronometerDuration)
  public Chronometer chronometerDuration;
  /**
   * A ConstraintLayout Group, so setting its visibility hides or shows all of its referenced views
   * together.
   */
  @BindView(R.id.ringingLayout)
  public Group ringingLayout;
  @BindView(R.id.rlPhoneAnswering)
  public RelativeLayout rlPhoneAnswering;
  @BindView(R.id.overlay_color)
  public View overlay;
  @BindView(R.id.fabDenyCall)
  public ImageButton btnDeny;
  @BindView(R.id.fabAnswerCall)
  public ImageButton btnAnswer;
  @BindView(R.id.gridCallOptions)
  public GridLayout gridCallOptions;
  @BindView(R.id.rippleAnswer)
  public RippleBackground rippleBackground;
  /**
   * Press highlights that are shown on ACTION_DOWN in onAnswerOrDenyTouched. onCreate and each
   * handler hide them.
   */
  @BindView(R.id.bg_fab_deny)
  public ImageView ivOverlayDeny;
  @BindView(R.id.bg_fab_answer)
  public ImageView ivOverlayAnswer;
  @BindView(R.id.ic_speaker)
  public SquaredImageView ivSpeaker;
  @BindView(R.id.root_layout)
  public ScrimInsetsFrameLayout rootLayout;

  @Override
  public void onRingTimeout() {
    // Passing btnDeny makes onDenyCallClicked disable that button, just as a user deny does.
    onDenyCallClicked(btnDeny);
  }

  @Override
  public void onCallEnded() {
    ringingLayout.setVisibility(View.GONE);
    rlPhoneAnswering.setEnabled(false);
    // The ringing group is hidden and the panel is shown at half alpha. onCallEnded does not
    // change the panel's visibility.
    rlPhoneAnswering.setAlpha(0.5f);
    overlay.setBackgroundColor(Color.parseColor("#f32a42"));
  }

  @OnClick
  public void onAnswerCallClicked(View v) {
    playAudio();
    // Touch listeners are not invoked on a disabled view, so a second ACTION_UP can't answer
    // again.
    v.setEnabled(false);
    chronometerDuration.setVisibility(View.VISIBLE);
    // Setting the base to now makes the count start at 0:00. onEndCallClicked passes this base to
    // endConnectedCall.
    chronometerDuration.setBase(SystemClock.elapsedRealtime());
    chronometerDuration.start();
    ringingLayout.setVisibility(View.GONE);
    rlPhoneAnswering.setVisibility(View.VISIBLE);
    rippleBackground.stopRippleAnimation();
    ivOverlayDeny.setVisibility(View.GONE);
    ivOverlayAnswer.setVisibility(View.GONE);
    // The grid starts transparent and fades in over 600 ms, after a 200 ms delay.
    gridCallOptions.setAlpha(0f);
    gridCallOptions.animate().alpha(1f).setDuration(600).setStartDelay(200).start();
    overlay.setBackgroundColor(Color.parseColor("#028990"));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen bounds, under the system
      // bars.
      getWindow().setFlags(
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      View decorView = getWindow().getDecorView();
      int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE;
      decorView.setSystemUiVisibility(uiOptions);
    }
    // setContentView must run before ButterKnife.bind, which looks up the views in the layout set
    // here.
    setContentView(R.layout.activity_lg_android_23_incoming_call);
    ButterKnife.bind(this);
    // With no name, the number takes the name line and the second line is blanked. With a name but
    // no type, the second line becomes the mobile string plus the number.
    if (TextUtils.isEmpty(contactName)) {
      tvContactName.setText(contactNumber);
      tvContactNumber.setText("");
    } else {
      tvContactName.setText(contactName);
      if (TextUtils.isEmpty(contactType)) {
        tvContactNumber.setText(getString(R.string.mobile) + " " + contactNumber);
      } else {
        tvContactNumber.setText(contactType + " " + contactNumber);
      }
    }
    // Only a non-empty photoUri is loaded. Glide shows the default avatar while loading and on
    // failure, and otherwise the layout's image stays.
    if (!TextUtils.isEmpty(photoUri)) {
      DebugLog.log("photoUri: " + photoUri);
      Glide.with(this)
          .load(photoUri)
          .placeholder(R.drawable.iv_lg_android6_default_avatar)
          .error(R.drawable.iv_lg_android6_default_avatar)
          .into(imgContactImage);
    }
    analytics.setCurrentScreen(this, "LGAndroid23IncomingCall", null);
    // The ripple runs until a press, a handler or onDestroy stops it.
    rippleBackground.startRippleAnimation();
    ivOverlayAnswer.setVisibility(View.GONE);
    ivOverlayDeny.setVisibility(View.GONE);
  }

  @OnClick
  public void onDenyCallClicked(View v) {
    v.setEnabled(false);
    // Stops and blanks the chronometer, hides the overlays and the ringing group, shows the
    // answering panel, then calls hangUp.
    chronometerDuration.stop();
    chronometerDuration.setText("");
    ivOverlayDeny.setVisibility(View.GONE);
    ivOverlayAnswer.setVisibility(View.GONE);
    ringingLayout.setVisibility(View.GONE);
    rlPhoneAnswering.setVisibility(View.VISIBLE);
    rippleBackground.stopRippleAnimation();
    hangUp();
  }

  @Override
  public void onDestroy() {
    rippleBackground.stopRippleAnimation();
    super.onDestroy();
  }

  @OnClick
  public void onEndCallClicked(View v) {
    v.setEnabled(false);
    chronometerDuration.stop();
    rippleBackground.stopRippleAnimation();
    // Passes the base that onAnswerCallClicked set.
    endConnectedCall(chronometerDuration.getBase());
    ivOverlayDeny.setVisibility(View.GONE);
    ivOverlayAnswer.setVisibility(View.GONE);
  }

  /**
   * This handles both the answer and deny buttons. Returning true consumes every
   * event, so touches never reach their click listeners and ACTION_UP is what answers or denies.
   * Pressing shows the matching overlay.
   */
  @OnTouch
  public boolean onAnswerOrDenyTouched(View v, MotionEvent event) {
    // ACTION_UP acts wherever the finger lifts, because its position isn't checked. MOVE and
    // CANCEL take no action.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        rippleBackground.stopRippleAnimation();
        if (v == btnAnswer) {
          ivOverlayAnswer.setVisibility(View.VISIBLE);
        } else if (v == btnDeny) {
          ivOverlayDeny.setVisibility(View.VISIBLE);
        }
        break;
      case MotionEvent.ACTION_UP:
        if (v == btnAnswer) {
          onAnswerCallClicked(v);
        } else if (v == btnDeny) {
          onDenyCallClicked(v);
        }
        break;
    }
    return true;
  }
}
