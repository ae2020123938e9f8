/*
 * Shows a settings screen and keeps its values in PrefsHelper. onCreate fills four check boxes and
 * the ring-time label from stored values. onPause writes the check boxes back, so a change to a
 * box is saved only when the screen pauses. A ring time is saved as soon as it is chosen in the
 * dialog, and the label is updated at the same moment. onResume shows a delayed banner or a native
 * ad, chosen by a remote-config flag, and only when shouldShowAds() allows ads. The two custom
 * options need read-storage permission first, and their annotated methods run again after the
 * permission is granted.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import app.util.PrefsHelper;
import app.ads.DiscountBaseActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MoreSettingsActivity extends DiscountBaseActivity {

    @BindView(R.id.cbSaveAsRealCall) public AppCompatCheckBox cbSaveAsRealCall;
    @BindView(R.id.cbUseProximitySensor) public AppCompatCheckBox cbUseProximitySensor;
    @BindView(R.id.cb_put_the_app_to_background) public AppCompatCheckBox cbGoHomeAfterEndedCall;
    /**
     * This box is bound to the cb_stop_receive_ads view, but its state is stored under
     * OPTION_RECEIVE_DISCOUNT, which defaults to checked.
     */
    @BindView(R.id.cb_stop_receive_ads) public AppCompatCheckBox cbReceiveDiscount;
    @BindView(R.id.tv_ring_time_desc) public TextView tvRingTimeDesc;
    @BindView(R.id.adView_banner) public AdView bannerAd;
    @BindView(R.id.native_ad_container) public FrameLayout nativeAdContainer;
    @BindView(R.id.toolbar) public Toolbar toolbar;

    /**
     * Holds the banner timers that onResume starts. Each resume can add one more, and they are
     * cancelled only in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fake_call);
        // Must run after setContentView and before any bound field is used, because it fills those
        // fields from the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // Uses the stored ring time, or 30 if none is saved. For example, it shows the
        // end_call_after text followed by " 30s".
        tvRingTimeDesc.setText(getString(R.string.end_call_after) + " " + PrefsHelper.getInt("PHONE_CALL_RING_TIME", 30) + "s");
        cbGoHomeAfterEndedCall.setChecked(PrefsHelper.getBoolean("OPTION_GO_HOME_AFTER_ENDED_CALL", false));
        // Saving as a real call and using the proximity sensor default to on, while going home
        // after a call defaults to off.
        cbSaveAsRealCall.setChecked(PrefsHelper.getBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", true));
        cbUseProximitySensor.setChecked(PrefsHelper.getBoolean("OPTION_USE_PROXIMITY_SENSOR_KEY", true));
        cbReceiveDiscount.setChecked(PrefsHelper.getBoolean("OPTION_RECEIVE_DISCOUNT", true));

        // The banner stays hidden until an ad has actually loaded. Without this, an empty ad slot
        // would take up space on the screen.
        bannerAd.setVisibility(View.GONE);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // onAdLoaded can fire after the view field has been cleared, so it is checked for
                // null before use.
                if (bannerAd != null)
                    bannerAd.setVisibility(View.VISIBLE);
            }
        });

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "MoreSettingsActivity", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        // The remote-config flag makes the two blocks exclusive. When the flag is false, only the
        // banner loads, one second later on the main thread. When it is true, only the native ad
        // is put into its container.
        if (shouldShowAds()) {
            if (!FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
                // Loads the banner after a short delay.
                Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            bannerAd.loadAd(adRequest);
                        });
                // Added to the set so that onDestroy can cancel the timer before it calls loadAd
                // on a screen that is gone.
                disposables.add(disposable);
            }
        }
        if (shouldShowAds()) {
            if (FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
                PrefsHelper.loadNativeAd(this, nativeAdContainer);
            }
        }
    }

    @Override
    public void onPause() {
        // This is the only place the check boxes are saved, and it runs before super.onPause.
        PrefsHelper.putBoolean("OPTION_USE_PROXIMITY_SENSOR_KEY", cbUseProximitySensor.isChecked());
        PrefsHelper.putBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", cbSaveAsRealCall.isChecked());
        PrefsHelper.putBoolean("OPTION_GO_HOME_AFTER_ENDED_CALL", cbGoHomeAfterEndedCall.isChecked());
        PrefsHelper.putBoolean("OPTION_RECEIVE_DISCOUNT", cbReceiveDiscount.isChecked());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels every pending banner timer, so none of them fires after the activity is
        // destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.option_dismiss_time)
    protected void onOptionDismissTimeClicked() {
        // The choices are 15, 30, 45 and 60 seconds. The loop below turns each into a label such
        // as "45s".
        final List<Integer> ringTimesList = new ArrayList<>();
        List<String> ringTimesNamesList = new ArrayList<>();

        ringTimesList.add(15);
        ringTimesList.add(30);
        ringTimesList.add(45);
        ringTimesList.add(60);

        int currentRingTime = PrefsHelper.getInt("PHONE_CALL_RING_TIME", 30);
        // Index 1 (30s) is preselected when the stored value matches none of the choices. For
        // example, a stored 20 preselects 30s.
        int currentIndex = 1;

        for (int i = 0; i < ringTimesList.size(); i++) {
            int ringTime = ringTimesList.get(i);
            ringTimesNamesList.add(ringTime + "s");
            if (currentRingTime == ringTime) {
                currentIndex = i;
            }
        }

        MaterialDialog materialDialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        materialDialog.title(R.string.phone_call_ring_time, getString(R.string.phone_call_ring_time));
        materialDialog.positiveButton(R.string.done, getString(R.string.done), null);
        // The selection callback gets the chosen index, which points into both lists at once.
        DialogSingleChoiceExtKt.listItemsSingleChoice(materialDialog, R.string.phone_call_ring_time, ringTimesNamesList, null, currentIndex, true, -1, -1, (dialog, which, text) -> {
            onRingTimeSelected(ringTimesList, ringTimesNamesList, dialog, which, text);
            return Unit.INSTANCE;
        }).show();

    }

    /**
     * which indexes both lists in parallel. For example, which = 2 stores 45 and sets the label to
     * the end_call_after text followed by " 45s".
     */
    public Unit onRingTimeSelected(List<Integer> ringTimesList, List<String> ringTimesNamesList, MaterialDialog dialog, Integer which, CharSequence charSequence) {
        PrefsHelper.putInt("PHONE_CALL_RING_TIME", ringTimesList.get(which));
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.end_call_after)).append(" ").append(ringTimesNamesList.get(which));
        tvRingTimeDesc.setText(sb.toString());
        return Unit.INSTANCE;
    }

    @OnClick(R.id.option_custom_background)
    @AfterPermissionGranted(1005)
    public void onCustomBackgroundClicked() {
        // With permission, this opens CustomBackgroundActivity. Otherwise it asks for the
        // permission using request code 1005, the same code as the annotation, so EasyPermissions
        // calls this method again once access is granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startActivity(new Intent(this, CustomBackgroundActivity.class));
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_contacts_explain),
                    1005, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @OnClick(R.id.option_custom_settings)
    @AfterPermissionGranted(1004)
    public void goToCustomSettingsActivity() {
        // Works like the background option, but opens CustomSettingsActivity and uses request code
        // 1004.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startActivity(new Intent(this, CustomSettingsActivity.class));
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_contacts_explain),
                    1004, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing the result to EasyPermissions is what lets it rerun the @AfterPermissionGranted
        // methods. Without this call, a grant would not open the chosen screen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
