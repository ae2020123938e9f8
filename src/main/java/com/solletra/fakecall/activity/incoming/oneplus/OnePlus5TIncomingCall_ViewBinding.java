/*
 * Binds the swipe-to-answer incoming-call screen's views into an activity instance and wires its
 * gestures. The constructor looks up each view by id in the source hierarchy and stores it in the
 * activity's fields. It also installs three listeners: a touch listener on the answer card for the
 * drag gesture, a click listener on the end-call button, and a click listener that toggles the
 * speakerphone. The drag listener shares state with the activity through touchStartY and
 * startTranslationY, and calls its ring-timer, arrow-animation, audio and hang-up methods. unbind
 * clears the target, nulls the bound fields and detaches the three listeners, and may run only
 * once.
 */
package com.solletra.fakecall.activity.incoming.oneplus;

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
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnePlus5TIncomingCall_ViewBinding implements Unbinder {
  public OnePlus5TIncomingCall target;

  /**
   * Kept so unbind can remove the touch listener from the answer view.
   */
  public View answerView;

  public View endCallView;

  public View speakerView;

  /**
   * Throws at bind time if any required id is missing or has the wrong type, so the layout must
   * contain every id looked up here.
   */
  @SuppressLint("ClickableViewAccessibility")
  public OnePlus5TIncomingCall_ViewBinding(OnePlus5TIncomingCall target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", ImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onTouchBtnAnswer'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", CardView.class);
    answerView = view;
    // Dragging the answer button down answers the call, dragging it up rejects it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          // Pressing stops the ring timer and the arrow hints for the whole drag, and records the
          // starting raw Y that every later offset is measured from.
          case MotionEvent.ACTION_DOWN: {
            target.cancelArrowAnimations();
            target.tvSwipeUpToAnswer.setVisibility(View.GONE);
            target.tvSwipeDownToReject.setVisibility(View.GONE);
            target.cancelRingTimer();
            target.touchStartY = event.getRawY();
            target.btnAnswer.setScaleX(1.0f);
            target.btnAnswer.setScaleY(1.0f);
            break;
          }
          case MotionEvent.ACTION_UP: {
            target.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
            target.tvSwipeDownToReject.setVisibility(View.VISIBLE);
            // Offset is how far the finger moved from the press point, shifted by the card's
            // starting translation. Example with startTranslationY 0 and a press at Y 1000:
            // releasing at 700 gives -300, which is past -220 and hangs up; releasing at 1200
            // gives 200, which is past 180 and answers; releasing at 1100 gives 100 and snaps
            // back.
            float offset = event.getRawY() + target.startTranslationY - target.touchStartY;
            // An upward release must pass 220 px to reject, while a downward release only needs
            // 180 px to answer.
            if (offset < 0.0f && Math.abs(offset) > 220.0f) {
              target.cancelRingTimer();
              target.cancelArrowAnimations();
              target.hangUp();
              // On reject the card and both hints are hidden, so nothing is left to drag again.
              target.chronometerDuration.stop();
              target.btnAnswer.setVisibility(View.GONE);
              target.tvSwipeDownToReject.setVisibility(View.GONE);
              target.tvSwipeUpToAnswer.setVisibility(View.GONE);
            } else if (offset > 0.0f && offset > 180.0f) {
              target.cancelRingTimer();
              target.playAudio();
              // Resetting the base to the current elapsed time makes the call duration count from
              // zero at the moment of answering.
              target.chronometerDuration.setBase(SystemClock.elapsedRealtime());
              target.chronometerDuration.start();
              target.rlPhoneAnswering.setVisibility(View.VISIBLE);
              target.layoutCalling.setVisibility(View.GONE);
            } else {
              target.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
              target.tvSwipeDownToReject.setVisibility(View.VISIBLE);
              target.ivPhone.animate().rotation(0.0f).setDuration(300L).start();
              target.btnAnswer.animate().translationY(0.0f).setDuration(200L).start();
              target.btnAnswer.setCardBackgroundColor(Color.WHITE);
              ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                  new int[]{ContextCompat.getColor(target, R.color.oneplus_grey_phone)});
              ImageViewCompat.setImageTintList(target.ivPhone, tint);
              target.startRingTimer();
              target.startArrowAnimations();
            }
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            float offset = event.getRawY() + target.startTranslationY - target.touchStartY;
            // Upward travel is clamped at -250 px, a little past the 220 px reject threshold,
            // while downward travel is not clamped.
            target.btnAnswer.setTranslationY(Math.max(offset, -250.0f));
            if (offset > 0.0f) {
              // Color progress saturates at 200 px. Example: an offset of 100 gives fraction 0.5,
              // so the icon tint sits halfway between its grey and white and the card halfway
              // between white and green.
              float fraction = Math.min(Math.abs(offset / 200.0f), 1.0f);
              ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                  new int[]{ColorUtils.blendARGB(ContextCompat.getColor(target, R.color.oneplus_grey_phone), Color.WHITE, fraction)});
              ImageViewCompat.setImageTintList(target.ivPhone, tint);
              target.btnAnswer.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE, ContextCompat.getColor(target, R.color.green700), fraction));
            } else {
              ImageView ivPhone = target.ivPhone;
              // Example: an offset of -100 gives progress -0.5, so the icon turns -67.5 degrees
              // and the card is blended halfway from white toward the fixed color parsed from the
              // hex string. Rotation stops at -135 degrees from an offset of -200.
              float progress = offset / 200.0f;
              ivPhone.setRotation(Math.max(135.0f * progress, -135.0f));
              float fraction = Math.min(Math.abs(progress), 1.0f);
              target.btnAnswer.setCardBackgroundColor(ColorUtils.blendARGB(Color.WHITE, Color.parseColor("#e64e43"), fraction));
              ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                  new int[]{ColorUtils.blendARGB(ContextCompat.getColor(target, R.color.oneplus_grey_phone), Color.WHITE, fraction)});
              ImageViewCompat.setImageTintList(target.ivPhone, tint);
            }
            break;
          }
          // A cancelled gesture gets the same restore-and-restart steps as a short release, so the
          // screen never stays in its pressed state.
          case MotionEvent.ACTION_CANCEL: {
            target.tvSwipeUpToAnswer.setVisibility(View.VISIBLE);
            target.tvSwipeDownToReject.setVisibility(View.VISIBLE);
            target.ivPhone.animate().rotation(0.0f).setDuration(300L).start();
            target.btnAnswer.animate().translationY(0.0f).setDuration(200L).start();
            target.btnAnswer.setCardBackgroundColor(Color.WHITE);
            ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_enabled}},
                new int[]{ContextCompat.getColor(target, R.color.oneplus_grey_phone)});
            ImageViewCompat.setImageTintList(target.ivPhone, tint);
            target.startRingTimer();
            target.startArrowAnimations();
            break;
          }
          default:
            break;
        }
        // Consuming every event keeps the card from also receiving click or long-press handling.
        return true;
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.tvSwipeUpToAnswer = Utils.findRequiredViewAsType(source, R.id.tv_swipe_up_to_answer, "field 'tvSwipeUpToAnswer'", TextView.class);
    target.tvSwipeDownToReject = Utils.findRequiredViewAsType(source, R.id.tv_swipe_down_to_reject, "field 'tvSwipeDownToReject'", TextView.class);
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.overlayColor = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlayColor'");
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone_answer, "field 'ivPhone'", ImageView.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.layoutCalling = Utils.findRequiredViewAsType(source, R.id.layout_calling, "field 'layoutCalling'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.callInfo = Utils.findRequiredViewAsType(source, R.id.call_info, "field 'callInfo'", ConstraintLayout.class);
    target.groupArrowUp = Utils.findRequiredViewAsType(source, R.id.arrowsUp, "field 'groupArrowUp'", ConstraintLayout.class);
    target.groupArrowDown = Utils.findRequiredViewAsType(source, R.id.arrowsDown, "field 'groupArrowDown'", ConstraintLayout.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    // The speaker button has no field of its own; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The new state is read back from the AudioManager rather than assumed, so the icon
        // matches whatever the system actually applied. target.audioManager must be set before the
        // first click.
        AudioManager audioManager = target.audioManager;
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
        int[][] states = {{android.R.attr.state_enabled}};
        // Selected draws the icon tinted green and unselected draws it white.
        if (target.ivSpeaker.isSelected()) {
          target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.GREEN}));
        } else {
          target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.WHITE}));
        }
      }
    });
  }

  @Override
  public void unbind() {
    OnePlus5TIncomingCall target = this.target;
    // A second call fails fast because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.btnAnswer = null;
    target.tvSwipeUpToAnswer = null;
    target.tvSwipeDownToReject = null;
    target.background = null;
    target.overlayColor = null;
    target.ivPhone = null;
    target.rlPhoneAnswering = null;
    target.layoutCalling = null;
    target.btnEndCall = null;
    target.callInfo = null;
    target.groupArrowUp = null;
    target.groupArrowDown = null;
    target.ivSpeaker = null;

    // Detaching the listeners drops their references to the activity held by the anonymous
    // classes.
    answerView.setOnTouchListener(null);
    answerView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
