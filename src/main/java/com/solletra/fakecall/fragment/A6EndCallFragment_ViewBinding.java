/*
 * Binds the A6 end-call fragment's four annotated view fields to views in the inflated layout by
 * id, throwing if any is missing or has another type. unbind releases them once: it clears the
 * target reference before nulling the fields, so a second call hits the null check and throws
 * IllegalStateException.
 */
package com.solletra.fakecall.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.solletra.fakecall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class A6EndCallFragment_ViewBinding implements Unbinder {
    public A6EndCallFragment target;

    public A6EndCallFragment_ViewBinding(A6EndCallFragment target, View view) {
        this.target = target;

        target.tvContactName = Utils.findRequiredViewAsType(view, R.id.tvContactName, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = Utils.findRequiredViewAsType(view, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
        target.imgContactImage = Utils.findRequiredViewAsType(view, R.id.imgContactImage, "field 'imgContactImage'", CircleImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        A6EndCallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields afterwards drops the references into the released view hierarchy.
        this.target = null;

        target.tvContactName = null;
        target.tvContactNumber = null;
        target.imgContactImage = null;
        target.tvDuration = null;
    }
}
