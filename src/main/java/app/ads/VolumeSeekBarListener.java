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
        CustomSettingsActivity a = activity;
        try {
            if (Build.VERSION.SDK_INT >= 23 && AppUtils.isDoNotDisturbOn(a)
                    && !a.notificationManager.isNotificationPolicyAccessGranted()) {
                a.showSnackbar(a.getString(R.string.silent_mode_explain), a::onOpenSettingsClicked);
            } else {
                a.audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        a.updateVolumeIcon(progress);
        a.tvVolumeValue.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
