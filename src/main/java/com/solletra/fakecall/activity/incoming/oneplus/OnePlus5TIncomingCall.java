/*
 * Shows a full-screen incoming-call screen. It fills in the caller's photo, name and number from
 * fields inherited from IncomingCallActivity, then runs looping arrow, shake and pulse animations
 * until the call ends or the activity is destroyed. onCreate must set the content view and bind
 * views first, because every later step uses bound fields. startArrowAnimations creates the shared
 * arrowAnimatorSet, and cancelArrowAnimations cancels and nulls it; both onCallEnded and onDestroy
 * call the latter. Ending the call stops the chronometer and passes its base to endConnectedCall.
 */
package com.solletra.fakecall.activity.incoming.oneplus;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.helper.util.CommonUtils;
import app.ads.IncomingCallActivity;
import app.ads2.AppUtils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;

public class OnePlus5TIncomingCall extends IncomingCallActivity {

   /**
    * Null before startArrowAnimations and after cancelArrowAnimations; it holds every looping
    * animator, so a single cancel stops them all.
    */
   public AnimatorSet arrowAnimatorSet;
   @BindView(R.id.root_layout)
   public ScrimInsetsFrameLayout rootLayout;
   @BindView(R.id.tvContactName)
   public TextView tvContactName;
   @BindView(R.id.tvContactNumber)
   public TextView tvContactNumber;
   @BindView(R.id.imgContactImage)
   public ImageView imgContactImage;
   @BindView(R.id.chronometerDuration)
   public Chronometer chronometerDuration;
   @BindView(R.id.rlPhoneAnswering)
   public ConstraintLayout rlPhoneAnswering;
   @BindView(R.id.gridCallOptions)
   public GridLayout gridCallOptions;
   @BindView(R.id.fabAnswerCall)
   public CardView btnAnswer;
   @BindView(R.id.fabEndCall)
   public ImageButton btnEndCall;
   @BindView(R.id.call_info)
   public ConstraintLayout callInfo;
   @BindView(R.id.background)
   public View background;
   @BindView(R.id.overlay_color)
   public View overlayColor;
   @BindView(R.id.ic_speaker)
   public SquaredImageView ivSpeaker;
   @BindView(R.id.iv_phone_answer)
   public ImageView ivPhone;
   @BindView(R.id.tv_swipe_up_to_answer)
   public TextView tvSwipeUpToAnswer;
   @BindView(R.id.tv_swipe_down_to_reject)
   public TextView tvSwipeDownToReject;
   @BindView(R.id.arrowsUp)
   public ConstraintLayout groupArrowUp;
   @BindView(R.id.arrowsDown)
   public ConstraintLayout groupArrowDown;
   @BindView(R.id.layout_calling)
   public ConstraintLayout layoutCalling;
   public float touchStartY = 0f;
   public float swipeStartX = 0f;
   public float startTranslationY = 0f;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, and the
      // immersive flags hide the navigation bar; the check admits only API 19 and up, where
      // SYSTEM_UI_FLAG_IMMERSIVE exists.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         int newUIOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
         getWindow().getDecorView().setSystemUiVisibility(newUIOptions);
      }

      setContentView(R.layout.activity_oneplus_5_incoming_call);
      // Binding has to follow setContentView, because the @BindView fields are found in the
      // inflated layout, and the rest of onCreate relies on them.
      ButterKnife.bind(this);

      // TextUtils.isEmpty treats null and "" alike, so either value means no photo and the
      // drawable backdrop is used; a photo gets a plain black backdrop instead.
      if (!TextUtils.isEmpty(this.photoUri)) {
         Glide.with(this)
            .load(photoUri)
            .apply(CommonUtils.getRequestOptions())
            .into(imgContactImage);
         background.setBackgroundColor(Color.BLACK);
      } else {
         background.setBackgroundResource(R.drawable.bg_oneplus);
      }

      // With no name, the unknown-number label takes the name line and the bare number goes below
      // it. Otherwise the number line is prefixed with the contact type, or with the mobile label
      // when the type is empty; for example, type "Work" puts "Work " in the builder before
      // appendAndSetText receives the number.
      if (TextUtils.isEmpty(this.contactName)) {
         tvContactName.setText(getString(R.string.unknown_number));
         tvContactNumber.setText(this.contactNumber);
      } else {
         tvContactName.setText(this.contactName);
         if (TextUtils.isEmpty(this.contactType)) {
            CommonUtils.appendAndSetText(new StringBuilder().append(getString(R.string.mobile)).append(" "), this.contactNumber, tvContactNumber);
         } else {
            CommonUtils.appendAndSetText(new StringBuilder().append(this.contactType).append(" "), this.contactNumber, tvContactNumber);
         }
      }

      startArrowAnimations();

      // The chronometer is not started in onCreate; while ringing it serves only as a text label.
      chronometerDuration.setText(R.string.incoming_call);

      analytics.setCurrentScreen(this, "OnePlus5TIncomingCall", null);
   }

   @Override
   public void onCallEnded() {
      // Cancelling the animations and hiding the answer button and both swipe hints leaves nothing
      // suggesting the call can still be answered; the end-call button is left alone.
      chronometerDuration.stop();
      cancelArrowAnimations();
      btnAnswer.setVisibility(View.GONE);
      tvSwipeDownToReject.setVisibility(View.GONE);
      tvSwipeUpToAnswer.setVisibility(View.GONE);
   }

   /**
    * All nine animators loop with RESTART and run together. Each arrow group's fade-in lasts 500
    * ms with no delay, and its 100 px slide and fade-out start at 500 ms and last 1500 ms, so the
    * first pass fades in, then drifts and fades away by 2000 ms.
    */
   public final void startArrowAnimations() {
      arrowAnimatorSet = new AnimatorSet();

      ObjectAnimator alphaInUpAnim = ObjectAnimator.ofFloat(groupArrowUp, "alpha", 0f, 1f);
      alphaInUpAnim.setInterpolator(new AccelerateDecelerateInterpolator());
      alphaInUpAnim.setDuration(500);
      alphaInUpAnim.setRepeatCount(ObjectAnimator.INFINITE);
      alphaInUpAnim.setRepeatMode(ObjectAnimator.RESTART);

      ObjectAnimator translateUp = ObjectAnimator.ofFloat(groupArrowUp, "translationY", 0f, -100f);
      translateUp.setInterpolator(new AccelerateDecelerateInterpolator());
      translateUp.setDuration(1500);
      translateUp.setStartDelay(500);
      translateUp.setRepeatCount(ObjectAnimator.INFINITE);
      translateUp.setRepeatMode(ObjectAnimator.RESTART);

      ObjectAnimator alphaOutUpAnim = ObjectAnimator.ofFloat(groupArrowUp, "alpha", 1f, 0f);
      alphaOutUpAnim.setInterpolator(new AccelerateDecelerateInterpolator());
      alphaOutUpAnim.setDuration(1500);
      alphaOutUpAnim.setStartDelay(500);
      alphaOutUpAnim.setRepeatCount(ObjectAnimator.INFINITE);
      alphaOutUpAnim.setRepeatMode(ObjectAnimator.RESTART);

      ObjectAnimator alphaInDownAnim = ObjectAnimator.ofFloat(groupArrowDown, "alpha", 0f, 1f);
      alphaInDownAnim.setInterpolator(new AccelerateDecelerateInterpolator());
      alphaInDownAnim.setDuration(500);
      alphaInDownAnim.setRepeatCount(ObjectAnimator.INFINITE);
      alphaInDownAnim.setRepeatMode(ObjectAnimator.RESTART);

      ObjectAnimator translateDown = ObjectAnimator.ofFloat(groupArrowDown, "translationY", 0f, 100f);
      translateDown.setInterpolator(new AccelerateDecelerateInterpolator());
      translateDown.setDuration(1500);
      translateDown.setStartDelay(500);
      translateDown.setRepeatCount(ObjectAnimator.INFINITE);
      translateDown.setRepeatMode(ObjectAnimator.RESTART);

      ObjectAnimator alphaOutDownAnim = ObjectAnimator.ofFloat(groupArrowDown, "alpha", 1f, 0f);
      alphaOutDownAnim.setInterpolator(new AccelerateDecelerateInterpolator());
      alphaOutDownAnim.setDuration(1500);
      alphaOutDownAnim.setStartDelay(500);
      alphaOutDownAnim.setRepeatCount(ObjectAnimator.INFINITE);
      alphaOutDownAnim.setRepeatMode(ObjectAnimator.RESTART);

      // 21 values give 20 alternating swings between 5 and -5 degrees across 2000 ms, so each
      // swing takes about 100 ms.
      ObjectAnimator iconPhoneShakeAnim = ObjectAnimator
         .ofFloat(ivPhone, "rotation", 0, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5, 5, -5).setDuration(2000);
      iconPhoneShakeAnim.setStartDelay(0);
      iconPhoneShakeAnim.setRepeatCount(ObjectAnimator.INFINITE);
      iconPhoneShakeAnim.setRepeatMode(ObjectAnimator.RESTART);

      // Scaling from 1 to 1.1 and back to 1 over 2000 ms makes the answer button pulse 10% larger
      // every two seconds; X and Y share timing, so it keeps its proportions.
      ObjectAnimator answerScaleX = ObjectAnimator.ofFloat(btnAnswer, "scaleX", 1f, 1.1f, 1f).setDuration(2000);
      answerScaleX.setStartDelay(0);
      answerScaleX.setRepeatCount(ObjectAnimator.INFINITE);
      answerScaleX.setRepeatMode(ObjectAnimator.RESTART);

      ObjectAnimator answerScaleY = ObjectAnimator.ofFloat(btnAnswer, "scaleY", 1f, 1.1f, 1f).setDuration(2000);
      answerScaleY.setStartDelay(0);
      answerScaleY.setRepeatCount(ObjectAnimator.INFINITE);
      answerScaleY.setRepeatMode(ObjectAnimator.RESTART);

      arrowAnimatorSet.playTogether(alphaInUpAnim, translateUp, alphaOutUpAnim, alphaInDownAnim, translateDown, alphaOutDownAnim,
         iconPhoneShakeAnim, answerScaleX, answerScaleY);
      arrowAnimatorSet.start();
   }

   // Fades the overlay in and animates the call info block into its new layout
   public final void animateCallInfoIn() {
      // The overlay starts transparent and 100 px below its place, so over 500 ms it rises while
      // fading in.
      this.overlayColor.setAlpha(0f);
      this.overlayColor.setTranslationY(100f);
      this.overlayColor.setVisibility(View.VISIBLE);
      this.overlayColor.animate()
         .alpha(1f)
         .translationY(0f)
         .setDuration(500)
         .start();

      ConstraintSet constraintSet = new ConstraintSet();
      // Cloning copies callInfo's current constraints, so once applied, only the chronometer's top
      // margin differs.
      constraintSet.clone(this.callInfo);

      int startY = (int) AppUtils.dpToPx(90, this);
      constraintSet.getConstraint(R.id.chronometerDuration).layout.topMargin = startY;

      TransitionSet transition = new TransitionSet();
      transition.addTransition(new ChangeBounds());
      Transition fadeTransition = new Fade(Fade.IN);
      fadeTransition.setStartDelay(200L);
      transition.addTransition(fadeTransition);
      transition.addTransition(new Fade(Fade.OUT));
      transition.addTransition(new ChangeTransform());
      transition.setInterpolator(new AccelerateInterpolator());
      transition.setDuration(600L);
      transition.setOrdering(TransitionSet.ORDERING_TOGETHER);

      // beginDelayedTransition has to come before applyTo: it records the current layout, so the
      // constraint change is animated over 600 ms with bounds, fade and transform changes instead
      // of jumping into place.
      TransitionManager.beginDelayedTransition(this.callInfo, transition);
      constraintSet.applyTo(this.callInfo);
   }

   public final void cancelArrowAnimations() {
      // The null check covers calls made before any animation started and repeat calls, such as
      // onCallEnded followed by onDestroy.
      if (arrowAnimatorSet != null) {
         arrowAnimatorSet.cancel();
      }
      arrowAnimatorSet = null;
   }

   @OnClick
   public void onEndCallClicked(View view) {
      // Disabling the view first stops a second tap from ending the call twice; the chronometer is
      // stopped before its base is read and handed to endConnectedCall.
      view.setEnabled(false);
      chronometerDuration.stop();
      endConnectedCall(chronometerDuration.getBase());
      btnEndCall.setVisibility(View.GONE);
   }

   @Override
   public void onRingTimeout() {}

   @Override
   public void onDestroy() {
      // The animators repeat forever, so they are cancelled before teardown to stop them running
      // on this activity's views after it is destroyed.
      cancelArrowAnimations();
      super.onDestroy();
   }
}
