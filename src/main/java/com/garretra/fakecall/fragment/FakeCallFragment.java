/*
 * Runs a form for setting up a fake incoming call: caller name, number, phone label, avatar,
 * device skin and audio. When the stub's content is shown, hideProgress sets up the promo callback
 * and the ads. It then fills the form in one of two ways. If callInfo is already set,
 * fillFromCallInfo copies it in. Otherwise the last saved CallInfo is loaded on an io thread and
 * handed to FakeCallConsumer. Choices made in the contact picker, image picker and audio chooser
 * come back through onActivityResult, which updates the form and the fields customLabel,
 * phoneTypeLabel, avatarUri and audioPath. onCreate creates formDisposables and onDestroy disposes
 * it, so every Rx subscription here lives only as long as the fragment, and onCreate must run
 * before anything adds to it.
 */
package com.garretra.fakecall.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralronia.custom.CampaignPromoView;
import app.promo.config.PromoConfigHolder;
import com.solletra.fakecall.R;
import com.garretra.fakecall.activity.ChooseAudioActivity;
import com.garretra.fakecall.activity.DiscountActivity;
import app.ui.fragment.ErrorConsumer;
import app.ui.fragment.FakeCallConsumer;
import app.ui.fragment.ViewStubFragment;
import app.calls.db.CallInfo;
import com.garretra.fakecall.db.FakeCallDatabase;
import app.core.DeviceManager;
import app.ads2.AppUtils;
import app.util.PrefsHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FakeCallFragment extends ViewStubFragment
        implements CampaignPromoView.Callback {

    /**
     * Hold the phone label of the chosen number. They are set from a picked contact or restored
     * from a CallInfo, and start empty rather than null.
     */
    public String customLabel = "";
    public String phoneTypeLabel = "";
    /**
     * The avatar currently shown, set by a picked contact, a picked image or a stored photoUri.
     */
    public Uri avatarUri;
    /**
     * Set only by the audio chooser result (request 2003), so it stays null until a sound is
     * chosen.
     */
    public String audioPath;
    @BindView(R.id.tf_name)
    public AppCompatEditText tfName;
    @BindView(R.id.tf_phone_numbers)
    public AppCompatEditText tfPhoneNumber;
    @BindView(R.id.profile_image)
    public CircleImageView imgProfile;
    @BindView(R.id.tv_select_device)
    public TextView tvSelectDevice;
    @BindView(R.id.root_layout)
    public RelativeLayout rootLayout;
    @BindView(R.id.btn_save_and_make_call)
    public Button btnMakeCall;
    @BindView(R.id.btn_remove_avatar)
    public ImageButton btnRemoveAvatar;
    @BindView(R.id.adView_banner)
    public AdView bannerAd;
    @BindView(R.id.option_audio)
    public ConstraintLayout vOptionAudio;
    @BindView(R.id.promo_view)
    public CampaignPromoView promoView;
    @BindView(R.id.native_ad_container)
    public FrameLayout nativeAdContainer;
    @BindView(R.id.btn_upgrade_to_premium)
    public Button btnUpgradeToPremium;
    @BindView(R.id.tv_voice_desc)
    public TextView tvVoiceDesc;
    /**
     * When set before hideProgress runs, the form is filled from this object instead of from the
     * last saved entry.
     */
    public CallInfo callInfo = null;
    @BindView(R.id.option_select_device)
    public ConstraintLayout optionSelectDevice;

    public CompositeDisposable formDisposables;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_fake_call;
    }

    @Override
    public void hideProgress(View contentView) {
        super.hideProgress(contentView);

        promoView.setCallback(this);

        // Default device label; fillFromCallInfo may overwrite it with the stored device.
        tvSelectDevice.setText(DeviceManager.instance.getSelectedDevice().labelResId);

        if (!isHostReady()) {
            btnUpgradeToPremium.setVisibility(View.GONE);
        }

        // The banner stays hidden until the listener reports a loaded ad, so an empty slot takes
        // no space. The listener checks the field because the callback can arrive later.
        bannerAd.setVisibility(View.GONE);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (bannerAd != null) {
                    bannerAd.setVisibility(View.VISIBLE);
                }

            }
        });
        // Banner and native ad are exclusive. The banner loads only when the host is ready and
        // "show_native_ads" is false, and the native ad only when it is true.
        scheduleBannerAd();
        // Shows the add-avatar drawable first; any later avatar load replaces it.
        PrefsHelper.with(this)
                .load(R.drawable.ic_add_avatar)
                .into(imgProfile);

        // The query runs on the io scheduler and delivers on the main thread. It is added to
        // formDisposables so its result is dropped if the fragment is destroyed first.
        if (callInfo == null) {
            formDisposables.add(FakeCallDatabase.getInstance(getContext())
                    .callInfoDao().getLastCallInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FakeCallConsumer(this),
                            new ErrorConsumer(this)));
        } else {

            fillFromCallInfo();
        }

        if (isHostReady() && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            PrefsHelper.loadNativeAd(getActivity(), nativeAdContainer);
        }

        // With zero or one device there is nothing to choose, so the option is hidden.
        if (DeviceManager.instance.getDevices().size() <= 1) {
            optionSelectDevice.setVisibility(View.GONE);
        } else {
            optionSelectDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewStubInflated(View inflatedView, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored in every branch.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Results that arrive before the content has loaded are dropped.
        if (!contentLoaded) return;


        // Contact picker result from onBtnChooseFromContactClicked; data carries the URI of the
        // picked contact.
        if (2002 == requestCode) {

            System.out.println("in on ActivityResult");

            Uri uri = data.getData();

            Cursor cursor = getActivity().managedQuery(uri, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                try {

                    // This _ID is used both to query the contact's phone rows and to build its
                    // photo URI.
                    String id = cursor.getString
                            (cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                /*
                 * Fetch Mobile Numbers
                 */

                    String hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    // Contacts not flagged with a phone number leave the form unchanged.
                    if (hasPhone.equalsIgnoreCase("1")) {

                        // Reads every phone row of the contact, but only the first is used, so a
                        // contact with several numbers fills the form from whichever row the
                        // provider returns first.
                        Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                        // A null cursor is logged to Crashlytics and the form is left as it was.
                        if (phones == null) {
                            String msg = "Cursor phones is null by contactId: " + id;
                            FirebaseCrashlytics.getInstance().log(msg);

                            return;
                        }

                        phones.moveToFirst();


                        String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        tfName.setText(name);
                        tfPhoneNumber.setText(phoneNumber);

                        customLabel = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LABEL));
                        int type = phones.getInt(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));
                        // getTypeLabel turns the numeric TYPE into display text and uses
                        // customLabel only for the custom type. For example, a mobile-type row
                        // yields the localized "Mobile" label.
                        phoneTypeLabel = (String) ContactsContract.CommonDataKinds.Phone.getTypeLabel(requireContext().getResources(), type, customLabel);

                        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;

                        // Builds the contact's photo URI. For example, id "42" gives the contacts
                        // URI with "/42/photo" appended.
                        avatarUri = Uri.withAppendedPath(ContentUris.withAppendedId(contactsUri, Long.parseLong(id)), "photo");


                        // The add-avatar drawable serves as placeholder and error image. The
                        // listener shows the remove button only when a real image loaded; both
                        // callbacks return false so Glide still sets the drawable.
                        RequestBuilder<Drawable> builder = PrefsHelper.with(this)
                                .load(avatarUri)
                                .placeholder(R.drawable.ic_add_avatar)
                                .error(R.drawable.ic_add_avatar);
                        builder.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                btnRemoveAvatar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                btnRemoveAvatar.setVisibility(View.VISIBLE);
                                return false;
                            }
                        }).into(imgProfile);
                        phones.close();
                    }
                } catch (Exception e) {
                    // Any failure while reading, such as a missing column or an unparsable id,
                    // shows a short toast and is recorded in Crashlytics.
                    Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }


        } else if (2001 == requestCode) {
            if (data == null) return;

            // The returned image URI becomes the avatar; the listener toggles the remove button
            // the same way as in the contact branch.
            avatarUri = data.getData();

            PrefsHelper.with(this)
                    .load(avatarUri)
                    .placeholder(R.drawable.ic_add_avatar)
                    .error(R.drawable.ic_add_avatar)

                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            btnRemoveAvatar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            btnRemoveAvatar.setVisibility(View.VISIBLE);
                            return false;
                        }
                    })
                    .into(imgProfile);

        } else if (3001 == requestCode) {
            // This result code closes the host activity.
            getActivity().finish();
        } else if (2003 == requestCode) {
            // The audio chooser returns a display name and a path as extras: the name is shown and
            // the path is kept in audioPath.
            tvVoiceDesc.setText(data.getStringExtra("audio_name"));
            audioPath = data.getStringExtra("audio_path");
        }
    }


    /**
     * Copies a stored CallInfo into the form. emptyIfNull turns a null name or number into empty
     * text. With no callInfo, only the device label is reset to the current selection.
     */
    public final void fillFromCallInfo() {

        if (callInfo != null) {

            tfName.setText(AppUtils.emptyIfNull(callInfo.contactName));
            tfPhoneNumber.setText(AppUtils.emptyIfNull(callInfo.contactNumber));

            phoneTypeLabel = callInfo.contactType;
            customLabel = callInfo.contactLabel;

            // Shows the device saved with the call rather than the currently selected one.
            tvSelectDevice.setText(DeviceManager.instance.getDeviceById(callInfo.deviceId).labelResId);

            // A null or empty photoUri hides the remove button and keeps whatever image is already
            // shown.
            if (!TextUtils.isEmpty(callInfo.photoUri)) {
                avatarUri = Uri.parse(callInfo.photoUri);

                PrefsHelper.with(this)
                        .load(avatarUri)
                        .placeholder(R.drawable.ic_add_avatar)
                        .error(R.drawable.ic_add_avatar)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                btnRemoveAvatar.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                btnRemoveAvatar.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(imgProfile);
            } else {
                btnRemoveAvatar.setVisibility(View.GONE);
            }
        } else {

            tvSelectDevice.setText(DeviceManager.instance.getSelectedDevice().labelResId);
        }
    }


    /**
     * Builds a request that includes the configured test device. It returns at once unless the
     * host is ready and native ads are off. Otherwise it loads the banner after a one-second timer
     * on the main thread.
     */
    public final void scheduleBannerAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(PromoConfigHolder.campaignConfigLoader.getAdmobTestDevice());
        AdRequest adRequest = adRequestBuilder.build();

        if (!isHostReady() || FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            return;
        }

        // 1s delay
        Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((t) -> {
                    bannerAd.loadAd(adRequest);
                });
        // Tracking the timer lets onDestroy cancel a load that is still pending.
        formDisposables.add(disposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hideProgress, scheduleBannerAd and onDelayFinished all add to this container, so they
        // depend on onCreate having run.
        formDisposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Cancels pending timers and database loads before the base class tears down.
        formDisposables.dispose();
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions calls the method annotated with the matching code (1002 or 1003) once
        // the permission is granted, so the click handler runs again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPromoAction(int id) {
        // Every promo action opens DiscountActivity; the id is not used.
        startActivity(new Intent(getActivity(), DiscountActivity.class));
    }

    @Override
    public void onDelayFinished() {

        // Repeats the ad setup from hideProgress, with the same rule that banner and native ad
        // never both load.
        scheduleBannerAd();
        if (isHostReady() && FirebaseRemoteConfig.getInstance().getBoolean("show_native_ads")) {
            PrefsHelper.loadNativeAd(getActivity(), nativeAdContainer);
        }
    }

    // @formatter:off
    @OnClick
    @AfterPermissionGranted(1002)
    public void onBtnChooseFromContactClicked() {
        String perm = android.Manifest.permission.READ_CONTACTS;
        // With READ_CONTACTS granted the picker opens under request 2002. Otherwise the permission
        // is requested under 1002, and on grant this method runs again.
        if (EasyPermissions.hasPermissions(getActivity(), perm)) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 2002);
            } catch (ActivityNotFoundException anfe) {
                // Shown when no installed app can handle the pick intent.
                Toast.makeText(getActivity(), "No Activity found to handle this action", Toast.LENGTH_SHORT).show();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_read_contacts_explain),
                    1002, perm);
        }

    }

    @OnClick
    @AfterPermissionGranted(1003)
    public void onOptionAudioClicked() {
        String perm = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        // With storage read permission the audio chooser opens under request 2003. Otherwise it is
        // requested under 1003, which reruns this method once granted.
        if (EasyPermissions.hasPermissions(getActivity(), perm)) {
            startActivityForResult(new Intent(getActivity(), ChooseAudioActivity.class), 2003);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_explaination),
                    1003, perm);
        }
    }

}// @formatter:on
