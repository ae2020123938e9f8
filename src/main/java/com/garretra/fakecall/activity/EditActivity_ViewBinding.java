/*
 * Binds EditActivity's toolbar, fragment container and progress bar from the inflated layout by id
 * and type; no listeners are attached. unbind nulls those fields and the target.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

public class EditActivity_ViewBinding implements Unbinder {
    public EditActivity target;

    public EditActivity_ViewBinding(EditActivity editActivity, View view) {
        this.target = editActivity;
        editActivity.toolbar = Utils.findRequiredViewAsType(view, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        editActivity.fragmentContainer = Utils.findRequiredViewAsType(view, ViewIds.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        editActivity.progressBar = Utils.findRequiredViewAsType(view, ViewIds.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        EditActivity editActivity = this.target;
        // A null target means unbind has already run, so a second call throws
        // IllegalStateException.
        if (editActivity != null) {
            this.target = null;
            editActivity.toolbar = null;
            editActivity.fragmentContainer = null;
            editActivity.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
