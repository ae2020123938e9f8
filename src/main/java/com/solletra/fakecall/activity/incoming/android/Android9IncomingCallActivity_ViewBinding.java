/*
 * Wires the incoming-call activity to its layout and to the user's gestures. The constructor looks
 * up each required view by id in the source view, stores it in the matching public field of the
 * target, and attaches the listeners. A touch listener on the answer card turns vertical drags
 * into answer, reject or snap-back. Debounced click listeners end the call and toggle the
 * speakerphone. unbind nulls the target's fields and detaches the listeners, and may run only
 * once.
 */
package com.solletra.fakecall.activity.incoming.android;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;

import com.common.helper.util.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.logging.DebugLog;

import androidx.core.widget.ImageViewCompat;

public class Android9IncomingCallActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, cleared by unbind. Its non-null value is how unbind tells that the
   * bindings are still live.
   */
  public Android9IncomingCallActivity target;

  /**
   * Views that carry listeners are kept so unbind can detach those listeners after the target's
   * fields are cleared.
   */
  public View answerButtonView;

  public View endCallButtonView;

  public View speakerButtonView;

  @SuppressLint("ClickableViewAccessibility")
  public Android9IncomingCallActivity_ViewBinding(final Android9IncomingCallActivity target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactName2 = Utils.findRequiredViewAsType(source, R.id.tvContactName2, "field 'tvContactName2'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.imgContactImage2 = Utils.findRequiredViewAsType(source, R.id.imgContactImage2, "field 'imgContactImage2'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onTouchBtnAnswer'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", CardView.class);
    answerButtonView = view;
    // Dragging the answer button up past the threshold answers, dragging it down rejects.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN: {
            // Touching stops the hint loop and pauses the ring timer, so the call cannot time out
            // mid-drag. The scale is reset because cancelling the pulse can leave the card
            // part-way through a 1.0–1.1 scale.
            target.cancelHintAnimations();
            target.tvSwipeUpToAnswer.setVisibility(View.GONE);
            target.tvSwipeDownToReject.setVisibility(View.GONE);
            target.cancelRingTimer();
            target.touchDownY = event.getRawY();
            target.btnAnswer.setScaleX(1f);
            target.btnAnswer.setScaleY(1f);
            break;
          }
          case MotionEvent.ACTION_UP: {
            target.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
            target.tvSwipeDownToReject.setVisibility(View.VISIBLE);
            // Positive values mean the finger moved down. For example, a drag from raw Y 900 to
            // 650 gives -250.
            float translationY = event.getRawY() + target.initialTranslationY - target.touchDownY;
            // Answering needs more than 220 px upward. The -250 example answers, starts the
            // duration timer from now and swaps the ringing layout for the in-call layout.
            if (translationY < 0 && Math.abs(translationY) > 220) {
              target.answerCall();
              target.chronometerDuration.setBase(SystemClock.elapsedRealtime());
              target.chronometerDuration.start();
              target.rlPhoneAnswering.setVisibility(View.VISIBLE);
              target.layoutCalling.setVisibility(View.GONE);
            } else if (translationY > 0 && translationY > 180) {
              target.hideCallUi();
            } else {
              target.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
              target.tvSwipeDownToReject.setVisibility(View.VISIBLE);
              target.ivPhone.animate().rotation(0f).setDuration(300).start();
              target.btnAnswer.animate().translationY(0f).setDuration(200).start();
              target.btnAnswer.setCardBackgroundColor(Color.WHITE);
              CommonUtils.animateView(target.callInfo, 1f, 1f, 1f).setDuration(300).start();
              ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                  new int[]{ContextCompat.getColor(target, R.color.green700)});
              ImageViewCompat.setImageTintList(target.ivPhone, tint);
              target.startRingTimer();
              target.startHintAnimations();
            }
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            float translationY = event.getRawY() + target.initialTranslationY - target.touchDownY;
            DebugLog.log("translationY: " + translationY);
            // The card can rise at most 250 px. Downward movement is not clamped.
            target.btnAnswer.setTranslationY(Math.max(translationY, -250f));
            // The call info shrinks and fades with distance in either direction. At 60 px the
            // scale is 0.5 and alpha 0.3. From 120 px alpha is clamped to 0.
            float scale = 1f - Math.abs(translationY) / 120f;
            float alpha = scale - 0.2f;
            alpha = alpha < 0 ? 0 : alpha;
            target.callInfo.setScaleX(scale);
            target.callInfo.setScaleY(scale);
            target.callInfo.setAlpha(alpha);
            // Dragging down rotates the phone icon at progress × 135°, capped at 135°, and blends
            // its tint from green toward red. At 100 px the progress is 0.5, giving 67.5° and a
            // half blend.
            if (translationY > 0) {
              float progress = translationY / 200f;
              target.ivPhone.setRotation(Math.min(progress * 135f, 135f));
              float fraction = Math.min(Math.abs(progress), 1f);
              ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                  new int[]{ColorUtils.blendARGB(ContextCompat.getColor(target, R.color.green700),
                      Color.parseColor("#e53935"), fraction)});
              ImageViewCompat.setImageTintList(target.ivPhone, tint);
            } else {
              // Dragging up blends the card from white to green and the icon from green to white.
              // At -100 px both are halfway, and from -200 px they are fully blended.
              float fraction = Math.min(Math.abs(translationY / 200f), 1f);
              target.btnAnswer.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE,
                  ContextCompat.getColor(target, R.color.green700), fraction));
              ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                  new int[]{ColorUtils.blendARGB(ContextCompat.getColor(target, R.color.green700), Color.WHITE, fraction)});
              ImageViewCompat.setImageTintList(target.ivPhone, tint);
            }
            break;
          }
          // A cancelled gesture always restores the idle state, whatever the current offset.
          case MotionEvent.ACTION_CANCEL: {
            target.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
            target.tvSwipeDownToReject.setVisibility(View.VISIBLE);
            target.ivPhone.animate().rotation(0f).setDuration(300).start();
            target.btnAnswer.animate().translationY(0f).setDuration(200).start();
            target.btnAnswer.setCardBackgroundColor(Color.WHITE);
            CommonUtils.animateView(target.callInfo, 1f, 1f, 1f).setDuration(300).start();
            ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                new int[]{ContextCompat.getColor(target, R.color.green700)});
            ImageViewCompat.setImageTintList(target.ivPhone, tint);
            target.startRingTimer();
            target.startHintAnimations();
            break;
          }
        }
        return true;
      }
    });
    // These fields are assigned after the touch listener is installed. The listener only reads
    // them on touch events, which arrive after the constructor has finished.
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.tvSwipeUpToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_swipe_up_to_answer, "field 'tvSwipeUpToAnswer'", TextView.class);
    target.tvSwipeDownToReject = Utils.findRequiredViewAsType(source, R.id.tv_swipe_down_to_reject, "field 'tvSwipeDownToReject'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivBackground'", ImageView.class);
    target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'ivPhone'", ImageView.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'layoutCalling'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallButtonView = view;
    // The debouncing listener collapses rapid repeated clicks, so onEndCallClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.callInfo = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the activity's inherited audio manager and flips the speakerphone on each click.
        AudioManager audioManager = target.audioManager;
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
      }
    });
  }

  @Override
  public void unbind() {
    Android9IncomingCallActivity target = this.target;
    // A second unbind fails, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactName2 = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.imgContactImage2 = null;
    target.chronometerDuration = null;
    target.btnAnswer = null;
    target.tvSwipeUpToAnswer = null;
    target.tvSwipeDownToReject = null;
    target.ivBackground = null;
    target.overlay = null;
    target.ivPhone = null;
    target.rlPhoneAnswering = null;
    target.layoutCalling = null;
    target.btnEndCall = null;
    target.callInfo = null;

    // Detaching the listeners drops their references to the activity after the fields are cleared.
    answerButtonView.setOnTouchListener(null);
    answerButtonView = null;
    endCallButtonView.setOnClickListener(null);
    endCallButtonView = null;
    speakerButtonView.setOnClickListener(null);
    speakerButtonView = null;
  }
}
