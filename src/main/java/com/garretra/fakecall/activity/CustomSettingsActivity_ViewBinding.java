/*
 * Binds a CustomSettingsActivity to its inflated layout. The constructor looks up each required
 * view and stores it in an activity field, then attaches debounced click handlers to the volume
 * button, the storage warning icon, the sound and vibrate rows and buttons, the ringtone row and
 * the talk-time row. Several handlers run the activity's logic inline, using its audioManager,
 * notificationManager, seekBarVolume and the talk_time preference. Each view that gets a listener
 * is also kept in this object so that unbind can detach it. unbind works once: it clears the
 * target, nulls the bound activity fields and removes every listener.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;
import app.ads.OpenPolicyClickListener;
import app.ads2.AppUtils;

import app.util.PrefsHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.ArrayList;
import java.util.List;

public class CustomSettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and a second call uses that to detect
     * that the bindings were already cleared.
     */
    public CustomSettingsActivity target;
    /**
     * This field and the view fields below it hold each view that received a click listener.
     * unbind calls setOnClickListener(null) on them before nulling them, so they must still be set
     * when unbind runs.
     */
    public View btnVolumeView;
    public View warningStorageView;
    public View soundOptionView;
    public View soundButtonView;
    public View vibrateOptionView;
    public View vibrateButtonView;
    public View ringtoneOptionView;
    public View talkTimeView;

    public CustomSettingsActivity_ViewBinding(final CustomSettingsActivity activity, View view) {
        this.target = activity;
        // ButterKnife's findRequiredViewAsType throws, naming the field, if the id is absent or
        // the view has another type. The layout must therefore contain every id looked up here.
        activity.rootView = Utils.findRequiredViewAsType(view, ViewIds.layout_rootview, "field 'rootView'", LinearLayout.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        activity.cbSound = Utils.findRequiredViewAsType(view, ViewIds.cb_option_sound, "field 'cbSound'", SwitchCompat.class);
        activity.cbVibrate = Utils.findRequiredViewAsType(view, ViewIds.cb_option_vibrate, "field 'cbVibrate'", SwitchCompat.class);
        activity.nativeAdContainer = Utils.findRequiredViewAsType(view, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
        activity.seekBarVolume = Utils.findRequiredViewAsType(view, ViewIds.seekbar_volume, "field 'seekBarVolume'", SeekBar.class);
        activity.tvVolumeValue = Utils.findRequiredViewAsType(view, ViewIds.tv_volume_value, "field 'tvVolumeValue'", TextView.class);
        // The volume button is found once as a plain View and then cast for the activity field.
        // The same instance both fills btnVolume and carries the listener.
        View view2 = Utils.findRequiredView(view, ViewIds.btn_volume, "field 'btnVolume' and method 'onBtnVolumeClicked'");
        activity.btnVolume = Utils.castView(view2, ViewIds.btn_volume, "field 'btnVolume'", ImageButton.class);
        this.btnVolumeView = view2;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // being handled, so quick repeated taps run doClick only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                CustomSettingsActivity a = activity;
                if (a == null) {
                    throw null;
                }
                try {
                    // Below API 23 there is no notification policy to check, so the ring volume is
                    // set straight to zero.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (AppUtils.isDoNotDisturbOn(a)) {
                            // If notification policy access granted, then adjust volume
                            // otherwise we have to ask for permission
                            if (a.notificationManager.isNotificationPolicyAccessGranted()) {
                                // Index 0 with flags 0 mutes the ring stream without showing the
                                // system volume panel.
                                a.audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                            } else {
                                int message = R.string.silent_mode_explain;
                                // The snackbar action passes the clicked view on to
                                // onOpenSettingsClicked. The volume is left as it was.
                                a.showSnackbar(a.getString(message),
                                        view_ -> a.onOpenSettingsClicked(view_));
                            }
                        } else {
                            a.audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                        }
                    } else {
                        a.audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                    }
                } catch (Exception e) {
                    // Any exception from changing the stream volume is reported to Crashlytics and
                    // not rethrown, so the click never crashes the screen.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // These two lines run on every path, including a denied policy check or a caught
                // exception. The icon and seek bar show zero whether or not the ring volume
                // changed.
                a.updateVolumeIcon(0);
                a.seekBarVolume.setProgress(0);
            }
        });
        View view1 = Utils.findRequiredView(view, ViewIds.ic_warning_storage_permission, "field 'ivWarningStorage' and method 'onWarningStoragePermissionClicked'");
        activity.ivWarningStorage = Utils.castView(view1, ViewIds.ic_warning_storage_permission, "field 'ivWarningStorage'", ImageButton.class);
        this.warningStorageView = view1;
        this.warningStorageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                CustomSettingsActivity a = activity;
                if (a == null) {
                    throw null;
                }

                // Once READ_EXTERNAL_STORAGE is held, the warning icons are refreshed. A Do Not
                // Disturb check may then add a snackbar.
                if (EasyPermissions.hasPermissions(a, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    a.updateWarningIcons();
                    if (AppUtils.isDoNotDisturbOn(a)) {
                        // The SDK test comes first, so isNotificationPolicyAccessGranted, which
                        // exists only from API 23, is never reached on older devices.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && !a.notificationManager.isNotificationPolicyAccessGranted()) {
                            int resId = R.string.on_dnd_mode;
                            OpenPolicyClickListener clickListener = new OpenPolicyClickListener(a);
                            a.showSnackbar(a.getString(resId), clickListener);
                        }
                    }
                } else {
                    int msgId = R.string.storage_permission_explaination;
                    String msg = a.getString(msgId);
                    // Request code 9002 identifies this request when the result returns through
                    // the activity's permission callback. msg is the rationale text given to
                    // EasyPermissions.
                    EasyPermissions.requestPermissions(a, msg,
                            9002, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        });

        // The vibrate warning icon and the text views and banner below get no listeners. unbind
        // only nulls their fields.
        activity.ivWarningVibrate = Utils.findRequiredViewAsType(view, ViewIds.ic_warning_dnd_vibrate, "field 'ivWarningVibrate'", ImageButton.class);
        activity.tvRingtoneDesc = Utils.findRequiredViewAsType(view, ViewIds.tv_sound_desc, "field 'tvRingtoneDesc'", TextView.class);
        activity.tvTalkTimeDesc = Utils.findRequiredViewAsType(view, ViewIds.tv_talk_time_desc, "field 'tvTalkTimeDesc'", TextView.class);
        activity.tvSoundStatus = Utils.findRequiredViewAsType(view, ViewIds.tv_sound_status, "field 'tvSoundStatus'", TextView.class);
        activity.tvVibrateStatus = Utils.findRequiredViewAsType(view, ViewIds.tv_vibrate_status, "field 'tvVibrateStatus'", TextView.class);
        activity.bannerAd = Utils.findRequiredViewAsType(view, ViewIds.adView_banner, "field 'bannerAd'", AdView.class);
        // The sound row and the sound button share one handler, onSoundOptionClicked. The vibrate
        // row and vibrate button likewise share onVibrateOptionClicked.
        View view3 = Utils.findRequiredView(view, ViewIds.layout_option_sound, "method 'onSoundOptionClicked'");
        this.soundOptionView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSoundOptionClicked();

            }
        });
        View view4 = Utils.findRequiredView(view, ViewIds.btn_sound, "method 'onSoundOptionClicked'");
        this.soundButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onSoundOptionClicked();
            }
        });
        View view5 = Utils.findRequiredView(view, ViewIds.layout_option_vibrate, "method 'onVibrateOptionClicked'");
        this.vibrateOptionView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onVibrateOptionClicked();
            }
        });
        View view6 = Utils.findRequiredView(view, ViewIds.btn_vibrate, "method 'onVibrateOptionClicked'");
        this.vibrateButtonView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onVibrateOptionClicked();
            }
        });
        View view7 = Utils.findRequiredView(view, ViewIds.layout_change_ringtome, "method 'onChangeRingtoneClicked'");
        this.ringtoneOptionView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CustomSettingsActivity a = activity;
                if (a == null) {
                    throw null;
                }
                try {
                    // The system picker is limited to TYPE_RINGTONE and titled with the ringtone
                    // string. The chosen ringtone comes back to the activity's onActivityResult
                    // under request code 1002.
                    Intent ringtone = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, a.getString(R.string.ringtone));
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false); //don't show silent sound option
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);//show default ringtone option
                    ringtone.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
                    a.startActivityForResult(ringtone, 1002);
                } catch (ActivityNotFoundException e) {
                    // A device with no activity for the picker intent gets a short toast instead
                    // of a crash.
                    Toast.makeText(a, "Activity not found", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        View view8 = Utils.findRequiredView(view, ViewIds.layout_talk_time, "method 'onTalktimeClicked'");
        this.talkTimeView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                CustomSettingsActivity a = activity;
                if (a == null) {
                    throw null;
                }


                // values and items are parallel lists, so items at position i labels values at
                // position i. The last entry, -1, stands for no talk time and is labelled with the
                // none string.
                final List<Integer> values = new ArrayList<>();
                values.add(10);
                values.add(20);
                values.add(30);
                values.add(40);
                values.add(50);
                values.add(-1);
                final List<String> items = new ArrayList<>();
                // A missing talk_time preference reads as -1, the same as the none entry.
                int current = PrefsHelper.getInt(
                        "talk_time", -1);

                // index starts at 5, the none entry, and moves only when the stored value matches
                // one of the five second counts. For example, a stored 30 gives index 2, while a
                // stored 25 stays on none.
                int index = 5;
                // The loop stops before the final -1, so that entry gets the localized none label
                // rather than "-1s".
                for (int i = 0; i < values.size() - 1; i++) {
                    int s = values.get(i);
                    String suffix = "s";
                    items.add(s + suffix);
                    if (current == s) {
                        index = i;
                    }
                }

                items.add(a.getString(R.string.none));
                MaterialDialog dialog = new MaterialDialog(a, MaterialDialog.getDEFAULT_BEHAVIOR());
                int titleRes = R.string.talk_time;
                String title = a.getString(titleRes);
                // With waitForPositiveButton true, MaterialDialogs calls the selection callback
                // when Done is pressed, not on every tap in the list.
                boolean waitForPositiveButton = true;
                dialog.title(Integer.valueOf(titleRes), title);

                int doneButtonName = R.string.done;
                String name = a.getString(doneButtonName);
                dialog.positiveButton(Integer.valueOf(doneButtonName), name, null);

                // The lambda hands both lists, the shown dialog and the chosen position to the
                // activity's onTalkTimeSelected.
                DialogSingleChoiceExtKt.listItemsSingleChoice(dialog, Integer.valueOf(R.string.phone_call_ring_time), items, null,
                        index,
                        waitForPositiveButton, -1, -1, (shownDialog, which, text) -> a.onTalkTimeSelected(values, items, shownDialog, which, text)).show();
            }
        });
    }

    @Override
    public void unbind() {
        // Because the target is checked first, a second call fails with IllegalStateException
        // rather than a NullPointerException on the already-cleared view fields.
        CustomSettingsActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.rootView = null;
        activity.toolbar = null;
        activity.cbSound = null;
        activity.cbVibrate = null;
        activity.nativeAdContainer = null;
        activity.seekBarVolume = null;
        activity.tvVolumeValue = null;
        activity.btnVolume = null;
        activity.ivWarningStorage = null;
        activity.ivWarningVibrate = null;
        activity.tvRingtoneDesc = null;
        activity.tvTalkTimeDesc = null;
        activity.tvSoundStatus = null;
        activity.tvVibrateStatus = null;
        activity.bannerAd = null;
        // Detaching each listener stops the handlers, which capture the activity, from running
        // after unbind or keeping the activity reachable through the views.
        this.btnVolumeView.setOnClickListener(null);
        this.btnVolumeView = null;
        this.warningStorageView.setOnClickListener(null);
        this.warningStorageView = null;
        this.soundOptionView.setOnClickListener(null);
        this.soundOptionView = null;
        this.soundButtonView.setOnClickListener(null);
        this.soundButtonView = null;
        this.vibrateOptionView.setOnClickListener(null);
        this.vibrateOptionView = null;
        this.vibrateButtonView.setOnClickListener(null);
        this.vibrateButtonView = null;
        this.ringtoneOptionView.setOnClickListener(null);
        this.ringtoneOptionView = null;
        this.talkTimeView.setOnClickListener(null);
        this.talkTimeView = null;
    }
}
