/*
 * Feeds a RecyclerView of scheduled fake calls from a list it shares with its host, and works out
 * each row's ring time, colours and icon at bind time. Row taps and long presses go to an optional
 * CallInfoClickListener. When a CallInfoListener is set, the holder also reaches
 * ScheduleFragment's callInfos to open EditActivity, or to confirm and run deleteRecord. Stable
 * ids come from database ids, and refresh must follow any in-place change to the shared list so
 * that positions line up again.
 */
package com.garretra.fakecall.adapter;


import com.solletra.fakecall.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.fakecall.DrawableIds;
import app.core.ImageRequestManager;
import app.calls.db.CallInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.garretra.fakecall.activity.EditActivity;
import com.garretra.fakecall.fragment.ScheduleFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows scheduled CallInfo rows. Delete and edit actions assume the listener is a ScheduleFragment
 * whose callInfos list matches calls in order and size.
 */
public class CallInfoAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, resolve colours and start the Glide requests.
     */
    public Context context;
    /**
     * The constructor stores the same list object it is given, so the host's edits show up here
     * after refresh.
     */
    public List<CallInfo> calls;
    /**
     * When this is null, rows can neither be edited nor deleted.
     */
    public CallInfoListener listener;
    /**
     * Starts as null, and only setClickListener assigns it.
     */
    public CallInfoClickListener clickListener;

    public CallInfoAdapter(List<CallInfo> calls, Context context, CallInfoListener listener) {
        this.calls = calls;
        this.context = context;
        this.listener = listener;
        // Must happen before the adapter is attached, because RecyclerView rejects this change
        // once observers are registered.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Database id serves as the stable id, so ids must be unique across the list.
        return calls.get(position).id;
    }

    @Override
    public int getItemCount() {
        return calls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CallViewHolder callViewHolder = (CallViewHolder) holder;
        CallInfo callInfo = calls.get(position);
        callViewHolder.tvContactName.setText(callInfo.contactName);

        // Fire time equals creation time plus the delay. For example, created at 1,000,000 ms with
        // a 30 s delay gives 1,030,000 ms.
        long time = callInfo.currentTime + TimeUnit.SECONDS.toMillis(callInfo.timeSchedule);
        Date date = new Date(time);
        // Formats in the device's default locale and time zone.
        callViewHolder.tvCallTime.setText(DateFormat.getDateTimeInstance().format(date));

        // Calls still pending are drawn in the accent colour, and past ones in white and grey.
        if(time>System.currentTimeMillis()){
            // Reached only when the ring time is strictly later than now, so a row due at this
            // very millisecond is drawn as past.
            callViewHolder.tvContactName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            callViewHolder.tvCallTime.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        }else{
            // Both branches set every colour because a recycled holder keeps whatever the previous
            // row set. The icon branches below work the same way.
            callViewHolder.tvContactName.setTextColor(Color.WHITE);
            callViewHolder.tvCallTime.setTextColor(ContextCompat.getColor(context, R.color.grey_light));
        }

        ((ImageRequestManager) Glide.with(context)).loadString(callInfo.photoUri).placeholder(DrawableIds.ic_account_circle_hite_24dp).error(DrawableIds.ic_account_circle_hite_24dp).into(callViewHolder.ivAvatar);

        // callType 1 gets the message icon; any other value is shown as a phone call.
        if (callInfo.type == 1) {
            callViewHolder.ivIcon.setImageResource(DrawableIds.ic_message_white_24dp);
            callViewHolder.ivIcon.setBackgroundResource(DrawableIds.bg_circle_green);
        }
        else {
            callViewHolder.ivIcon.setImageResource(DrawableIds.ic_phone_white_24dp_vector);
            callViewHolder.ivIcon.setBackgroundResource(DrawableIds.bg_circle_blue);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, so the row gets the parent's layout
        // params and RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.schedule_item, parent, false);
        // The holder is an inner class, so it reads this adapter's listener fields at the moment
        // of each click, not when it is created.
        return new CallViewHolder(view);
    }

    /**
     * Also takes effect on rows already on screen, because holders read the field on every click.
     */
    public void setListener(CallInfoListener listener) {
        this.listener = listener;
    }

    public void setClickListener(CallInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // The list is shared with the fragment, which changes it in place before calling this.
    public void refresh() {
        // Rebinds every visible row. With stable ids, RecyclerView can still match holders by
        // database id.
        notifyDataSetChanged();
    }

    /**
     * Row click opens the editor, and the delete button asks before removing.
     */
    public class CallViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_contact_name) public TextView tvContactName;
        @BindView(R.id.tv_call_time) public TextView tvCallTime;
        @BindView(R.id.iv_phone_call) public ImageView ivIcon;
        @BindView(R.id.iv_avatar) public CircleImageView ivAvatar;
        @BindView(R.id.btnDelete) public MaterialButton btnDelete;

        public CallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The long press is consumed only when a click listener exists. Returning false leaves
            // it unhandled.
            itemView.setOnLongClickListener(view -> {
                if (clickListener == null) {
                    return false;
                }
                // The position can be NO_POSITION (-1) while the layout is changing, and it is
                // passed on as is, so the listener must cope with -1.
                clickListener.onItemLongClick(view, getAdapterPosition());
                return true;
            });
        }

        @OnClick(R.id.btnDelete)
        public void onBtnDeleteClicked(){
            // A listener that is not a ScheduleFragment causes a ClassCastException on the cast
            // below.
            if(listener != null){
                int position = getAdapterPosition();
                ScheduleFragment scheduleFragment = (ScheduleFragment) listener;
                // Bounds are checked against the fragment's list, not calls, so a stale position
                // after a removal is ignored rather than thrown on.
                if (position != RecyclerView.NO_POSITION && position <= scheduleFragment.callInfos.size() - 1) {
                    CallInfo data = scheduleFragment.callInfos.get(position);
                    MaterialDialog dialog = new MaterialDialog(scheduleFragment.requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
                    dialog.title(R.string.dialog_delete_the_record, scheduleFragment.getString(R.string.dialog_delete_the_record));
                    // data and position are captured now. If the list changes while the dialog is
                    // open, deleteRecord still gets these values.
                    dialog.positiveButton(R.string.ok, null, shownDialog -> scheduleFragment.deleteRecord(data, position, shownDialog));
                    // No callback is given, so Cancel closes the dialog without touching the list.
                    dialog.negativeButton(R.string.cancel, null, null);
                    // A call that has not fired yet gets an extra warning message
                    if (data.timeSchedule * 1000L + data.currentTime > System.currentTimeMillis()) {
                        // The message names the time the call rings, as the row shows it.
                        Date date = new Date(data.timeSchedule * 1000L + data.currentTime);
                        // For example, timeSchedule 300 with currentTime 1,000,000 ms gives
                        // 1,300,000 ms. Only the time of day is formatted, not the date.
                        dialog.message(-1, String.format(scheduleFragment.getString(R.string.dialog_delete_message), DateFormat.getTimeInstance().format(date)), null);
                    }
                    dialog.show();
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The click listener is told before the editor check, so both can react to the same
            // tap.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
            if(listener != null){
                // Only clicks on the whole row open the editor.
                if (view == itemView){
                    int position = getAdapterPosition();
                    ScheduleFragment scheduleFragment = (ScheduleFragment) listener;
                    if (position != RecyclerView.NO_POSITION && position <= scheduleFragment.callInfos.size() - 1) {
                        CallInfo data = scheduleFragment.callInfos.get(position);
                        // A null entry in the fragment's list is skipped and nothing opens.
                        if (data != null) {
                            Intent intent = new Intent(scheduleFragment.requireContext(), EditActivity.class);
                            // EditActivity looks the call up by this id under the "call_info_id"
                            // key.
                            intent.putExtra("call_info_id", data.id);

                            // Launched through the fragment, which must be attached, because
                            // requireContext above throws otherwise.
                            scheduleFragment.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Declares no methods. The holders cast the listener to ScheduleFragment to reach its list and
     * actions.
     */
    public interface CallInfoListener {

    }

    /**
     * Row taps and long presses, for a host that is not a ScheduleFragment (ScheduleActivity).
     */
    public interface CallInfoClickListener {
        /**
         * position is the holder's adapter position at the moment of the tap, and can be
         * NO_POSITION.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
