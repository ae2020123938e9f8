/*
 * Shows the native ad currently held by NativeAdManager in a full-screen dialog, records the show
 * time in preferences, and updates a countdown label once per second. onViewCreated creates the
 * timer and onDestroyView cancels it, so the timer exists only while the view does. Every
 * dismissal reaches onDismiss, which notifies the optional listener.
 */
package com.garretra.fakecall.fragment;


import com.solletra.fakecall.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PrefsHelper;
import app.core.InterstitialAdManager;
import app.core.NativeAdHelper;
import app.core.NativeAdManager;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

/**
 * Full-screen dialog that shows a cached native ad and counts down five seconds. When the
 * countdown finishes it dismisses itself unless it is detached.
 */
public class FullscreenAdDialogFragment extends DialogFragment {


    @BindView(R.id.unified_adview)
    public UnifiedNativeAdView unifiedNativeAdView;
    @BindView(R.id.tv_auto_close)
    public TextView tvAutoClose;

    /**
     * Optional; when it is null, the dialog closes without notifying anyone.
     */
    public InterstitialAdManager.Callback listener;

    public CountDownTimer autoCloseTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created, which is why it is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        View v = inflater.inflate(R.layout.activity_fullscreen_banner_ad, container, false);
        ButterKnife.bind(this, v);
        if (getActivity() != null) {
            FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), "FullscreenAdDialog", null);
        }
        return v;
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick from writing to tvAutoClose, and onFinish from dismissing,
        // after the view is gone.
        autoCloseTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, once the dialog's window exists, so the dialog fills the screen
            // instead of wrapping its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Timber.d("onViewCreated");

        // Stored as epoch milliseconds each time the ad view is created.
        PrefsHelper.putLong("last_time_interstitial_opened", System.currentTimeMillis());

        // Uses whatever ad the manager holds at this moment; the dialog does not wait for a load.
        NativeAdHelper.populateNativeAdView(NativeAdManager.getInstance().unifiedAds.getValue(), unifiedNativeAdView);

        // Auto-close after few seconds
        autoCloseTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4,998 ms remaining shows as 4s.
                tvAutoClose.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // dismiss() is skipped when the fragment is detached.
                if (!isDetached()) {
                    dismiss();
                }
            }
        }.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            // Runs before super.onDismiss for both the close button and the countdown, since both
            // go through dismiss().
            listener.onAdClosed();
        }
        super.onDismiss(dialog);
    }
}
