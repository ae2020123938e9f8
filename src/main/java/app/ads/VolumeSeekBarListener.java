/*
 * Applies each seek bar position straight to STREAM_RING, unless Do Not Disturb is on and policy
 * access is missing, in which case it shows the access snackbar instead; either way the icon and
 * number follow the bar.
 */
package app.ads;

import android.media.AudioManager;
import android.os.Build;
import android.widget.SeekBar;

import com.garretra.fakecall.activity.CustomSettingsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solletra.fakecall.R;

import app.ads2.AppUtils;

/**
 * The ring volume seek bar of CustomSettingsActivity: sets the ring stream to the chosen level and
 * shows it. Under Do Not Disturb without policy access the platform refuses the change, so the
 * snackbar asks for that access instead (as the mute button does).
 */
public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final CustomSettingsActivity activity;

    public VolumeSeekBarListener(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // The policy-access check exists only from API 23 (M), so older devices always take
            // the setStreamVolume branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppUtils.isDoNotDisturbOn(activity)
                    && !activity.notificationManager.isNotificationPolicyAccessGranted()) {
                activity.showSnackbar(activity.getString(R.string.silent_mode_explain), activity::onOpenSettingsClicked);
            } else {
                // progress is passed as the raw stream index, and flag 0 shows no system volume
                // panel; fromUser is not checked, so programmatic changes set the volume too.
                activity.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
            }
        } catch (Exception e) {
            // A failed change is only recorded; the label below still shows the bar's position.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        activity.updateVolumeIcon(progress);
        activity.tvVolumeValue.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
