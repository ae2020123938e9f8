/*
 * Connects OutOfFreeCallFragment to its inflated layout. The constructor finds each required view
 * by id and assigns the fragment's four view fields. It puts debounced click listeners on three
 * buttons, which call the matching fragment handlers. It keeps the target and the three clicked
 * views so unbind can clear the fields and detach the listeners. Only one unbind is allowed; a
 * second call throws.
 */
package com.garretra.fakecall.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;

public class OutOfFreeCallFragment_ViewBinding implements Unbinder {
    private OutOfFreeCallFragment target;

    private View btnViewAdView;
    private View upgradeButtonView;
    private View cancelButtonView;

    public OutOfFreeCallFragment_ViewBinding(final OutOfFreeCallFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // is used in that error message.
        view = Utils.findRequiredView(source, R.id.btnViewAd, "field 'btnViewAd' and method 'onBtnViewAdClicked'");
        // castView also throws if the view found is not a Button, so a layout change fails at bind
        // time.
        target.btnViewAd = Utils.castView(view, R.id.btnViewAd, "field 'btnViewAd'", Button.class);
        btnViewAdView = view;
        // Debouncing drops rapid repeat clicks, so the listener call and dismiss do not run twice in a
        // row.
        btnViewAdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnViewAdClicked();
            }
        });
        // The progressBar field is bound to the id progressBar2, not progressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        target.groupAdExplain = Utils.findRequiredViewAsType(source, R.id.groupAdExplain, "field 'groupAdExplain'", Group.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
        // The upgrade and cancel buttons get no fragment field; they are looked up only to attach
        // their click listeners.
        view = Utils.findRequiredView(source, R.id.btnUpgradeToPremium, "method 'onBtnUpgradeToPremiumClicked'");
        upgradeButtonView = view;
        upgradeButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnUpgradeToPremiumClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onBtnCancelClicked'");
        cancelButtonView = view;
        cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OutOfFreeCallFragment target = this.target;
        // this.target is cleared before the fields are nulled, so any later unbind call reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnViewAd = null;
        target.progressBar = null;
        target.groupAdExplain = null;
        target.tvExplain = null;

        // Detaching the listeners drops the references to the fragment that the anonymous
        // listeners hold.
        btnViewAdView.setOnClickListener(null);
        btnViewAdView = null;
        upgradeButtonView.setOnClickListener(null);
        upgradeButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
