/*
 * Runs one fake incoming call through three stages: ringing, answered and ended, tracked by the
 * answered and callEnded flags so every entry point can tell which stage it is in. Every timed
 * step is a runnable on one Handler: the ring timeout, the talk timeout and the delayed finish.
 * Every way of ending goes through endCall, which frees the ringtone, voice, vibration and wake
 * lock, writes the optional call-log row and then tells the subclass. Subclasses draw the screen
 * and decide what a ring timeout does.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.CallLog;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.PrefsHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solletra.fakecall.R;

/**
 * Base of every incoming-call screen. onCreate fills the caller's fields from the extras that
 * ShowFakeCallJob (or a preview) sends and starts ringing with the ringtone, sound and vibration
 * settings; the ring stream's volume is the one the settings set. The ring timer (PHONE_CALL_RING_TIME
 * seconds) calls onRingTimeout(). playAudio() answers: the ring stops and the call's voice plays until
 * the talk time (talk_time seconds, -1 = none) ends the call. hangUp() and endConnectedCall(long) end
 * the call and call onCallEnded(); the screen finishes a few seconds later so its end state is seen.
 */
public abstract class IncomingCallActivity extends AppCompatActivity {

    /** How long the ended call stays on screen before the activity finishes. */
    private static final long FINISH_DELAY_MS = 3000;

    /**
     * Filled from the launching intent in onCreate; a missing string extra leaves the field null.
     */
    public String photoUri;
    public String audioUri;
    public String contactName;
    public String contactNumber;
    public String contactType;
    public String contactLabel;
    /**
     * A missing boolean extra reads as false, and a missing device_id as 0.
     */
    public boolean saveAsRealCall;
    public boolean useProximitySensor;
    public boolean goHomeAfterEndedCall;
    public int deviceId;
    /**
     * Read from the prefs store, falling back to the note9 colour resources when never saved.
     */
    public int gradientStartColor;
    public int gradientEndColor;
    public AudioManager audioManager;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseAnalytics analytics;

    /**
     * Bound to the main looper, so the ring, talk and finish runnables run on the UI thread
     * alongside lifecycle and click calls, and the flags below need no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * answered turns true on the first playAudio and callEnded on the first endCall; neither is
     * ever reset.
     */
    private boolean answered;
    private boolean callEnded;
    private MediaPlayer ringPlayer;
    private MediaPlayer voicePlayer;
    private Vibrator vibrator;
    private PowerManager.WakeLock proximityWakeLock;

    /**
     * Only notifies the subclass; it neither ends the call nor writes a log row.
     */
    private final Runnable ringTimeout = new Runnable() {
        @Override
        public void run() {
            onRingTimeout();
        }
    };

    private final Runnable talkTimeout = new Runnable() {
        @Override
        public void run() {
            // Passing answeredAt makes the logged duration the time since answering; with
            // talk_time 20 it fires after 20000 ms and logs about 20 s.
            endConnectedCall(answeredAt);
        }
    };

    private long answeredAt;

    /** The unanswered call rang for the whole ring time. */
    public abstract void onRingTimeout();

