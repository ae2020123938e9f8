/*
 * Drives SetTimeActivity's countdown: every interval onTick writes the time left into tvTime, and
 * onFinish either switches the screen at once or leaves pendingHistoryUpdate set for the activity
 * to act on later.
 */
package app.ads;

import android.os.CountDownTimer;

import androidx.lifecycle.Lifecycle;

import app.ads2.AppUtils;

import com.garretra.fakecall.activity.SetTimeActivity;

/**
 * Counts down to the scheduled call on SetTimeActivity's tvTime. At the end the screen turns to
 * "added to history", at once if it is in front, else when it resumes.
 */
public class SetTimeCountdownTimer extends CountDownTimer {
    public final SetTimeActivity activity;

    public SetTimeCountdownTimer(SetTimeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvTime.setText(AppUtils.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // isAtLeast(RESUMED) is true only while the activity is resumed; when it is paused or
        // stopped, the flag defers the change.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            activity.showAddedToHistory();
        } else {
            activity.pendingHistoryUpdate = true;
        }
    }
}
