/*
 * Connects AudioItemViewHolder's two text views, two images and radio button to a row view. Clicks
 * on the radio button and on the row's root both go to the holder's onClick. unbind nulls the
 * fields and detaches both listeners, and a second call throws.
 */
package com.garretra.fakecall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.fakecall.ViewIds;

public class AudioItemAdapter$AudioItemViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; unbind nulls it to mark the binding as cleared.
     */
    public AudioItemAdapter.AudioItemViewHolder target;
    public View radioButtonView;
    public View rootLayoutView;

    public AudioItemAdapter$AudioItemViewHolder_ViewBinding(final AudioItemAdapter.AudioItemViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_audio_name, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, ViewIds.tv_desc, "field 'tvDesc'", TextView.class);
        View view;
        // The radio button is bound both as a field and as a click source, so the view is found
        // once and then cast to AppCompatRadioButton.
        view = Utils.findRequiredView(source, ViewIds.radio_button, "field 'radioButton' and method 'onClick'");
        target.radioButton = Utils.castView(view, ViewIds.radio_button, "field 'radioButton'", AppCompatRadioButton.class);
        radioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivPlayingState = Utils.findRequiredViewAsType(source, ViewIds.ivPlayingState, "field 'ivPlayingState'", ImageView.class);
        target.ivAudio = Utils.findRequiredViewAsType(source, ViewIds.iv_audio, "field 'ivAudio'", ImageView.class);
        // The row root binds only the click, and it shares the same onClick, so a tap anywhere on
        // the row acts like a tap on the radio button.
        view = Utils.findRequiredView(source, ViewIds.layout_root, "method 'onClick'");
        rootLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AudioItemAdapter.AudioItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.radioButton = null;
        target.ivPlayingState = null;
        target.ivAudio = null;
        // Detaching the listeners drops their captured reference to the holder.
        radioButtonView.setOnClickListener(null);
        radioButtonView = null;
        rootLayoutView.setOnClickListener(null);
        rootLayoutView = null;
    }
}
