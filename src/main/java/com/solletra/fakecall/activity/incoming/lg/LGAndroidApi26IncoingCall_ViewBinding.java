/*
 * Binds the views and listeners of an incoming-call activity in the form Butter Knife generates.
 * The constructor finds each view in source by resource id, stores it in a field of target, and
 * attaches listeners that forward to the activity's handlers. It also keeps the four views that
 * carry listeners in its own fields. unbind undoes this once, so it needs the constructor to have
 * run and fails if called twice. The speaker handler works on target's audioManager and speaker
 * icon directly rather than calling an activity method.
 */
package com.solletra.fakecall.activity.incoming.lg;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LGAndroidApi26IncoingCall_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and cleared by unbind, which treats a null here as proof that the
    * bindings were already released.
    */
   public LGAndroidApi26IncoingCall target;

   /**
    * Kept only so unbind can detach the end-call listener, because this binding sets no activity
    * field for that view.
    */
   public View viewEndCall;

   /**
    * The speaker button itself; the icon the handler tints is the separate ivSpeaker view.
    */
   public View viewSpeaker;

   public View viewAnswerCall;

   public View viewDenyCall;

   @SuppressLint("ClickableViewAccessibility")
   public LGAndroidApi26IncoingCall_ViewBinding(final LGAndroidApi26IncoingCall target, View source) {
      this.target = target;

      View view;
      // Each lookup throws at once if the id is missing from the inflated layout or the view has
      // another type, and the quoted text names the field or method in the message, so a broken
      // layout fails here rather than as a later null.
      target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
      target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
      target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
      target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
      target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
      target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
      target.ringingLayout = Utils.findRequiredViewAsType(source, R.id.ringingLayout, "field 'ringingLayout'", Group.class);
      target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
      // The answer view is fetched once and reused for the field cast, the stored reference and
      // both listeners, so all four refer to the same view.
      view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
      target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
      viewAnswerCall = view;
      // DebouncingOnClickListener drops further clicks on debounced views until its posted reset
      // runs, so a quick double tap reaches the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onAnswerCallClicked(v);
         }
      });
      view.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes every touch event, so the view's own touch handling does not
            // run and the whole gesture goes to onAnswerOrDenyTouched.
            target.onAnswerOrDenyTouched(v, event);
            return true;
         }
      });
      view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
      target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
      viewDenyCall = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onDenyCallClicked(v);
         }
      });
      // The same touch handler serves both buttons and tells them apart only by the view it is
      // given.
      view.setOnTouchListener(new View.OnTouchListener() {
         @Override
         public boolean onTouch(View v, MotionEvent event) {
            target.onAnswerOrDenyTouched(v, event);
            return true;
         }
      });
      target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_wallpaper, "field 'ivBackground'", ImageView.class);
      target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
      target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
      target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
      target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleAnswer, "field 'rippleBackground'", RippleBackground.class);
      target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
      // The handler below reads target.ivSpeaker, so the icon must be bound before this listener
      // can fire.
      view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
      viewSpeaker = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            // Toggle the speakerphone and tint the icon green while it is on
            AudioManager audioManager = target.audioManager;
            // The new state is read back from AudioManager instead of kept in a flag, so the icon
            // follows what the system reports: off, then setSpeakerphoneOn(true), then
            // isSpeakerphoneOn returns true and the icon is selected.
            audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
            target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
            // A one-state ColorStateList applies its single color whenever the icon is enabled.
            int[][] states = {{android.R.attr.state_enabled}};
            if (target.ivSpeaker.isSelected()) {
               target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{-16711936}));
            } else {
               target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{-1}));
            }
         }
      });
      view = Utils.findRequiredView(source, R.id.fabEndCall, "method 'onEndCallClicked'");
      viewEndCall = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onEndCallClicked(v);
         }
      });
   }

   @Override
   public void unbind() {
      LGAndroidApi26IncoingCall target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before anything else, so a second unbind call throws at the check above instead of
      // nulling fields again.
      this.target = null;

      target.tvContactName = null;
      target.tvContactNumber = null;
      target.imgContactImage = null;
      target.chronometerDuration = null;
      target.rlPhoneAnswering = null;
      target.ringingLayout = null;
      target.gridCallOptions = null;
      target.btnAnswer = null;
      target.btnDeny = null;
      target.ivBackground = null;
      target.overlay = null;
      target.ivOverlayAnswer = null;
      target.ivOverlayDeny = null;
      target.rippleBackground = null;
      target.ivSpeaker = null;

      // The anonymous listeners hold target, so removing them stops the views from keeping the
      // activity reachable.
      viewAnswerCall.setOnClickListener(null);
      viewAnswerCall.setOnTouchListener(null);
      viewAnswerCall = null;
      viewDenyCall.setOnClickListener(null);
      viewDenyCall.setOnTouchListener(null);
      viewDenyCall = null;
      viewSpeaker.setOnClickListener(null);
      viewSpeaker = null;
      viewEndCall.setOnClickListener(null);
      viewEndCall = null;
   }
}
