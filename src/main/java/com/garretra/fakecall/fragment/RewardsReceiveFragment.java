/*
 * Dialog with two buttons wired by RewardsReceiveFragment_ViewBinding. Make-call tells the
 * optional OnActionListener and then dismisses, while cancel only dismisses.
 */
package com.garretra.fakecall.fragment;

import com.solletra.fakecall.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

public class RewardsReceiveFragment extends DialogFragment {

    private OnActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rewards_receive, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onBtnMakeCallClicked() {
        if (listener != null) {
            listener.onMakeCall();
        }
        dismiss();
    }

    public void onBtnCancelClicked() {
        dismiss();
    }

    public interface OnActionListener {
        void onMakeCall();
    }

    /**
     * Replaces any earlier listener; with null, make-call just dismisses the dialog.
     */
    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }
}
