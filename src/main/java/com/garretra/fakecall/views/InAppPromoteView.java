/*
 * A FrameLayout that shows or hides an in-app promotion card. Each constructor calls setupView,
 * which inflates and binds the child views. It then reads the stored open count and the JSON under
 * the remote-config key "in_app_promote", parses it into a PromoteConfig, and decides visibility
 * from expiry and frequency. When shown, the card fills in the icon, headline and body, and both
 * the button and the card call openPlayStore. openPlayStore logs an analytics event and then opens
 * the store page for the promoted package.
 */
package com.garretra.fakecall.views;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.google.gson.GsonBuilder;
import com.solletra.fakecall.R;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.bumptech.glide.Glide;
import com.garretra.fakecall.db.PromoteConfig;
import app.util.PrefsHelper;

public class InAppPromoteView extends FrameLayout {

    ImageView inAppPromoteIcon;
    TextView inAppPromoteHeadline;
    TextView inAppPromoteBody;
    MaterialButton inAppPromoteButton;
    ConstraintLayout inAppPromoteView;

    public InAppPromoteView(Context context) {
        super(context);
        setupView();
    }

    public void setupView() {
        // Inflated with no parent and then added, so the layout's root becomes this frame's single
        // child.
        View view = inflate(getContext(), R.layout.layout_in_app_promote, null);
        addView(view);

        ButterKnife.bind(this, view);

        // With no stored count this is 0, and 0 modulo any frequency is 0, so that case shows the
        // promotion.
        final long openTimes = PrefsHelper.getLong("open_times", 0L);
        final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        final String inAppPromoteJson = firebaseRemoteConfig.getString("in_app_promote");

        // Empty JSON returns before any visibility change, so the view keeps its current
        // visibility and unfilled children.
        if (TextUtils.isEmpty(inAppPromoteJson)) {
            return;
        }

        final PromoteConfig promoteConfig = new GsonBuilder().create().fromJson(inAppPromoteJson, PromoteConfig.class);
        // A null parse result or an expired config hides the whole view.
        if (promoteConfig == null || promoteConfig.isExpired()) {
            setVisibility(GONE);
            return;
        }

        // Only show the promotion on every n-th app open
        if (openTimes % promoteConfig.frequency == 0) {
            setVisibility(VISIBLE);
            Glide.with(this).load(promoteConfig.iconUrl).into(inAppPromoteIcon);
            inAppPromoteHeadline.setText(promoteConfig.headline);
            inAppPromoteBody.setText(promoteConfig.body);
            // The button and the surrounding card share one handler target, so either tap opens
            // the same package page.
            inAppPromoteButton.setOnClickListener(v -> openPlayStore(promoteConfig.packageName));
            inAppPromoteView.setOnClickListener(v -> openPlayStore(promoteConfig.packageName));
        } else {
            setVisibility(GONE);
        }
    }

    public InAppPromoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public InAppPromoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public InAppPromoteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    private void openPlayStore(String packageName) {
        FirebaseAnalytics.getInstance(getContext()).logEvent("in_app_promote_clicked", null);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3Dfakecall%26utm_campaign%3Din-app"));
            // NEW_TASK lets startActivity run from the view's context, which need not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "Couldn't find PlayStore on your device", Toast.LENGTH_SHORT).show();
        }
    }
}
