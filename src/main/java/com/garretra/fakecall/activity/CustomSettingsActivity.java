/*
 * Settings screen that loads the saved ringtone name, talk time, sound and vibrate switches and
 * the ring stream volume into its views, and writes changes back through PrefsHelper. Sound and
 * vibrate clicks flip a switch, save it, then redraw the On/Off label from the saved value. Picked
 * ringtones come back through onActivityResult. A pair of warning icons appears when Do Not
 * Disturb access is needed but not granted. On each resume the ad area shows either a native ad or
 * a banner, chosen by a remote config flag.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.util.PrefsHelper;

import app.fakecall.DrawableIds;
import app.ads.DiscountBaseActivity;
import app.ads.VolumeSeekBarListener;
import app.ads2.AppUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import kotlin.Unit;
import timber.log.Timber;

public class CustomSettingsActivity extends DiscountBaseActivity {

  @BindView(R.id.adView_banner) public AdView bannerAd;

  @BindView(R.id.cb_option_sound) public SwitchCompat cbSound;

  @BindView(R.id.cb_option_vibrate) public SwitchCompat cbVibrate;

  @BindView(R.id.btn_volume) public ImageButton btnVolume;

  @BindView(R.id.seekbar_volume) public SeekBar seekBarVolume;

  @BindView(R.id.tv_volume_value) public TextView tvVolumeValue;

  @BindView(R.id.tv_sound_desc) public TextView tvRingtoneDesc;

  @BindView(R.id.layout_rootview) public LinearLayout rootView;

  @BindView(R.id.tv_sound_status) public TextView tvSoundStatus;

  @BindView(R.id.tv_vibrate_status) public TextView tvVibrateStatus;

  @BindView(R.id.ic_warning_dnd_vibrate) public ImageButton ivWarningVibrate;

  @BindView(R.id.ic_warning_storage_permission) public ImageButton ivWarningStorage;

  @BindView(R.id.toolbar) public Toolbar toolbar;

  public AudioManager audioManager;

  public Snackbar snackbar;

  public NotificationManager notificationManager;

  @BindView(R.id.tv_talk_time_desc) public TextView tvTalkTimeDesc;

  @BindView(R.id.native_ad_container) public FrameLayout nativeAdContainer;

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return super.onSupportNavigateUp();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.d("onCreate");
    setContentView(R.layout.activity_custom_settings);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // The system default ringtone's title is the fallback name when none has been saved; with no
    // default ringtone the fallback is empty.
    Uri soundDefUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
    Ringtone ringtone = RingtoneManager.getRingtone(this, soundDefUri);
    String defaultName = null;
    if (ringtone != null) {
      defaultName = ringtone.getTitle(this);
    } else defaultName = "";
    String name = PrefsHelper.getString("SOUND_NAME_PREF_KEY", defaultName);
    tvRingtoneDesc.setText(name);

    // -1 means no talk time was saved and shows the none string; otherwise the value is in
    // seconds, e.g. 30 shows "30s".
    int talkTime = PrefsHelper.getInt("talk_time", -1);
    if (talkTime != -1) {
      tvTalkTimeDesc.setText(talkTime + "s");
    } else tvTalkTimeDesc.setText(getString(R.string.none));

    cbSound.setChecked(PrefsHelper.getBoolean("OPTION_SOUND_PREF_KEY", true));
    cbVibrate.setChecked(PrefsHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true));

    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    // Without the audio service the seek bar keeps its layout defaults.
    if (audioManager != null) {
      seekBarVolume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
      updateVolumeIcon(audioManager.getStreamVolume(AudioManager.STREAM_RING));
      tvVolumeValue.setText(audioManager.getStreamVolume(AudioManager.STREAM_RING) + "");

      // The max comes from the ring stream, so each seek step is one volume step.
      seekBarVolume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
    }

    seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));

    updateSoundStatus();
    updateVibrateStatus();

    // Must be set before updateWarningIcons, which reads it when a DND check is required on API 23
    // and up.
    notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    updateWarningIcons();
    firebaseAnalytics.setCurrentScreen(this, "CustomSettingsActivity", null);
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.d("onResume");

    // Rechecked on resume, so coming back from the DND access settings opened by openDndSettings
    // hides the icons once access is granted.
    updateWarningIcons();

    if (shouldShowAds()) {
      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      // A true remote flag loads a native ad into its container; otherwise the banner is used.
      if (remoteConfig.getBoolean("show_native_ads")) {
        PrefsHelper.loadNativeAd(this, nativeAdContainer);
      } else {
        // The banner stays hidden until the listener's onAdLoaded makes it visible.
        bannerAd.setVisibility(View.GONE);

        // Attached before loadAd so the load that follows reveals the banner.
        bannerAd.setAdListener(
            new AdListener() {
              @Override
              public void onAdLoaded() {
                bannerAd.setVisibility(View.VISIBLE);
              }
            });

        AdRequest adRequest = new AdRequest.Builder().build();
        if (shouldShowAds()) bannerAd.loadAd(adRequest);
      }
    }
  }

  /**
   * Toggles the switch, saves the new state and refreshes the label, so the row and the saved
   * value stay in step.
   */
  @OnClick
  public void onSoundOptionClicked() {
    Timber.d("onSoundOptionClicked");
    cbSound.setChecked(!cbSound.isChecked());
    PrefsHelper.putBoolean("OPTION_SOUND_PREF_KEY", cbSound.isChecked());

    updateSoundStatus();
  }

  /**
   * Reads the saved flag rather than the switch, defaulting to true like onCreate.
   */
  public final void updateSoundStatus() {
    if (PrefsHelper.getBoolean("OPTION_SOUND_PREF_KEY", true)) {
      tvSoundStatus.setText(this.getString(R.string.on));
    } else {
      tvSoundStatus.setText(this.getString(R.string.off));
    }
  }

  /**
   * Same flip, save and refresh sequence as the sound option, for the vibrate flag.
   */
  @OnClick
  public void onVibrateOptionClicked() {
    cbVibrate.setChecked(!cbVibrate.isChecked());
    PrefsHelper.putBoolean("OPTION_VIBRATE_PREF_KEY", cbVibrate.isChecked());

    updateVibrateStatus();
  }

  public final void updateVibrateStatus() {
    if (PrefsHelper.getBoolean("OPTION_VIBRATE_PREF_KEY", true)) {
      tvVibrateStatus.setText(this.getString(R.string.on));
    } else {
      tvVibrateStatus.setText(this.getString(R.string.off));
    }
  }

  public void onOpenSettingsClicked(View view) {
    openDndSettings();
  }

  /** Saves the picked talk time and shows its label */
  public Unit onTalkTimeSelected(List values, List labels, MaterialDialog dialog, Integer index, CharSequence text) {
    // values and labels share the picked index; the stored value must be an Integer of seconds,
    // which onCreate reads back.
    PrefsHelper.putInt("talk_time", (Integer) values.get(index));
    tvTalkTimeDesc.setText(getString(R.string.end_call_after) + " " + labels.get(index));
    return Unit.INSTANCE;
  }

  /**
   * Below API 23 this does nothing; where no activity handles the DND access screen, a snackbar
   * says so instead.
   */
  public void openDndSettings() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
      } catch (ActivityNotFoundException e) {
        showSnackbar(getString(R.string.dnd_not_support), null);
      }
    }
  }

  /**
   * Both branches make an indefinite snackbar, and only a given listener adds a Settings action.
   * The field keeps the latest one.
   */
  public final void showSnackbar(String message, View.OnClickListener listener) {
    if (listener != null) {
      snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE);
      snackbar.setAction(getString(R.string.settings), listener);
    } else {
      snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_INDEFINITE);
    }
    snackbar.show();
  }

  /** This method is use to update volume icon base on current progress */
  public final void updateVolumeIcon(int progress) {

    // 0 shows the off icon, 1 to 4 low, and 5 and above high; e.g. a ring volume of 7 shows high.
    if (progress == 0) { // off
      btnVolume.setImageResource(DrawableIds.ic_volume_off);
    } else { // on
      if (progress <= 4) {
        btnVolume.setImageResource(DrawableIds.ic_volume_low); // low
      } else {
        btnVolume.setImageResource(DrawableIds.ic_volume_high); // high
      }
    }
  }

  public void updateWarningIcons() {
    // Both icons start hidden and are shown together only when a DND check is required, the device
    // is on API 23 or later and policy access is not granted.
    ivWarningStorage.setVisibility(View.GONE);
    ivWarningVibrate.setVisibility(View.GONE);
    if (AppUtils.isDndCheckRequired(this)) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!notificationManager.isNotificationPolicyAccessGranted()) {
          ivWarningStorage.setVisibility(View.VISIBLE);
          ivWarningVibrate.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);
    // Only an OK result for request code 1002 carrying a picked ringtone URI is handled; anything
    // else leaves the saved ringtone as it is.
    if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
      if (resultData != null) {
        Ringtone ringtone = null;
        Uri uri = resultData.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        if (uri != null) {
          Timber.d("getRingtoneData uri: " + uri.toString());
          // The settings alias for the default ringtone is resolved to the actual default so a
          // title can be read, but the alias itself is what gets saved below.
          if (uri.toString().equalsIgnoreCase("content://settings/system/ringtone")) {
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this,
                RingtoneManager.TYPE_RINGTONE);
            Timber.d("defaultRingtoneUri: " + ringtoneUri);
            ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
          } else {
            ringtone = RingtoneManager.getRingtone(this.getApplicationContext(), uri);
          }

          // If no ringtone exists for the URI, nothing is saved and the label is unchanged.
          if (ringtone == null) {
            Timber.d("Ringtone is null with uri: " + uri.toString());
            return;
          }

          PrefsHelper.putString("SOUND_PATH_PREF_KEY", uri.toString());

          tvRingtoneDesc.setText(ringtone.getTitle(this.getApplicationContext()));

          PrefsHelper.putString("SOUND_NAME_PREF_KEY",
              ringtone.getTitle(this.getApplicationContext()));
        }
      }
    }
  }
}
