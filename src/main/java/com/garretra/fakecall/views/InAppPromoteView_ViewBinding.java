/*
 * Connects InAppPromoteView to its inflated layout by finding five required child views and
 * assigning them to the view's fields. setupView uses these fields right after ButterKnife.bind.
 * No listeners are set here, because InAppPromoteView sets its own. unbind sets the same five
 * fields to null and may run only once.
 */
package com.garretra.fakecall.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;

import com.google.android.material.button.MaterialButton;

public class InAppPromoteView_ViewBinding implements Unbinder {
    private InAppPromoteView target;

    public InAppPromoteView_ViewBinding(InAppPromoteView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, so a layout
        // mismatch fails inside setupView at bind time.
        target.inAppPromoteIcon = Utils.findRequiredViewAsType(source, R.id.inAppPromoteIcon, "field 'inAppPromoteIcon'", ImageView.class);
        target.inAppPromoteHeadline = Utils.findRequiredViewAsType(source, R.id.inAppPromoteHeadline, "field 'inAppPromoteHeadline'", TextView.class);
        target.inAppPromoteBody = Utils.findRequiredViewAsType(source, R.id.inAppPromoteBody, "field 'inAppPromoteBody'", TextView.class);
        target.inAppPromoteButton = Utils.findRequiredViewAsType(source, R.id.inAppPromoteButton, "field 'inAppPromoteButton'", MaterialButton.class);
        target.inAppPromoteView = Utils.findRequiredViewAsType(source, R.id.inAppPromoteView, "field 'inAppPromoteView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        InAppPromoteView target = this.target;
        // A local copy lets this.target be cleared before the fields are nulled, and a repeated
        // call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inAppPromoteIcon = null;
        target.inAppPromoteHeadline = null;
        target.inAppPromoteBody = null;
        target.inAppPromoteButton = null;
        target.inAppPromoteView = null;
    }
}
