/*
 * Shows a full-screen dialog offering three choices: watch an ad, upgrade, or cancel. onCreate
 * sets the dialog style, and onCreateView inflates the layout and has ButterKnife fill the view
 * fields and wire the buttons. onStart stretches the window to fill the screen. onViewCreated
 * starts an endless pulse on the view-ad button and fills the explanation text from remote config.
 * Clicks on the ad and upgrade buttons go to the optional OnActionListener and then dismiss. The
 * AnimatorSet is shared state: onViewCreated creates and starts it, and onDestroyView cancels it.
 */
package com.garretra.fakecall.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.solletra.fakecall.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class OutOfFreeCallFragment extends DialogFragment {

    /**
     * These view fields are assigned by OutOfFreeCallFragment_ViewBinding during ButterKnife.bind
     * and set back to null by its unbind.
     */
    Button btnViewAd;
    ProgressBar progressBar;
    Group groupAdExplain;
    TextView tvExplain;

    /**
     * Stays null unless setListener is called, so every click handler checks it before use.
     */
    private OnActionListener listener;
    /**
     * Created in onViewCreated and cancelled in onDestroyView, so it lives only as long as the
     * view.
     */
    private AnimatorSet animatorSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_view_ad_to_earn_more, container, false);
        // This must run before onViewCreated, which reads btnViewAd and tvExplain.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both animators repeat forever, so they would keep running without this cancel.
        animatorSet.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenSemiTransparentDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT on both sides makes the window cover the whole screen instead of
            // wrapping its content, and the window exists only once the dialog does.
            dialog.getWindow().setLayout(width, height);
        }
    }

    public void onBtnCancelClicked() {
        dismiss();
    }

    public void onBtnUpgradeToPremiumClicked() {
        // The listener is optional. Without one the button still dismisses.
        if (listener != null) {
            listener.onUpgrade();
        }
        dismiss();
    }

    public void onBtnViewAdClicked() {
        if (listener != null) {
            listener.onViewAd();
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pulse the view-ad button back and forth indefinitely
        ObjectAnimator animX = ObjectAnimator.ofFloat(btnViewAd, "scaleX", 1.2f).setDuration(500);
        // Each axis animates from its current scale to 1.2 over 500 ms after a one-time 100 ms
        // delay. REVERSE then returns it, so one full pulse from 1.0 takes 1000 ms.
        animX.setStartDelay(100);
        animX.setRepeatCount(ObjectAnimator.INFINITE);
        animX.setRepeatMode(ObjectAnimator.REVERSE);
        ObjectAnimator animY = ObjectAnimator.ofFloat(btnViewAd, "scaleY", 1.2f).setDuration(500);
        animY.setStartDelay(100);
        animY.setRepeatCount(ObjectAnimator.INFINITE);
        animY.setRepeatMode(ObjectAnimator.REVERSE);
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animX, animY);
        animatorSet.start();
        // The remote-config value under "rewards" becomes the format argument of the explanation
        // string.
        final long rewards = FirebaseRemoteConfig.getInstance().getLong("rewards");
        tvExplain.setText(String.format(getString(R.string.out_of_range_free_call), rewards));
    }

    /**
     * The fragment calls each callback just before it dismisses itself.
     */
    public interface OnActionListener {
        void onUpgrade();
        void onViewAd();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }
}
