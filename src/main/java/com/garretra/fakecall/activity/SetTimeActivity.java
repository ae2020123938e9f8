/*
 * Lets the user pick when a fake call should arrive, using the contact, photo, audio and options
 * from the launching intent, then stores the call and either schedules it or logs it as already
 * missed. Preset buttons or a date-then-time dialog set delaySeconds, and makeCall runs
 * startCallFlow. That flow first checks Do Not Disturb access, storage permission and, on Android
 * 10+, overlay permission, returning early when one is missing; it is re-entered from the
 * permission result for storage and from onActivityResult for overlay. It then fills the shared
 * callInfo, inserts it on an IO thread and hands the new id to onCallInfoSaved on the main thread.
 * A non-negative delay goes to scheduleCall, which books an exact job and shows a countdown, while
 * a negative one writes a call-log entry and posts a missed-call notification.
 */
package com.garretra.fakecall.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import app.util.PrefsHelper;
import com.solletra.fakecall.R;
import app.ads.DiscountBaseActivity;
import app.ads.SetTimeCountdownTimer;
import app.ads2.AppUtils;
import app.calls.db.CallInfo;
import app.core.DeviceManager;
import app.rating.RatingDialogs;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garretra.fakecall.db.FakeCallDatabase;

import com.afollestad.materialdialogs.datetime.TimePickerExtKt;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import debug.logging.DebugLog;

/**
 * Implements OnDismissListener so the time dialog built in onDateSelected reports its dismissal
 * back to onDismiss.
 */
