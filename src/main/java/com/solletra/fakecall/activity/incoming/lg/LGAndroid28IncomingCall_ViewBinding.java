/*
 * Binds LGAndroid28IncomingCall to its inflated layout. The constructor finds each view by id,
 * stores it in the activity's public fields and attaches listeners, and unbind reverses that.
 * Answer and deny each get a debounced click listener plus a touch listener that forwards to
 * onAnswerOrDenyTouched, while the end button gets a click listener only. The speaker button has
 * no field of its own: it toggles speakerphone through the activity's audioManager and tints the
 * icon to match. The constructor needs the layout already set, and unbind may run only once.
 */
package com.solletra.fakecall.activity.incoming.lg;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.solletra.fakecall.R;
import com.skyfishjy.library.RippleBackground;
import com.garretra.fakecall.util.SquaredImageView;

import androidx.core.widget.ImageViewCompat;

import de.hdodenhof.circleimageview.CircleImageView;

public class LGAndroid28IncomingCall_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as spent.
     */
    public LGAndroid28IncomingCall target;

    /**
     * Kept so unbind can detach the listeners from these four views.
     */
    public View answerCallView;
    public View denyCallView;
    public View endCallView;
    public View speakerView;

    @SuppressLint("ClickableViewAccessibility")
    public LGAndroid28IncomingCall_ViewBinding(final LGAndroid28IncomingCall target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the id is missing or has another type, and the quoted text
        // names the field in that error.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ScrimInsetsFrameLayout.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", RelativeLayout.class);
        target.ringingLayout = Utils.findRequiredViewAsType(source, R.id.ringingLayout, "field 'ringingLayout'", Group.class);
        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        // One lookup serves the field, the click handler and the touch handler, as the description
        // lists.
        view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer', method 'onAnswerCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        answerCallView = view;
        // Debounced so that rapid repeated clicks do not each reach onAnswerCallClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAnswerCallClicked(v);
            }
        });
        // This touch listener always returns true, so the view's own click handling never sees the
        // gesture. In practice, answering happens on ACTION_UP in onAnswerOrDenyTouched, not through
        // the click listener above.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onAnswerOrDenyTouched(v, event);
                return true;
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny', method 'onDenyCallClicked', and method 'onAnswerOrDenyTouched'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        denyCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDenyCallClicked(v);
            }
        });
        // Same consumption as for the answer button: deny is triggered from onAnswerOrDenyTouched on
        // ACTION_UP.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                target.onAnswerOrDenyTouched(v, event);
                return true;
            }
        });
        // The end button has no touch listener, so it responds to ordinary debounced clicks.
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'fabEndCall' and method 'onEndCallClicked'");
        target.fabEndCall = Utils.castView(view, R.id.fabEndCall, "field 'fabEndCall'", ImageButton.class);
        endCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.overlay = Utils.findRequiredView(source, R.id.overlay_color, "field 'overlay'");
        target.ivOverlayAnswer = Utils.findRequiredViewAsType(source, R.id.bg_fab_answer, "field 'ivOverlayAnswer'", ImageView.class);
        target.ivOverlayDeny = Utils.findRequiredViewAsType(source, R.id.bg_fab_deny, "field 'ivOverlayDeny'", ImageView.class);
        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleAnswer, "field 'rippleBackground'", RippleBackground.class);
        target.ivSpeaker = Utils.findRequiredViewAsType(source, R.id.ic_speaker, "field 'ivSpeaker'", SquaredImageView.class);
        target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_incoming_call, "field 'bgPhoneCall'", ImageView.class);
        // Looked up only to attach a listener; the icon that changes is the separate ivSpeaker.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "method 'onSpeakerClicked'");
        speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Flips speakerphone, then reads the state back from the AudioManager rather than
                // assuming the flip took effect, and stores it as ivSpeaker's selected flag.
                AudioManager audioManager = target.audioManager;
                audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
                // The tint list has a single entry keyed on state_enabled. The colour depends on
                // the selected flag just set: green when speakerphone is on, grey #616165 when it
                // is off.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled}, // enabled
                };
                if (target.ivSpeaker.isSelected()) {
                    int[] colors = new int[]{
                            Color.GREEN,
                    };
                    ColorStateList tintList = new ColorStateList(states, colors);
                    ImageViewCompat.setImageTintList(target.ivSpeaker, tintList);
                } else {
                    int[] colors = new int[]{
                            Color.parseColor("#616165"),
                    };
                    ColorStateList tintList = new ColorStateList(states, colors);
                    ImageViewCompat.setImageTintList(target.ivSpeaker, tintList);
                }
            }
        });
    }

    @Override
    public void unbind() {
        LGAndroid28IncomingCall target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields stops the activity from holding on to the view tree through
        // them.
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.rlPhoneAnswering = null;
        target.ringingLayout = null;
        target.gridCallOptions = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.fabEndCall = null;
        target.ivOverlayAnswer = null;
        target.ivOverlayDeny = null;
        target.rippleBackground = null;
        target.ivSpeaker = null;
        target.bgPhoneCall = null;

        // Detaching the listeners stops these views from calling into the activity after
        // unbinding.
        answerCallView.setOnClickListener(null);
        answerCallView.setOnTouchListener(null);
        answerCallView = null;
        denyCallView.setOnClickListener(null);
        denyCallView.setOnTouchListener(null);
        denyCallView = null;
        endCallView.setOnClickListener(null);
        endCallView = null;
        speakerView.setOnClickListener(null);
        speakerView = null;
    }
}
