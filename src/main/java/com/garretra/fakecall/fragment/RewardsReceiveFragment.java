package com.garretra.fakecall.fragment;

import androidx.fragment.app.DialogFragment;

/**
 * Click handlers wired by RewardsReceiveFragment_ViewBinding.
 */
public class RewardsReceiveFragment extends DialogFragment {

    public void onBtnMakeCallClicked() {
        throw null;
    }

    public void onBtnCancelClicked() {
        throw null;
    }
}
