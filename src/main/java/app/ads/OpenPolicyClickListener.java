/*
 * Forwards a click on any view to the held activity's openDndSettings, ignoring which view was
 * clicked; the activity stays referenced as long as the listener lives.
 */
package app.ads;

import android.view.View;

import com.garretra.fakecall.activity.CustomSettingsActivity;

/**
 * The snackbar action of CustomSettingsActivity's Do Not Disturb hint: opens the notification
 * policy access settings.
 */
public class OpenPolicyClickListener implements View.OnClickListener {
    private final CustomSettingsActivity activity;

    public OpenPolicyClickListener(CustomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openDndSettings();
    }
}
