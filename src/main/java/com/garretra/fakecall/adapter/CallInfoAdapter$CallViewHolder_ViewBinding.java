/*
 * Connects a CallViewHolder to the views of one inflated row and is created when the holder calls
 * ButterKnife.bind. The constructor looks up each required view by id, stores it in the holder's
 * fields, and gives the delete button a debounced handler that forwards to onBtnDeleteClicked. The
 * binding keeps the holder and the delete view so that unbind can later clear the fields and
 * detach that handler.
 */
package com.garretra.fakecall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds CallViewHolder's views. Only the delete button gets a listener here; row clicks are wired
 * in the holder's constructor.
 */
public class CallInfoAdapter$CallViewHolder_ViewBinding implements Unbinder {
    public CallInfoAdapter.CallViewHolder target;
    /**
     * Kept only so that unbind can remove the click listener again.
     */
    public View deleteButtonView;

    public CallInfoAdapter$CallViewHolder_ViewBinding(final CallInfoAdapter.CallViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // only names the field in that error.
        target.tvContactName = Utils.findRequiredViewAsType(source, ViewIds.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.tvCallTime = Utils.findRequiredViewAsType(source, ViewIds.tv_call_time, "field 'tvCallTime'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_phone_call, "field 'ivIcon'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, ViewIds.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        View view;
        // Fails at bind time if the layout has no btnDelete view.
        view = Utils.findRequiredView(source, ViewIds.btnDelete, "field 'btnDelete' and method 'onBtnDeleteClicked'");
        target.btnDelete = Utils.castView(view, ViewIds.btnDelete, "field 'btnDelete'", MaterialButton.class);
        deleteButtonView = view;
        // Drops further clicks until the main looper runs the debounce's re-enable task, so a
        // double tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnDeleteClicked();
            }
        });
    }

    /**
     * Throws on a second call. Removes the delete listener so the button stops referencing the
     * holder.
     */
    @Override
    public void unbind() {
        CallInfoAdapter.CallViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind fails the null check above.
        this.target = null;
        target.tvContactName = null;
        target.tvCallTime = null;
        target.ivIcon = null;
        target.ivAvatar = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
