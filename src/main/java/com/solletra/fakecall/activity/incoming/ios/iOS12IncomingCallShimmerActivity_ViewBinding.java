/*
 * Binds the incoming-call activity's views onto its fields by ID and attaches their listeners, and
 * unbind undoes both. The constructor looks up each required view in the source hierarchy, casts
 * it, and stores it on the target. The views that get listeners are also kept in this class's own
 * fields, so unbind can still detach them after it clears the target's fields. Taps reach the
 * target's answer, deny and end-call handlers through debouncing listeners. The slide-to-answer
 * image gets a touch listener that drags it and answers at the end of its track. unbind may run
 * only once.
 */
package com.solletra.fakecall.activity.incoming.ios;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.ads2.AppUtils;
import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import debug.logging.DebugLog;

public class iOS12IncomingCallShimmerActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null and checks for that null to
   * reject a second call.
   */
  public iOS12IncomingCallShimmerActivity target;

  /**
   * This and the four view fields below hold every view that gets a listener. unbind detaches
   * their listeners through these fields, because it has already nulled the target's own fields by
   * then.
   */
  public View answerCallView;

  public View denyCallView;

  public View endCallView;

  public View slideToAnswerView;

  public View speakerView;

  @SuppressLint("ClickableViewAccessibility")
  public iOS12IncomingCallShimmerActivity_ViewBinding(iOS12IncomingCallShimmerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
    target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
    // findRequiredView and castView are split so that the untyped view can take the listener and
    // the typed one can go into the field.
    view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
    target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
    answerCallView = view;
    // DebouncingOnClickListener ignores a click that arrives before its debounce resets, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAnswerCallClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
    target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
    denyCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDenyCallClicked(v);
      }
    });
    // This view is bound as a field only, with no listener, so unbind has nothing to detach for
    // it.
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
    target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
    endCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndCallClicked(v);
      }
    });
    target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
    target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
    target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'bgPhoneCall'", ImageView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSlideToAnswer, "field 'btnSlideToAnswer' and method 'onTouchBtnAnswer'");
    target.btnSlideToAnswer = Utils.castView(view, R.id.btnSlideToAnswer, "field 'btnSlideToAnswer'", ImageView.class);
    slideToAnswerView = view;
    // Returning true below consumes every event. Because of that the image keeps receiving MOVE
    // and UP after DOWN, even though it is not clickable.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        iOS12IncomingCallShimmerActivity activity = target;
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            // cancelRingTimer here pairs with startRingTimer on UP and CANCEL, so that timer is
            // off only while a finger is down.
            activity.cancelRingTimer();
            // Records the screen-space X at the press. MOVE subtracts it to get the drag distance.
            activity.startRawX = event.getRawX();
            // Keeps the parent views from taking the horizontal drag. It is released on UP, on
            // CANCEL, and when the answer fires.
            activity.btnSlideToAnswer.getParent().requestDisallowInterceptTouchEvent(true);
            activity.shimmerLayout.stopShimmer();
            break;
          case MotionEvent.ACTION_UP:
            // Releasing short of the end springs the button back to its start over 300 ms,
            // restores the shimmer and restarts the timer. No answer happens.
            activity.btnSlideToAnswer.animate().translationX(0.0f).setDuration(300L).start();
            activity.btnSlideToAnswer.getParent().requestDisallowInterceptTouchEvent(false);
            activity.shimmerLayout.animate().alpha(1.0f).setDuration(300L).start();
            activity.shimmerLayout.startShimmer();
            activity.startRingTimer();
            break;
          case MotionEvent.ACTION_MOVE:
            // This is the drag distance plus slideOffset. With startRawX 100, slideOffset 10 and
            // raw X 160, it is 160 + 10 - 100 = 70, which is over 30 and so fades the shimmer out.
            float translationX = event.getRawX() + activity.slideOffset - activity.startRawX;
            if (translationX > 30.0f) {
              activity.shimmerLayout.animate().alpha(0.0f).setDuration(300L).start();
            } else {
              activity.shimmerLayout.animate().alpha(1.0f).setDuration(300L).start();
            }
            DebugLog.log("btnSlideToAnswer.getX() = " + activity.btnSlideToAnswer.getX());
            // Answer once the button reaches the end of the slider track.
            if (activity.btnAnswer.isEnabled() && activity.btnSlideToAnswer.getX() >= activity.bgSlideToAnswer.getX()
                + activity.bgSlideToAnswer.getWidth() - activity.btnSlideToAnswer.getWidth()
                - AppUtils.dpToPx(3.0f, activity)) {
              // The end check reads getX(), which includes the translation set on earlier moves,
              // so it tests where the button already is. With the track at x 50 and width 600, a
              // button width of 120 and 3 dp = 9 px, the answer fires once getX() >= 521. It only
              // fires while btnAnswer is enabled, and btnAnswer is passed as the clicked view.
              activity.btnSlideToAnswer.getParent().requestDisallowInterceptTouchEvent(false);
              activity.onAnswerCallClicked(activity.btnAnswer);
            } else if (translationX >= 0.0f) {
              activity.btnSlideToAnswer.setTranslationX(translationX);
            }
            break;
          case MotionEvent.ACTION_CANCEL:
            // A cancel, for example when the parent takes the gesture, resets the same way as
            // ACTION_UP.
            activity.btnSlideToAnswer.animate().translationX(0.0f).setDuration(300L).start();
            activity.btnSlideToAnswer.getParent().requestDisallowInterceptTouchEvent(false);
            activity.shimmerLayout.animate().alpha(1.0f).setDuration(300L).start();
            activity.shimmerLayout.startShimmer();
            activity.startRingTimer();
            break;
        }
        return true;
      }
    });
    target.bgSlideToAnswer = Utils.findRequiredViewAsType(source, R.id.bg_slide_to_answer, "field 'bgSlideToAnswer'", ImageView.class);
    target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
    speakerView = view;
    // Toggles speakerphone on the target's AudioManager, then reads the state back to select the
    // icon. The icon therefore follows what AudioManager reports, not the requested value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        iOS12IncomingCallShimmerActivity activity = target;
        AudioManager audioManager = activity.audioManager;
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
        activity.ivSpeaker.setSelected(activity.audioManager.isSpeakerphoneOn());
        // A single enabled-state entry means the one tint color applies whenever the icon is
        // enabled.
        int[][] states = {{android.R.attr.state_enabled}};
        if (activity.ivSpeaker.isSelected()) {
          // Green while the speaker is on, and a fixed darker color when it is off.
          activity.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{Color.GREEN}));
        } else {
          activity.ivSpeaker.setSupportImageTintList(new ColorStateList(states,
              new int[]{Color.parseColor("#2b5a62")}));
        }
      }
    });
  }

  @Override
  public void unbind() {
    iOS12IncomingCallShimmerActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that reads them after unbind
    // gets null.
    target.tvContactName = null;
    target.tvContactNumber = null;
    target.imgContactImage = null;
    target.chronometerDuration = null;
    target.btnAnswer = null;
    target.btnDeny = null;
    target.btnEndCall = null;
    target.gridCallOptions = null;
    target.rlPhoneAnswering = null;
    target.rlIncomingCall = null;
    target.constraintLayout = null;
    target.bgPhoneCall = null;
    target.shimmerLayout = null;
    target.btnSlideToAnswer = null;
    target.bgSlideToAnswer = null;
    target.ivSpeaker = null;

    // The listeners are removed through the views kept in this class, because the target's button
    // fields were cleared above.
    answerCallView.setOnClickListener(null);
    answerCallView = null;
    denyCallView.setOnClickListener(null);
    denyCallView = null;
    endCallView.setOnClickListener(null);
    endCallView = null;
    slideToAnswerView.setOnTouchListener(null);
    slideToAnswerView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
