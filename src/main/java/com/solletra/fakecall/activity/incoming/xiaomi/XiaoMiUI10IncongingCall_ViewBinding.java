/*
 * Wires the call activity to its layout. Each view field is looked up by id in the source view and
 * cast to its declared type, and the answer, deny, end-call and speaker views get debouncing click
 * listeners. The first three listeners call the activity's handlers; the speaker listener toggles
 * the speakerphone itself. The four clickable views are kept so unbind can detach their listeners,
 * and unbind also nulls every bound field. A binding allows one unbind, and a second call throws.
 */
package com.solletra.fakecall.activity.incoming.xiaomi;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.solletra.fakecall.R;
import com.garretra.fakecall.util.SquaredImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XiaoMiUI10IncongingCall_ViewBinding implements Unbinder {
    public XiaoMiUI10IncongingCall target;
    /**
     * Held only so unbind can remove the listeners set in the constructor.
     */
    public View answerCallView;
    public View denyCallView;
    public View endCallView;
    public View speakerView;

    public XiaoMiUI10IncongingCall_ViewBinding(final XiaoMiUI10IncongingCall target, View source) {
        this.target = target;
        // A missing id, or a view of another class, raises an error naming the field from the
        // description string, so a layout without these views fails here rather than later.
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.bgPhoneCall = Utils.findRequiredViewAsType(source, R.id.bg_phone_call, "field 'bgPhoneCall'", ImageView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(source, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.chronometerDuration = Utils.findRequiredViewAsType(source, R.id.chronometerDuration, "field 'chronometerDuration'", Chronometer.class);
        // A clickable view is fetched once as a plain View and then cast, so one object fills the
        // field and also receives the listener.
        View view = Utils.findRequiredView(source, R.id.fabAnswerCall, "field 'btnAnswer' and method 'onAnswerCallClicked'");
        target.btnAnswer = Utils.castView(view, R.id.fabAnswerCall, "field 'btnAnswer'", ImageButton.class);
        this.answerCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so the handler's setEnabled(false) disables this
                // very button.
                target.onAnswerCallClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDenyCall, "field 'btnDeny' and method 'onDenyCallClicked'");
        target.btnDeny = Utils.castView(view, R.id.fabDenyCall, "field 'btnDeny'", ImageButton.class);
        this.denyCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDenyCallClicked(v);
            }
        });
        // The message button gets no listener; the activity only animates it.
        target.btnMessage = Utils.findRequiredViewAsType(source, R.id.fabRemind, "field 'btnMessage'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.fabEndCall, "field 'btnEndCall' and method 'onEndCallClicked'");
        target.btnEndCall = Utils.castView(view, R.id.fabEndCall, "field 'btnEndCall'", ImageButton.class);
        this.endCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndCallClicked(v);
            }
        });
        target.gridCallOptions = Utils.findRequiredViewAsType(source, R.id.gridCallOptions, "field 'gridCallOptions'", GridLayout.class);
        target.rlPhoneAnswering = Utils.findRequiredViewAsType(source, R.id.rlPhoneAnswering, "field 'rlPhoneAnswering'", ConstraintLayout.class);
        target.rlIncomingCall = Utils.findRequiredViewAsType(source, R.id.rlCallIncomingButtons, "field 'rlIncomingCall'", ConstraintLayout.class);
        target.ivArrowUp = Utils.findRequiredViewAsType(source, R.id.iv_arrow_up, "field 'ivArrowUp'", ImageView.class);
        // No activity method runs for the speaker; the listener below works directly on the
        // activity's audioManager.
        view = Utils.findRequiredView(source, R.id.btn_speaker, "field 'ivSpeaker' and method 'onSpeakerClicked'");
        target.ivSpeaker = Utils.castView(view, R.id.btn_speaker, "field 'ivSpeaker'", SquaredImageView.class);
        this.speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The state is read back after the toggle rather than assumed, so the selected
                // flag matches what the audio manager reports.
                target.audioManager.setSpeakerphoneOn(!target.audioManager.isSpeakerphoneOn());
                target.ivSpeaker.setSelected(target.audioManager.isSpeakerphoneOn());
                // Each tint list has one state set with one color, so the view gets one constant
                // when selected and another when not.
                int[][] states = new int[][]{new int[]{16842910}};
                if (target.ivSpeaker.isSelected()) {
                    target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{-16711936}));
                } else {
                    target.ivSpeaker.setSupportImageTintList(new ColorStateList(states, new int[]{-16777216}));
                }
            }
        });
    }

    @Override
    public void unbind() {
        XiaoMiUI10IncongingCall target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled first, which is what lets the check above catch a repeat call.
        this.target = null;
        target.tvContactName = null;
        target.tvContactNumber = null;
        target.bgPhoneCall = null;
        target.imgContactImage = null;
        target.chronometerDuration = null;
        target.btnAnswer = null;
        target.btnDeny = null;
        target.btnMessage = null;
        target.btnEndCall = null;
        target.gridCallOptions = null;
        target.rlPhoneAnswering = null;
        target.rlIncomingCall = null;
        target.ivArrowUp = null;
        target.ivSpeaker = null;
        // Each listener is removed before its view reference is dropped, since afterwards nothing
        // here could reach the view.
        this.answerCallView.setOnClickListener(null);
        this.answerCallView = null;
        this.denyCallView.setOnClickListener(null);
        this.denyCallView = null;
        this.endCallView.setOnClickListener(null);
        this.endCallView = null;
        this.speakerView.setOnClickListener(null);
        this.speakerView = null;
    }
}