public class SetTimeActivity extends DiscountBaseActivity implements DialogInterface.OnDismissListener {
    private static final int STORAGE_PERMISSION_REQUEST = 1003;
    /**
     * Request code for the overlay-permission settings screen; onActivityResult matches it to
     * retry startCallFlow.
     */
    private static final int REQUEST_CODE_ENABLE = 9000;


    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * Preset delay buttons; each one's tag holds its delay in seconds as a numeric string, read by
     * onScheduleOptionsButtonClicked, and the last entry is treated as the default.
     */
    @BindViews({R.id.btnFifteenSecs, R.id.btnThirtySecs, R.id.btnOneMinute, R.id.btnOneMinuteThirty})
    public List<TextView> scheduleOptionsButtons;
    @BindView(R.id.btnCustomTime)
    public ImageButton btnCustomTime;
    @BindView(R.id.btnDone)
    public MaterialButton btnDone;
    @BindView(R.id.btnMakeAnotherCall)
    public MaterialButton btnMakeAnotherCall;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.layoutAddedHistory)
    public RelativeLayout layoutAddedHistory;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.nativeAdContainer)
    public FrameLayout nativeAdContainer;
    @BindView(R.id.rootView)
    public ScrollView rootView;

    public Snackbar snackbar;
    public FirebaseAnalytics analytics;

    /**
     * One instance reused for every call made from this screen, so a field not reassigned in
     * startCallFlow, such as photoUri when the extra is null, keeps its earlier value.
     */
    public CallInfo callInfo = new CallInfo();

    public String photoUri;
    public String audioUri;
    public String contactName;
    public String contactNumber;
    public String contactType;
    public String contactLabel;

    // option
    public boolean saveAsRealCall = true;
    public boolean useProximitySensor = true;
    public boolean goHomeAfterEndedCall = false;

    /**
     * Delay until the call, in seconds. A positive value means schedule it, a negative value comes
     * from a custom time in the past and means log a missed call, and zero is replaced by 3 in
     * startCallFlow.
     */
    public long delaySeconds = 3L;
    public Calendar calendar = Calendar.getInstance();
    public boolean customTimeChosen = false;
    /**
     * Epoch millis of the custom date and time, used as the call-log time and notification time
     * for a missed call; -1 means none is chosen.
     */
    public long customTimeMillis = -1L;
    public int selectedDeviceId = 0;

    public NotificationManager notificationManager;
    public CompositeDisposable disposables;
    /**
     * One-shot flag consumed by onResume, which clears it before showing the added-to-history
     * state.
     */
    public boolean pendingHistoryUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time);
        ButterKnife.bind(this);


        disposables = new CompositeDisposable();
        photoUri = getIntent().getStringExtra("PHOTO_URI_KEY");
        audioUri = getIntent().getStringExtra("AUDIO_URI_KEY");
        contactName = getIntent().getStringExtra("CONTACT_NAME_KEY");
        contactNumber = getIntent().getStringExtra("CONTACT_NUMBER_KEY");
        contactType = getIntent().getStringExtra("CONTACT_TYPE_KEY");
        contactLabel = getIntent().getStringExtra("CONTACT_LABEL_KEY");

        // Each option falls back to the default given here when the extra is absent.
        saveAsRealCall = getIntent().getBooleanExtra("OPTION_SAVE_AS_REAL_CALL_KEY", true);
        useProximitySensor = getIntent().getBooleanExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", true);
        goHomeAfterEndedCall = getIntent().getBooleanExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", false);
        selectedDeviceId = getIntent().getIntExtra("SELECTED DEVICE ID", 0);

        // Marks the last preset button as selected; delaySeconds itself stays at its field value
        // of 3 until a button is clicked.
        scheduleOptionsButtons.get(scheduleOptionsButtons.size() - 1).setSelected(true);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setCurrentScreen(this, "SetTimeActivity", null);
        // Kept for startCallFlow's Do Not Disturb policy-access check.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops pending database subscriptions so their callbacks cannot reach this
        // destroyed activity's views.
        disposables.dispose();
    }

    /**
     * Takes a View so it can serve as the snackbar action listener; the policy access settings
     * action exists only from Android 6.0, so below that it does nothing.
     */
    public void openNotificationPolicySettings(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showSnackbar(getString(R.string.dnd_not_support), null);
        }
    }

    /**
     * Receives the row id from the first insert on the main thread and routes on delaySeconds:
     * zero or more schedules a job carrying the id under "fake_call_id", and a negative value
     * records the call as already missed.
     */
    public final void onCallInfoSaved(Long id) {
        callInfo.id = id;

        if (delaySeconds > 0) {
            final PersistableBundleCompat extras = new PersistableBundleCompat();
            extras.putLong("fake_call_id", id);
            scheduleCall(callInfo, extras);
        } else if (delaySeconds == 0) {
            final PersistableBundleCompat extras = new PersistableBundleCompat();
            extras.putLong("fake_call_id", id);
            scheduleCall(callInfo, extras);
        } else if (delaySeconds < 0) {
            // saveAsRealCall decides whether the system call log gets a missed entry stamped at
            // customTimeMillis.
            if (saveAsRealCall) {
                PrefsHelper.addCallLogEntry(this, contactName, contactNumber,
                        CallLog.Calls.MISSED_TYPE, 0L, contactType, contactLabel, this.customTimeMillis);
            }
            showAddedToHistory();
            NotificationManager notificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Android 8.0+ drops notifications posted to a channel that does not exist, so the
            // channel is created first; creating an existing id again does not reset its settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "fake-call-s8-missed-call";
                CharSequence channelName = "normal-priority";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        channelName,
                        importance);

                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(notificationChannel);

            }
            // setWhen shows the chosen past time rather than now, and tapping the notification
            // opens MainActivity; FLAG_IMMUTABLE is required for PendingIntents on Android 12+.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "fake-call-s8-missed-call")
                    .setSmallIcon(R.drawable.ic_phone_missed_white_24dp)
                    .setContentTitle(this.contactName + " - " + this.contactNumber)
                    .setContentText(this.getString(R.string.missed_call))
                    .setWhen(customTimeMillis)
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this,
                                    MainActivity.class),
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setLights(Color.RED, 500, 500)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{500});
            // Fixed id 1002, so a later missed call replaces the previous notification instead of
            // adding a second one.
            notificationManager.notify(1002, builder.build());
        }
    }

    /**
     * Only reports the failure; callInfo keeps its filled-in fields, so starting the flow again
     * retries with the same data.
     */
    public final void onSaveError(Throwable error) {
        error.printStackTrace();
        Toast.makeText(this,
                "Cannot create a new fake call. Please try again!",
                Toast.LENGTH_SHORT)
                .show();
    }

    @OnClick
    @AfterPermissionGranted(STORAGE_PERMISSION_REQUEST)
    public void makeCall() {
        startCallFlow();
    }

    public final void startCallFlow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With Do Not Disturb on and no policy access, the flow stops here; the snackbar's
            // Settings action opens the access screen, and the user must start the flow again
            // afterwards.
            if (AppUtils.isDoNotDisturbOn(this) &&
                    !this.notificationManager.isNotificationPolicyAccessGranted()) {
                showSnackbar(getString(R.string.silent_mode_explain), this::openNotificationPolicySettings);
                return;
            }
        }
        // Without storage read access the flow asks for it and returns; a grant reaches
        // onRequestPermissionsResult, which lets EasyPermissions call makeCall again.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_explaination), STORAGE_PERMISSION_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            // Overlay permission is checked only on Android 10+; on older versions the flow goes
            // on without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!Settings.canDrawOverlays(this)) { // minimum API 6.0 (23)
                    Intent intent = new
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    // onActivityResult restarts this flow from there.
                    startActivityForResult(intent, REQUEST_CODE_ENABLE);
                    return;
                }
            }
            if (photoUri != null) {
                callInfo.photoUri = photoUri;
            }
            if (audioUri != null) {
                callInfo.audioUri = audioUri;

                Bundle bundle = new Bundle();
                bundle.putString("name", audioUri);
                analytics.logEvent("set_audio_uri", bundle);
            }
            // Logged for every call, using the label of DeviceManager's selected device, which is
            // read separately from selectedDeviceId.
            Bundle bundle = new Bundle();
            bundle.putString("name", getString(DeviceManager.instance.getSelectedDevice().labelResId));
            analytics.logEvent("selected_device", bundle);
            callInfo.contactName = contactName;
            callInfo.contactNumber = contactNumber;
            callInfo.saveAsRealCall = saveAsRealCall;
            callInfo.contactType = contactType;
            callInfo.contactLabel = contactLabel;
            callInfo.userProximitySensor = useProximitySensor;
            callInfo.goHomeAfterEndedCall = goHomeAfterEndedCall;
            callInfo.deviceId = selectedDeviceId;

            // For example, a custom time less than one second away truncates to 0 seconds and is
            // then treated as a 3 s scheduled call.
            if (delaySeconds == 0) {
                delaySeconds = 3;
            }
            callInfo.timeSchedule = delaySeconds;
            // Creation time of this record, kept separate from the scheduled delay.
            callInfo.currentTime = System.currentTimeMillis();


            // The insert runs on the IO scheduler, and the returned id or error is delivered on
            // the main thread so onCallInfoSaved and onSaveError can touch views.
            Disposable disposable = Observable.fromCallable(() -> FakeCallDatabase.getInstance(this)
                    .callInfoDao()
                    .insert(callInfo)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCallInfoSaved
                            , this::onSaveError
                    );
            disposables.add(disposable);


            // Runs right after subscribing, without waiting for the insert to finish.
            if (shouldShowAds()) {
                PrefsHelper.showNativeAd(this, nativeAdContainer);
            }

            // A non-empty contactType marks a call built from a picked contact; otherwise the
            // typed name and number go into the event.
            if (!TextUtils.isEmpty(contactType)) {
                analytics.logEvent("made_a_call_from_contact", null);
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", this.contactName);
                bundle1.putString("phone_number", this.contactNumber);
                analytics.logEvent("made_a_call_without_contact", bundle1);
            }
            // A made call lets the interstitial show from now on (InterstitialAdManager).
            PrefsHelper.putBoolean("madeCallFirstTime", true);

        }
    }

    /**
     * Called with the date chosen in a date dialog; keeps that Calendar and opens a non-cancelable
     * 24-hour time dialog for it. Returns Unit because the picker expects a Kotlin function.
     */
    public Unit onDateSelected(MaterialDialog dateDialog, Calendar selectedDate) {
        calendar = selectedDate;
        DebugLog.log("Date picker" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.YEAR));
        MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.positiveButton(R.string.done, null, null);
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        // initialCalendar is the same object as calendar, so the time picker starts at the chosen
        // date and the listener below writes into that same Calendar.
        Calendar initialCalendar = calendar;
        Function2<MaterialDialog, Calendar, Unit> timeSetListener = (timeDialog, pickedTime) -> {
            // Only hour, minute and second are copied; the date stays as chosen, and milliseconds
            // keep whatever the date's Calendar held.
            calendar.set(Calendar.HOUR_OF_DAY, pickedTime.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, pickedTime.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, pickedTime.get(Calendar.SECOND));
            DebugLog.log("Time picker" + calendar.get(Calendar.DAY_OF_MONTH) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.YEAR));
            customTimeMillis = calendar.getTimeInMillis();
            // toSeconds truncates toward zero: a time 299.5 s ahead gives 299, and one 60.5 s in
            // the past gives -60.
            delaySeconds = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis() - System.currentTimeMillis());
            DebugLog.log("TimmeSchdule: " + delaySeconds);
            // Clearing the flag keeps the dismissal that follows from resetting the selection back
            // to the last preset.
            customTimeChosen = false;
            for (TextView tv : scheduleOptionsButtons) {
                tv.setSelected(false);
            }
            btnCustomTime.setSelected(true);
            // Starts the whole flow at once with the new delay, without a separate button press.
            makeCall();
            return Unit.INSTANCE;
        };

        // The 24-hour time picker starts at the chosen date's time; OK hands the picked time to
        // timeSetListener.
        TimePickerExtKt.timePicker(dialog, initialCalendar, true, false, timeSetListener);
        // Every dismissal, including the one after OK, reaches onDismiss below.
        dialog.setOnDismissListener(this);
        dialog.show();
        return Unit.INSTANCE;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // While the flag is set, the custom choice is dropped: the last preset is reselected,
        // which also sets delaySeconds from its tag, and the custom time goes back to -1.
        if (customTimeChosen) {
            onScheduleOptionsButtonClicked(scheduleOptionsButtons.get(scheduleOptionsButtons.size() - 1));
            customTimeChosen = false;
            customTimeMillis = -1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation.
        if (shouldShowAds()) {
            PrefsHelper.showNativeAd(this, nativeAdContainer);
        }
        if (pendingHistoryUpdate) {
            pendingHistoryUpdate = false;
            showAddedToHistory();
        }
    }

    /**
     * Shows the finished state for a logged missed call: the done button hides, the
     * make-another-call button appears and the message line is removed.
     */
    public final void showAddedToHistory() {
        btnDone.setVisibility(View.INVISIBLE);
        btnMakeAnotherCall.setVisibility(View.VISIBLE);
        layoutAddedHistory.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
        tvTime.setText(getString(R.string.added_to_history));

        // Counts completed entries in preferences; the counter is written before the rating check
        // runs.
        long times = PrefsHelper.getLong("open_times", 0L);
        times++;
        PrefsHelper.putLong("open_times", times);
        RatingDialogs.shouldShowRatingDialog(this);
    }

    /**
     * Snackbars are indefinite, so each stays until dismissed or replaced; a non-null callback
     * adds a Settings action that runs it, and the field holds the latest snackbar.
     */
    public final void showSnackbar(String message, View.OnClickListener callback) {
        if (callback != null) {
            Snackbar snackbar = Snackbar.make(rootView,
                    message,
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(getString(R.string.settings),
                    callback);
            this.snackbar = snackbar;
        } else {
            this.snackbar = Snackbar.make(rootView,
                    message,
                    Snackbar.LENGTH_INDEFINITE);
        }
        this.snackbar.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run the @AfterPermissionGranted method, makeCall, once
        // every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Books an exact job for delaySeconds and switches the screen to a countdown; callInfo and
     * extras come from onCallInfoSaved.
     */
    public final void scheduleCall(CallInfo callInfo, PersistableBundleCompat extras) {
        // onCallInfoSaved's zero branch ends here with only a toast, since no job may have a
        // non-positive delay.
        if (delaySeconds <= 0) {
            Toast.makeText(this,
                    "The period must be greater than 0. Please try again!",
                    Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        JobRequest.Builder builder = new JobRequest.Builder("fake_call_job");
        // For example, a delay of 90 s gives 90000 ms.
        long timeMs = TimeUnit.SECONDS.toMillis(delaySeconds);

        // clamp the exact delay to the job scheduler's maximum
        builder.setExact(timeMs);
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);
        builder.setRequiredNetworkType(JobRequest.NetworkType.ANY);
        builder.setExtras(extras);

        // The scheduler's job id is stored on callInfo, and callInfo, whose id is now set, is
        // written by a second insert.
        int jobId = builder.build().schedule();
        callInfo.jobScheduleId = jobId;
        // Runs on the IO scheduler, and the screen updates below do not wait for it.
        Disposable disposable = Observable.fromCallable(() -> FakeCallDatabase.getInstance(this)
                .callInfoDao()
                .insert(callInfo)).subscribeOn(Schedulers.io())
                .subscribe();
        disposables.add(disposable);
        // Both buttons stay hidden while the countdown is shown.
        btnDone.setVisibility(View.INVISIBLE);
        btnMakeAnotherCall.setVisibility(View.INVISIBLE);
        layoutAddedHistory.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.VISIBLE);

        long delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
        tvTime.setText(AppUtils.formatDuration(delayMillis));
        // Ticks every 1000 ms over the same span as the job's delay.
        new SetTimeCountdownTimer(this,
                TimeUnit.SECONDS.toMillis(delaySeconds), 1000L).start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3001 returns the screen to the added-to-history state.
        if (3001 == requestCode) {
            showAddedToHistory();

        } else if (requestCode == REQUEST_CODE_ENABLE) {

            // Back from the overlay settings, the permission is read again; if granted,
            // startCallFlow restarts, and otherwise a toast explains.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Settings.canDrawOverlays(this)) {
                startCallFlow();
            } else {
                Toast.makeText(this,
                        "We need permission to draw over on top to start a fake call screen!",
                        Toast.LENGTH_SHORT)
                        .show();
            }


        }
    }

    /**
     * Clears every preset and the custom button, selects the tapped one and reads its delay.
     */
    @OnClick
    public void onScheduleOptionsButtonClicked(TextView textView) {
        for (TextView tv : scheduleOptionsButtons) {
            tv.setSelected(false);
        }
        btnCustomTime.setSelected(false);
        textView.setSelected(true);
        // The tag must be a numeric string such as "30", which gives 30; Long.parseLong throws
        // NumberFormatException for a null or non-numeric tag.
        delaySeconds = Long.parseLong((String) textView.getTag());
        DebugLog.log("Schedule time: " + delaySeconds + " seconds");

    }
}