    /** The call is over (declined, missed or ended): show the screen's end state. */
    public abstract void onCallEnded();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        photoUri = intent.getStringExtra("PHOTO_URI_KEY");
        audioUri = intent.getStringExtra("AUDIO_URI_KEY");
        contactName = intent.getStringExtra("CONTACT_NAME_KEY");
        contactNumber = intent.getStringExtra("CONTACT_NUMBER_KEY");
        contactType = intent.getStringExtra("CONTACT_TYPE_KEY");
        contactLabel = intent.getStringExtra("CONTACT_LABEL_KEY");
        saveAsRealCall = intent.getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", false);
        useProximitySensor = intent.getBooleanExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", false);
        goHomeAfterEndedCall = intent.getBooleanExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        deviceId = intent.getIntExtra("device_id", 0);
        gradientStartColor = PrefsHelper.getInt("gradient_start_color", ContextCompat.getColor(this, R.color.note9_start_color));
        gradientEndColor = PrefsHelper.getInt("gradient_end_color", ContextCompat.getColor(this, R.color.note9_end_color));
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analytics = firebaseAnalytics;
        // Ringing starts inside super.onCreate, so a subclass's own onCreate code runs while the
        // phone already rings.
        startRinging();
        startRingTimer();
    }

    /**
     * These display switches are read from the prefs store on every call, so a saved change
     * applies on the next read.
     */
    public boolean isGradientEnabled() {
        return PrefsHelper.getBoolean("use_gradient_color_enabled", false);
    }

    public boolean isGradientAvatarEnabled() {
        return PrefsHelper.getBoolean("use_avatar_pallete", true);
    }

    public boolean isImageBackgroundEnabled() {
        return PrefsHelper.getBoolean("use_image_as_background_enabled", false);
    }

    public boolean isWallpaperBackgroundEnabled() {
        return PrefsHelper.getBoolean("use_wallpaper_as_background", true);
    }

    public void startRingTimer() {
        // Removing first means a second call restarts the timer instead of queuing two; the
        // default 30 s becomes 30000 ms, and the long multiply keeps large values from overflowing
        // int.
        handler.removeCallbacks(ringTimeout);
        if (!answered && !callEnded) {
            handler.postDelayed(ringTimeout, PrefsHelper.getInt("PHONE_CALL_RING_TIME", 30) * 1000L);
        }
    }

    public void cancelRingTimer() {
        handler.removeCallbacks(ringTimeout);
    }

    /** Plays the chosen ringtone (default: the system's) on the ring stream and vibrates, as set. */
    private void startRinging() {
        if (PrefsHelper.getBoolean("OPTION_SOUND_PREF_KEY", true)) {
            String soundPath = PrefsHelper.getString("SOUND_PATH_PREF_KEY", null);
            // An empty or unset path falls back to the system default ringtone.
            Uri soundUri = TextUtils.isEmpty(soundPath)
                    ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) : Uri.parse(soundPath);
            ringPlayer = startPlayer(soundUri, AudioAttributes.USAGE_NOTIFICATION_RINGTONE, true);
        }
        if (PrefsHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true)) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Starts at once, vibrates 1000 ms, pauses 1000 ms, and repeat index 0 loops the
                // pattern until cancel().
                vibrator.vibrate(new long[]{0, 1000, 1000}, 0);
            }
        }
    }

    /** Returns a playing MediaPlayer, or null when the sound cannot be played (the call goes on silent). */
    private MediaPlayer startPlayer(Uri uri, int usage, boolean looping) {
        if (uri == null) {
            return null;
        }
        MediaPlayer player = new MediaPlayer();
        // prepare() loads synchronously on this thread; any failure in these steps releases the
        // half-built player before null is returned.
        try {
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(usage).build());
            player.setDataSource(this, uri);
            player.setLooping(looping);
            player.prepare();
            player.start();
            return player;
        } catch (Exception e) {
            player.release();
            return null;
        }
    }

    private void stopRinging() {
        // Cancelling the ring timer here means onRingTimeout cannot fire after an answer or end;
        // the fields are nulled so repeat calls do nothing.
        cancelRingTimer();
        if (ringPlayer != null) {
            ringPlayer.release();
            ringPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /** Answers: stops the ring, plays the call's voice and starts the talk time. */
    public void playAudio() {
        // A second tap, or an answer after the end, is ignored.
        if (answered || callEnded) {
            return;
        }
        answered = true;
        answeredAt = SystemClock.elapsedRealtime();
        stopRinging();
        if (!TextUtils.isEmpty(audioUri)) {
            voicePlayer = startPlayer(Uri.parse(audioUri), AudioAttributes.USAGE_VOICE_COMMUNICATION, false);
        }
        // Only -1, the default, skips the auto-end; 0 ends the call on the next main-loop turn.
        // The timer runs even when no voice audio is set.
        int talkTime = PrefsHelper.getInt("talk_time", -1);
        if (talkTime != -1) {
            handler.postDelayed(talkTimeout, talkTime * 1000L);
        }
        if (useProximitySensor) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The proximity lock is taken only where the device supports that level; it has no
            // timeout and is released in releaseCall.
            if (powerManager != null && powerManager.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                proximityWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "fakecall:proximity");
                proximityWakeLock.acquire();
            }
        }
    }

    public void answerCall() {
        playAudio();
    }

    /** Declines (or misses) the ringing call. */
    public void hangUp() {
        if (callEnded) {
            return;
        }
        // Before answering this logs a missed call of 0 ms; after, an incoming call lasting since
        // answeredAt, for example 12500 ms.
        endCall(answered ? CallLog.Calls.INCOMING_TYPE : CallLog.Calls.MISSED_TYPE,
                answered ? SystemClock.elapsedRealtime() - answeredAt : 0);
    }

    /** Ends the answered call; chronometerBase is the elapsedRealtime() taken when it was answered. */
    public void endConnectedCall(long chronometerBase) {
        if (callEnded) {
            return;
        }
        // Always logged as an incoming call, even if the call was never answered.
        endCall(CallLog.Calls.INCOMING_TYPE, SystemClock.elapsedRealtime() - chronometerBase);
    }

    private void endCall(int callType, long durationMs) {
        // Set before anything else so a talk timeout or tap arriving during the end returns early.
        callEnded = true;
        releaseCall();
        if (saveAsRealCall) {
            // durationMs / 1000 truncates, so 12999 ms is logged as 12 s; the date is the end
            // time, not the answer time.
            PrefsHelper.addCallLogEntry(this, contactName, contactNumber, callType, durationMs / 1000,
                    contactType, contactLabel, System.currentTimeMillis());
        }
        onCallEnded();
        // The delayed finish keeps the end state on screen; onDestroy's removeCallbacksAndMessages
        // drops it if the activity goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (goHomeAfterEndedCall) {
                    startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                finish();
            }
        }, FINISH_DELAY_MS);
    }

    private void releaseCall() {
        stopRinging();
        handler.removeCallbacks(talkTimeout);
        if (voicePlayer != null) {
            voicePlayer.release();
            voicePlayer = null;
        }
        if (proximityWakeLock != null) {
            // release() on a lock that is not held throws, hence the isHeld check.
            if (proximityWakeLock.isHeld()) {
                proximityWakeLock.release();
            }
            proximityWakeLock = null;
        }
    }

    @Override
    public void onDestroy() {
        // Clears every pending runnable, including the delayed finish, then frees players,
        // vibration and wake lock; a call destroyed before it ended writes no log row.
        handler.removeCallbacksAndMessages(null);
        releaseCall();
        super.onDestroy();
    }
}
