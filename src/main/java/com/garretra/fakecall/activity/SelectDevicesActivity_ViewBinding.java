/*
 * Binds SelectDevicesActivity's grid, toolbar, preview button, section label and theme button into
 * its fields. It also attaches debounced click handlers for the preview, theme, done and section
 * spinner views. Each clickable view is kept in its own field so that unbind can detach its
 * listener before clearing it. Lookups fail at construction if a required view is missing or has
 * the wrong type.
 */
package com.garretra.fakecall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solletra.fakecall.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SelectDevicesActivity_ViewBinding implements Unbinder {
  private SelectDevicesActivity target;

  private View viewBtnEditTheme;

  private View viewBtnPreview;

  private View viewSpinner;

  private View viewBtnDone;

  public SelectDevicesActivity_ViewBinding(final SelectDevicesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.btnPreview, "field 'btnPreview' and method 'onBtnPreviewClicked'");
    target.btnPreview = Utils.castView(view, R.id.btnPreview, "field 'btnPreview'", Button.class);
    viewBtnPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPreviewClicked();
      }
    });
    target.tvSelectedSection = Utils.findRequiredViewAsType(source, R.id.tv_current_section, "field 'tvSelectedSection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_theme, "field 'btnEditTheme' and method 'onBtnEditThemeClicked'");
    target.btnEditTheme = Utils.castView(view, R.id.btn_edit_theme, "field 'btnEditTheme'", FloatingActionButton.class);
    viewBtnEditTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnEditThemeClicked();
      }
    });
    // Done and the spinner have no activity field, so they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onBtnDoneClicked'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner, "method 'onSpinnerClicked'");
    viewSpinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that the popup menu can anchor to the spinner.
        target.onSpinnerClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDevicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of calling setOnClickListener on
    // views that are already null.
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.btnPreview = null;
    target.tvSelectedSection = null;
    target.btnEditTheme = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbind.
    viewBtnPreview.setOnClickListener(null);
    viewBtnPreview = null;
    viewBtnEditTheme.setOnClickListener(null);
    viewBtnEditTheme = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewSpinner.setOnClickListener(null);
    viewSpinner = null;
  }
}
