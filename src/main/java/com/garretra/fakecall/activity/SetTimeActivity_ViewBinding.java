/*
 * Connects SetTimeActivity's views and click handlers to an inflated layout, and undoes that in
 * unbind. The constructor looks up each required view by id and puts the typed views into the
 * activity's fields. It also keeps a plain reference to each clickable view here, so unbind can
 * detach its listener later. The custom-time button deselects the preset options, marks itself,
 * sets customTimeChosen and opens a date picker seeded from the activity's calendar. The preset
 * buttons forward to onScheduleOptionsButtonClicked, Done calls makeCall, and both the
 * make-another-call and schedule buttons finish the activity. unbind may run once per binding; a
 * second call throws.
 */
package com.garretra.fakecall.activity;


import com.solletra.fakecall.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.afollestad.materialdialogs.datetime.DatePickerExtKt;

import app.fakecall.ViewIds;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class SetTimeActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind nulls it, and that null is what marks the binding as cleared.
     */
    public SetTimeActivity target;
    /**
     * Each of these View fields holds one click-bound view, kept only so unbind can remove its
     * listener.
     */
    public View customTimeButtonView;
    public View doneButtonView;
    public View makeAnotherCallButtonView;
    public View tenSecondsButtonView;
    public View thirtySecondsButtonView;
    public View oneMinuteButtonView;
    public View fiveMinutesButtonView;
    public View fifteenMinButtonView;
    public View thirtyMinButtonView;
    public View nowButtonView;
    public View scheduleButtonView;

    public SetTimeActivity_ViewBinding(final SetTimeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, ViewIds.btn_custom_time, "field 'btnCustomTime' and method 'onButtonSetCustomTimeClicked'");
        target.btnCustomTime = Utils.castView(view, ViewIds.btn_custom_time, "field 'btnCustomTime'", ImageButton.class);
        customTimeButtonView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // bound click has been released, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                SetTimeActivity activity = target;
                // castParam throws if the clicked view is not an ImageButton.
                ImageButton button = Utils.castParam(v, "doClick", 0, "onButtonSetCustomTimeClicked", 0, ImageButton.class);
                // Clears every preset so only the custom button shows as selected.
                // scheduleOptionsButtons is assigned at the end of this constructor, and a click
                // can only arrive after that.
                for (TextView optionButton : activity.scheduleOptionsButtons) {
                    optionButton.setSelected(false);
                }
                button.setSelected(true);
                // The flag is set before the dialog opens, so it stays true even if the dialog is
                // then cancelled.
                activity.customTimeChosen = true;
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.positiveButton(R.string.done, null, null);
                dialog.negativeButton(R.string.cancel, null, null);
                // Back presses and outside taps cannot close the dialog, so it closes only through
                // Done or Cancel. Both buttons have null handlers, so they simply dismiss it.
                dialog.cancelable(false);
                dialog.cancelOnTouchOutside(false);
                Calendar calendar = activity.calendar;
                // Hands the picked date and its dialog to the activity's onDateSelected.
                Function2<MaterialDialog, Calendar, Unit> callback = (pickedDialog, pickedDate) -> activity.onDateSelected(pickedDialog, pickedDate);
                // Sets no minimum or maximum date, starts at the activity's calendar and allows
                // past dates.
                DatePickerExtKt.datePicker(dialog, null, null, calendar, false, callback);
                // Because the activity is the dismiss listener, it hears about every close,
                // whether Done or Cancel caused it.
                dialog.setOnDismissListener(activity);
                dialog.show();
            }
        });
        // findRequiredViewAsType both finds the view and casts it; a missing view or a view of the
        // wrong type throws.
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.nativeAdContainer = Utils.findRequiredViewAsType(source, ViewIds.native_ad_container, "field 'nativeAdContainer'", FrameLayout.class);
        target.layoutAddedHistory = Utils.findRequiredViewAsType(source, ViewIds.layout_added_to_history, "field 'layoutAddedHistory'", RelativeLayout.class);
        view = Utils.findRequiredView(source, ViewIds.btn_done, "field 'btnDone' and method 'makeCall'");
        target.btnDone = Utils.castView(view, ViewIds.btn_done, "field 'btnDone'", MaterialButton.class);
        doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.makeCall();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_make_another_call, "field 'btnMakeAnotherCall' and method 'onBtnMakeAnotherCallClicked'");
        target.btnMakeAnotherCall = Utils.castView(view, ViewIds.btn_make_another_call, "field 'btnMakeAnotherCall'", MaterialButton.class);
        makeAnotherCallButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(source, ViewIds.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'tvTime'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, ViewIds.root_layout, "field 'rootView'", ScrollView.class);
        // Each preset button binds only a click method and no field of its own, and it is passed
        // to the handler as a TextView.
        view = Utils.findRequiredView(source, ViewIds.btn_ten_seconds, "method 'onScheduleOptionsButtonClicked'");
        tenSecondsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_thirty_seconds, "method 'onScheduleOptionsButtonClicked'");
        thirtySecondsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_one_minute, "method 'onScheduleOptionsButtonClicked'");
        oneMinuteButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_five_minutes, "method 'onScheduleOptionsButtonClicked'");
        fiveMinutesButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_fifteen_min, "method 'onScheduleOptionsButtonClicked'");
        fifteenMinButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_thirty_min, "method 'onScheduleOptionsButtonClicked'");
        thirtyMinButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, ViewIds.btn_now, "method 'onScheduleOptionsButtonClicked'");
        nowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScheduleOptionsButtonClicked(Utils.castParam(v, "doClick", 0, "onScheduleOptionsButtonClicked", 0, TextView.class));
            }
        });
        // The schedule button finishes the activity, the same as the make-another-call button.
        view = Utils.findRequiredView(source, ViewIds.btn_schedule, "method 'showSchedule'");
        scheduleButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
        // Collects the same seven preset views in this order. Every lookup throws on a missing
        // view, so listFilteringNull never has a null to drop here.
        target.scheduleOptionsButtons = Utils.listFilteringNull(new TextView[]{Utils.findRequiredViewAsType(source, ViewIds.btn_ten_seconds, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.btn_thirty_seconds, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.btn_one_minute, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.btn_five_minutes, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.btn_fifteen_min, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.btn_thirty_min, "field 'scheduleOptionsButtons'", TextView.class), Utils.findRequiredViewAsType(source, ViewIds.btn_now, "field 'scheduleOptionsButtons'", TextView.class)});
    }

    @Override
    public void unbind() {
        SetTimeActivity target = this.target;
        // A second unbind fails fast instead of touching listeners it has already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's fields lets the activity outlive its views without holding on to
        // them.
        target.btnCustomTime = null;
        target.toolbar = null;
        target.nativeAdContainer = null;
        target.layoutAddedHistory = null;
        target.btnDone = null;
        target.btnMakeAnotherCall = null;
        target.tvMessage = null;
        target.tvTime = null;
        target.rootView = null;
        target.scheduleOptionsButtons = null;
        // Removing each listener drops the anonymous listener's reference to the activity.
        customTimeButtonView.setOnClickListener(null);
        customTimeButtonView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        makeAnotherCallButtonView.setOnClickListener(null);
        makeAnotherCallButtonView = null;
        tenSecondsButtonView.setOnClickListener(null);
        tenSecondsButtonView = null;
        thirtySecondsButtonView.setOnClickListener(null);
        thirtySecondsButtonView = null;
        oneMinuteButtonView.setOnClickListener(null);
        oneMinuteButtonView = null;
        fiveMinutesButtonView.setOnClickListener(null);
        fiveMinutesButtonView = null;
        fifteenMinButtonView.setOnClickListener(null);
        fifteenMinButtonView = null;
        thirtyMinButtonView.setOnClickListener(null);
        thirtyMinButtonView = null;
        nowButtonView.setOnClickListener(null);
        nowButtonView = null;
        scheduleButtonView.setOnClickListener(null);
        scheduleButtonView = null;
    }
}
