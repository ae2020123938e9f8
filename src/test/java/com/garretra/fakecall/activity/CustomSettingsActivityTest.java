/*
 * Checks that the sound, vibration, volume, ringtone and talk-time settings are stored and that a
 * call screen started later follows them. Each test opens the settings screen and changes options
 * through its views and dialogs, then reads preferences, the audio manager or the screen's labels.
 * startHuaweiCall opens a Huawei EMUI 4 call screen with a create listener that records every
 * MediaPlayer, so the tests can check which ringtone played and whether the vibrator ran. The last
 * test shows the warnings for Do Not Disturb and storage access.
 */
package com.garretra.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.solletra.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.DeviceManager;
import app.util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class CustomSettingsActivityTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test and holds
     * only players created by the call screen.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reads a label on the screen as a string, for comparison with stored values.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ringtoneVolumeVibrationAndTalkTimeAreStoredAndTheCallFollowsThem() {
        CustomSettingsActivity activity = Robolectric.buildActivity(CustomSettingsActivity.class).setup().get();
        // Sound starts switched on when no preference has been stored.
        assertEquals(activity.getString(R.string.on), text(activity, R.id.tv_sound_status));

        activity.findViewById(R.id.btn_vibrate).performClick();
        // A default of true means this passes only if the click stored false.
        assertFalse(PrefsHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true));
        assertEquals(activity.getString(R.string.off), text(activity, R.id.tv_vibrate_status));

        ((SeekBar) activity.findViewById(R.id.seekbar_volume)).setProgress(3);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals("3", text(activity, R.id.tv_volume_value));

        // Idling before the click clears work posted by the earlier changes.
        idle();
        activity.findViewById(R.id.layout_change_ringtome).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri picked = Uri.parse("content://media/internal/audio/media/12");
        // Without media info for the picked URI the shadow player has no data for it, so the call
        // screen's ringtone could not be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, picked), new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked.toString(), PrefsHelper.getString("SOUND_PATH_PREF_KEY", ""));
        // The label shows whatever name the screen stored for the picked ringtone, so the test
        // compares it with the preference instead of a fixed string.
        assertEquals(PrefsHelper.getString("SOUND_NAME_PREF_KEY", ""), text(activity, R.id.tv_sound_desc));

        idle();
        activity.findViewById(R.id.layout_talk_time).performClick();
        idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        DialogListExtKt.getRecyclerView(dialog).findViewHolderForAdapterPosition(1).itemView.performClick(); // 20s
        DialogActionExtKt.getActionButton(dialog, WhichButton.POSITIVE).performClick();
        // The positive button stores the chosen talk time in seconds.
        assertEquals(20, PrefsHelper.getInt("talk_time", -1));
        // The description is the end-call text followed by a space and the seconds, for example
        // "... 20s".
        assertEquals(activity.getString(R.string.end_call_after) + " 20s", text(activity, R.id.tv_talk_time_desc));

        // The next call rings with the picked ringtone, does not vibrate, and ends 20 s after answering.
        Activity call = startHuaweiCall();
        // Only one player is created, and it is the one playing the picked ringtone.
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(activity, picked), shadowOf(players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());
        // Vibration was turned off above, so the call screen's vibrator stays still.
        assertFalse(shadowOf(call.getSystemService(Vibrator.class)).isVibrating());
        call.findViewById(R.id.fabAnswerCall).performClick();
        // Answering starts the 20 s talk time; after 19 s the screen is still open, and after 5
        // more (24 s in all) it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(call.isFinishing());
    }

    @Test
    public void soundOffLetsTheCallVibrateWithoutRinging() {
        CustomSettingsActivity activity = Robolectric.buildActivity(CustomSettingsActivity.class).setup().get();
        activity.findViewById(R.id.layout_option_sound).performClick();
        idle();
        // The default of true makes the check depend on the stored false.
        assertFalse(PrefsHelper.getBoolean("OPTION_SOUND_PREF_KEY", true));
        assertEquals(activity.getString(R.string.off), text(activity, R.id.tv_sound_status));

        Activity call = startHuaweiCall();
        // With sound off the call screen creates no player at all but still vibrates, because the
        // vibrate option keeps its default.
        assertTrue(players.isEmpty());
        assertTrue(shadowOf(call.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void doNotDisturbWithoutAccessShowsTheHintThatOpensPolicySettings() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Access must be granted for setInterruptionFilter to take effect, then it is taken away,
        // leaving priority mode on without policy access.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        nm.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
        shadowOf(nm).setNotificationPolicyAccessGranted(false);
        // The storage permission is granted before the screen opens, so the screen's storage check
        // sees it.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);

        CustomSettingsActivity activity = Robolectric.buildActivity(CustomSettingsActivity.class).setup().get();
        // With Do Not Disturb on and no policy access, the vibration warning icon is shown when
        // the screen opens.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_warning_dnd_vibrate).getVisibility());

        activity.findViewById(R.id.ic_warning_storage_permission).performClick();
        idle();
        // The icon's click shows the activity's snackbar, and its action opens the notification
        // policy access settings.
        assertTrue(activity.snackbar.isShownOrQueued());
        activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Starts the Huawei EMUI 4 style's call screen as ShowFakeCallJob does, noting the players it makes. */
    @SuppressWarnings("unchecked")
    private Activity startHuaweiCall() {
        // The listener is set before the screen is built, so players created in onCreate are
        // recorded too.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // targetClass comes from the style registered under 5001, so the test follows whichever
        // class that style uses.
        Class<Activity> screen = DeviceManager.instance.getDeviceById(5001).targetClass;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("AUDIO_URI_KEY", "")
                .putExtra("CONTACT_NAME_KEY", "Alice")
                .putExtra("CONTACT_NUMBER_KEY", "5551234")
                .putExtra("device_id", 5001)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() runs create, start and resume, and the idle then lets the ringing start that
        // those steps post.
        Activity call = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return call;
    }
}
