/*
 * Shows a list of ItemInfo rows, each with a preview image loaded by Glide, a label string and a
 * selected marker. The marker appears on the row whose deviceId equals selectedId. A click on a
 * row's card stores that row's deviceId there and passes the position to the optional listener. No
 * notify call is made here, so rows show the new marker only once the caller refreshes the
 * adapter.
 */
package com.garretra.fakecall.adapter;


import com.solletra.fakecall.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import app.call.ItemInfo;

import java.util.List;

/**
 * Lists ItemInfo entries and marks one as selected, where the selection is matched by deviceId
 * rather than by position.
 */
public class DeviceItemAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * View.NO_ID is -1, so no row is marked at first unless an item has deviceId -1.
     */
    public int selectedId = View.NO_ID;
    public List<ItemInfo> items;
    public OnItemClickListener listener;

    public DeviceItemAdapter(List<ItemInfo> items, Context context) {
        this.items = items;
        this.context = context;

        // Stable ids come from getItemId, so deviceId values must be distinct within the list.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).deviceId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeviceItemViewHolder viewHolder = (DeviceItemViewHolder) holder;

        ItemInfo item = items.get(position);

        Glide.with(context)
                .load(item.previewResId)
                .into(viewHolder.ivScreenshot);
        viewHolder.tvTitle.setText(item.labelResId);

        // Both branches set visibility because a recycled holder keeps the marker state from the
        // row it showed before.
        if (item.deviceId == selectedId) {
            viewHolder.ivSelected.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivSelected.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflate the layout for each list row.
        View view = inflater.inflate(R.layout.item_device_screenshot, parent, false);

        return new DeviceItemViewHolder(view);
    }

    public class DeviceItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_screenshot)
        public ImageView ivScreenshot;

        @BindView(R.id.tv_title)
        public TextView tvTitle;

        @BindView(R.id.ivSelected)
        public ImageView ivSelected;

        public DeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.cardview)
        public void onItemClicked(View view) {
            int position = getAdapterPosition();
            ItemInfo item = items.get(position);
            // Only the stored id changes here; the marker views stay as they are until the rows
            // are bound again.
            selectedId = item.deviceId;

            // The listener is optional; with none set, the click still updates selectedId.
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
