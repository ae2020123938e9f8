/*
 * Connects RewardsReceiveFragment to its layout with debounced click listeners on the make-call
 * and cancel buttons. It assigns no fields on the fragment. It keeps the two button views only so
 * that unbind can detach their listeners, and unbind may run only once.
 */
package com.garretra.fakecall.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;

public class RewardsReceiveFragment_ViewBinding implements Unbinder {
    private RewardsReceiveFragment target;

    private View makeCallView;
    private View cancelView;

    public RewardsReceiveFragment_ViewBinding(final RewardsReceiveFragment target, View source) {
        this.target = target;

        View view;
        // Binding throws at once if btnMakeCall or btnCancel is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btnMakeCall, "method 'onBtnMakeCallClicked'");
        makeCallView = view;
        makeCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnMakeCallClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onBtnCancelClicked'");
        cancelView = view;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target here makes any second unbind call fail on this check, so the listeners
        // are detached only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        makeCallView.setOnClickListener(null);
        makeCallView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
