/*
 * Binds FakeCallFragment's views and click handlers. The constructor looks up each required view
 * in the inflated layout and assigns it to the fragment's field. It then attaches a
 * DebouncingOnClickListener that either runs the screen's action inline or forwards to a fragment
 * method. Handlers read the fragment's current state (avatarUri, audioPath, phoneTypeLabel,
 * customLabel and the text fields) at click time, so the most recent values go into each launched
 * screen. Every view that gets a listener is also kept in a field here so unbind() can detach it.
 */
package com.garretra.fakecall.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import app.util.PrefsHelper;

import app.fakecall.DrawableIds;
import com.solletra.fakecall.R;
import app.fakecall.ViewIds;
import app.core.DeviceManager;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralronia.custom.CampaignPromoView;
import com.garretra.fakecall.activity.ChooseDeviceThemesActivity;
import com.garretra.fakecall.activity.DiscountActivity;
import com.garretra.fakecall.activity.EditActivity;
import com.garretra.fakecall.activity.MainActivity;
import com.garretra.fakecall.activity.MoreSettingsActivity;
import com.garretra.fakecall.activity.SetTimeActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.app.ShareCompat;

import java.util.Locale;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FakeCallFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  public FakeCallFragment target;

  /**
   * Each *View field holds a clicked view only so unbind() can remove its listener; the fragment
   * may hold the same view, cast to its concrete type, in its own field.
   */
  public View btnMakeCallView;

  public View imgProfileView;

  public View optionAudioView;

  public View btnUpgradeToPremiumView;

  public View optionSelectDeviceView;

  public View btnRemoveAvatarView;

  public View btnViewContactView;

  public View btnRateUsView;

  public View btnShareFriendsView;

  public View btnTranslateView;

  public View optionMoreSettingsView;

  /**
   * Source must be the fragment's inflated root. Every lookup here is required, so a layout
   * missing any of these ids makes the constructor throw instead of leaving a field null.
   */
  public FakeCallFragment_ViewBinding(final FakeCallFragment target, View source) {
    this.target = target;

    View view;
    target.tfName = Utils.findRequiredViewAsType(source, ViewIds.tf_name, "field 'tfName'", AppCompatEditText.class);
    target.tfPhoneNumber = Utils.findRequiredViewAsType(source, ViewIds.tf_phone_numbers, "field 'tfPhoneNumber'", AppCompatEditText.class);
    // The description names both the field and the handler, so an error for a missing view points
    // to both uses of this id.
    view = Utils.findRequiredView(source, ViewIds.btn_save_and_make_call, "field 'btnMakeCall' and method 'onBtnMakeCallClicked'");
    target.btnMakeCall = Utils.castView(view, ViewIds.btn_save_and_make_call, "field 'btnMakeCall'", Button.class);
    btnMakeCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FakeCallFragment fragment = target;
        // Only the number is checked; an empty name is still sent, as an empty string.
        if (TextUtils.isEmpty(fragment.tfPhoneNumber.getText())) {
          Toast.makeText(fragment.getActivity(), fragment.getString(R.string.invalid_number), Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = new Intent(fragment.getActivity(), SetTimeActivity.class);
          Uri photoUri = fragment.avatarUri;
          // The photo extra is added only when an avatar is set, so SetTimeActivity then gets no
          // PHOTO_URI_KEY at all rather than a null value.
          if (photoUri != null) {
            intent.putExtra("PHOTO_URI_KEY", photoUri.toString());
          }
          // Unlike the photo, audioPath is passed without a check.
          intent.putExtra("AUDIO_URI_KEY", fragment.audioPath);
          intent.putExtra("CONTACT_NAME_KEY", fragment.tfName.getText().toString());
          String formatted = PhoneNumberUtils.formatNumber(fragment.tfPhoneNumber.getText().toString());
          // Newer platforms format the number for the device's country
          intent.putExtra("CONTACT_NUMBER_KEY",
              Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                  ? PhoneNumberUtils.formatNumber(fragment.tfPhoneNumber.getText().toString(),
                  Locale.getDefault().getCountry()) : formatted);
          intent.putExtra("CONTACT_TYPE_KEY", fragment.phoneTypeLabel);
          intent.putExtra("CONTACT_LABEL_KEY", fragment.customLabel);
          // The three option flags are read from preferences at click time, with defaults true,
          // true and false when a key was never stored. A change made on the settings screen
          // therefore applies to the next call without refreshing this fragment.
          intent.putExtra("OPTION_SAVE_AS_REAL_CALL_KEY", PrefsHelper.getBoolean("OPTION_SAVE_AS_REAL_CALL_KEY", true));
          intent.putExtra("OPTION_USE_PROXIMITY_SENSOR_KEY", PrefsHelper.getBoolean("OPTION_USE_PROXIMITY_SENSOR_KEY", true));
          intent.putExtra("OPTION_GO_HOME_AFTER_ENDED_CALL", PrefsHelper.getBoolean("OPTION_GO_HOME_AFTER_ENDED_CALL", false));
          // Taken from DeviceManager's current selection at the moment of the click.
          intent.putExtra("SELECTED DEVICE ID", DeviceManager.instance.getSelectedDevice().deviceId);
          fragment.startActivity(intent);
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.profile_image, "field 'imgProfile' and method 'onProfileImageClicked'");
    target.imgProfile = Utils.castView(view, ViewIds.profile_image, "field 'imgProfile'", CircleImageView.class);
    imgProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        try {
          // Pick a photo from the gallery; the result arrives with request code 2001
          fragment.startActivityForResult(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                  ? new Intent(Intent.ACTION_OPEN_DOCUMENT,
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                  : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
              2001);
        } catch (ActivityNotFoundException e) {
          // Shown when no app can handle the pick intent, in which case no result for request code
          // 2001 arrives.
          Toast.makeText(fragment.getActivity(), "Your device doesn't support this account!", Toast.LENGTH_SHORT).show();
        }
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, ViewIds.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // Only this option and the contact button forward to fragment methods; the other handlers run
    // their logic inline here.
    view = Utils.findRequiredView(source, ViewIds.option_audio, "field 'vOptionAudio' and method 'onOptionAudioClicked'");
    target.vOptionAudio = Utils.castView(view, ViewIds.option_audio, "field 'vOptionAudio'", ConstraintLayout.class);
    optionAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionAudioClicked();
      }
    });
    target.tvVoiceDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_voice_desc, "field 'tvVoiceDesc'", TextView.class);
    // Each upgrade click reads promoView's visibility to decide which screen that button opens.
    target.promoView = Utils.findRequiredViewAsType(source, ViewIds.promo_view, "field 'promoView'", CampaignPromoView.class);
    target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, ViewIds.btn_upgrade_to_premium, "field 'btnUpgradeToPremium' and method 'removeAd'");
    target.btnUpgradeToPremium = Utils.castView(view, ViewIds.btn_upgrade_to_premium, "field 'btnUpgradeToPremium'", Button.class);
    btnUpgradeToPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When no promo is shown, the purchase handling depends on the host activity: MainActivity
        // handles it itself, EditActivity gets an analytics event and a check, and any other host
        // makes the click do nothing.
        FakeCallFragment fragment = target;
        // A visible promo banner leads to the discount screen instead of the purchase flow
        if (fragment.promoView.getVisibility() == View.VISIBLE) {
          fragment.startActivity(new Intent(fragment.getActivity(), DiscountActivity.class));
        } else if (fragment.getActivity() instanceof MainActivity) {
          MainActivity activity = (MainActivity) fragment.getActivity();
          if (activity != null) {
            activity.removeAd();
          }
        } else if (fragment.getActivity() instanceof EditActivity) {
          EditActivity activity = (EditActivity) fragment.getActivity();
          if (activity != null) {
            // The keys item_id, item_name and content_type are the standard Firebase Analytics
            // parameter names for this event.
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "remove_ad_iap");
            bundle.putString("item_name", "remove_ad");
            bundle.putString("content_type", "remove_ad");
            // The purchase event is logged before isAdRemoved() is checked. It is therefore
            // recorded even when the user has already purchased and only sees a message.
            FirebaseAnalytics.getInstance(activity).logEvent("ecommerce_purchase", bundle);
            if (!activity.isAdRemoved()) {
              activity.showAlreadyPurchased(activity.getString(R.string.already_purchased));
            } else {
              activity.startPurchaseFlow();
            }
          }
        }
      }
    });
    target.tvSelectDevice = Utils.findRequiredViewAsType(source, ViewIds.tv_select_device, "field 'tvSelectDevice'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.option_select_device, "field 'optionSelectDevice' and method 'onOptionSelectDeviceClicked'");
    target.optionSelectDevice = Utils.castView(view, ViewIds.option_select_device, "field 'optionSelectDevice'", ConstraintLayout.class);
    optionSelectDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        fragment.startActivity(new Intent(fragment.getActivity(), ChooseDeviceThemesActivity.class));
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn_remove_avatar, "field 'btnRemoveAvatar' and method 'onBtnRemoveAvatar'");
    target.btnRemoveAvatar = Utils.castView(view, ViewIds.btn_remove_avatar, "field 'btnRemoveAvatar'", ImageButton.class);
    btnRemoveAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FakeCallFragment fragment = target;
        // Reset the avatar to the placeholder image
        PrefsHelper.imageLoader(fragment).load(DrawableIds.ic_add_avatar).placeholder(DrawableIds.ic_add_avatar).into(fragment.imgProfile);
        // With avatarUri cleared, the make-call handler omits the photo extra.
        fragment.avatarUri = null;
        // GONE rather than INVISIBLE also removes the button from the layout.
        fragment.btnRemoveAvatar.setVisibility(View.GONE);
      }
    });
    target.bannerAd = Utils.findRequiredViewAsType(source, ViewIds.adView_banner, "field 'bannerAd'", AdView.class);
    // No field is bound here; the view is looked up only to attach the click handler, so the
    // fragment keeps no reference to it.
    view = Utils.findRequiredView(source, ViewIds.btn_view_contact, "method 'onBtnChooseFromContactClicked'");
    btnViewContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnChooseFromContactClicked();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn_rate_us, "method 'onClickRateUs'");
    btnRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          // The market: scheme targets the store app, and FLAG_ACTIVITY_NEW_TASK starts it in its
          // own task. Without a store app, startActivity throws ActivityNotFoundException and the
          // toast below is shown.
          intent.setData(Uri.parse("market://details?id=com.solletra.fakecall"));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(fragment.getActivity(), "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn_share_friends, "method 'onBtnShareThisAppClicked'");
    btnShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        try {
          // The click is logged before the intent is built, so it is counted even when no app can
          // receive the share.
          FirebaseAnalytics.getInstance(fragment.getActivity()).logEvent("share_this_app_clicked", null);
          Activity activity = fragment.getActivity();
          ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(activity);
          shareBuilder.setType("text/plain");
          // The message is the localized share text, a newline, and the store listing link for the
          // package id appended next.
          StringBuilder builder = new StringBuilder().append(fragment.getString(R.string.share_app_message))
              .append("\n https://play.google.com/store/apps/details?id=");
          String text = builder.append("com.solletra.fakecall").toString();
          shareBuilder.setText(text);
          Intent shareIntent = shareBuilder.getIntent();
          // resolveActivity returns null when no installed app accepts text/plain; then nothing is
          // started and no message is shown.
          if (shareIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivity(shareIntent);
          }
        } catch (ActivityNotFoundException e) {
          Toast.makeText(fragment.getActivity(), "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.btn_translate, "method 'onBtnHelpUsTranslateClicked'");
    btnTranslateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW);
          // Opens the translation project page; if no app can handle the link, the toast is shown
          // instead.
          intent.setData(Uri.parse("http://translate.example/collaboration/project?id=100000"));
          fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(fragment.getActivity(), "Activity not found!", Toast.LENGTH_SHORT).show();
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.option_more_settings, "method 'onBtnMoreSettingsClicked'");
    optionMoreSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Fragment fragment = target;
        fragment.startActivity(new Intent(fragment.getActivity(), MoreSettingsActivity.class));
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener added in the constructor,
   * releasing the references the handlers hold. It may run only once.
   */
  @Override
  public void unbind() {
    FakeCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above rather
    // than partway through.
    this.target = null;

    target.rootLayout = null;
    target.tfName = null;
    target.tfPhoneNumber = null;
    target.imgProfile = null;
    target.tvVoiceDesc = null;
    target.promoView = null;
    target.nativeAdContainer = null;
    target.btnUpgradeToPremium = null;
    target.tvSelectDevice = null;
    target.optionSelectDevice = null;
    target.btnRemoveAvatar = null;
    target.bannerAd = null;

    // Each anonymous listener captures the fragment, so removing it keeps a view that outlives the
    // fragment from keeping the fragment reachable.
    btnMakeCallView.setOnClickListener(null);
    btnMakeCallView = null;
    imgProfileView.setOnClickListener(null);
    imgProfileView = null;
    optionAudioView.setOnClickListener(null);
    optionAudioView = null;
    btnUpgradeToPremiumView.setOnClickListener(null);
    btnUpgradeToPremiumView = null;
    optionSelectDeviceView.setOnClickListener(null);
    optionSelectDeviceView = null;
    btnRemoveAvatarView.setOnClickListener(null);
    btnRemoveAvatarView = null;
    btnViewContactView.setOnClickListener(null);
    btnViewContactView = null;
    btnRateUsView.setOnClickListener(null);
    btnRateUsView = null;
    btnShareFriendsView.setOnClickListener(null);
    btnShareFriendsView = null;
    btnTranslateView.setOnClickListener(null);
    btnTranslateView = null;
    optionMoreSettingsView.setOnClickListener(null);
    optionMoreSettingsView = null;
  }
}
