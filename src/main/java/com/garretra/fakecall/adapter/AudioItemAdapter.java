/*
 * The adapter reads its rows by position from the items list. selectedPosition and isPlaying are
 * state shared between onBindViewHolder, which reads them to draw a row, and the holder's onClick,
 * which reads and writes selectedPosition. No notify call appears here, so rows redraw with new
 * state only when the caller triggers a refresh.
 */
package com.garretra.fakecall.adapter;


import com.solletra.fakecall.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.fakecall.DrawableIds;
import app.ads2.AppUtils;
import app.call.AudioItem;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Lists AudioItem entries as audio rows with a single selected row. The selected row shows a play
 * or pause icon, and rows report taps through AudioItemListener.
 */
public class AudioItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<AudioItem> items;
    public AudioItemListener listener;
    /**
     * -1 means no row is selected; it matches RecyclerView's NO_POSITION.
     */
    public int selectedPosition = -1;
    /**
     * Only the selected row reads this flag, to choose between the pause icon and the play icon.
     */
    public boolean isPlaying = false;

    public AudioItemAdapter(Context context, List<AudioItem> items) {
        this.context = context;
        this.items = items;
        // Stable ids make RecyclerView rely on getItemId below.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Stable ids come from id, so two items with the same id would share an
        // id and confuse row animations.
        return items.get(position).id;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AudioItemViewHolder holder = (AudioItemViewHolder) viewHolder;
        AudioItem item = items.get(position);
        holder.tvTitle.setText(item.title);
        TextView tvDesc = holder.tvDesc;
        // duration is formatted as a time, and size is treated as a byte count.
        StringBuilder builder = new StringBuilder().append(AppUtils.formatDuration(item.duration)).append(" \u25cf ");
        long size = item.size;
        // The pattern keeps at most one decimal and drops a trailing zero, so 5.0 prints as "5".
        DecimalFormat format = new DecimalFormat("###.#");
        String unit = " KB";
        float value;
        // Byte count shown in KB, stepping up to MB and GB past 1024
        if (size > 1024L) {
            value = size / 1024L;
            if (value > 1024.0F) {
                value /= 1024.0F;
                if (value > 1024.0F) {
                    value /= 1024.0F;
                    unit = " GB";
                } else {
                    unit = " MB";
                }
            }
        } else {
            value = 0.0F;
        }
        builder.append(format.format(value) + unit);
        tvDesc.setText(builder.toString());

        // Holders are recycled, so both branches set the radio button and both images; otherwise a
        // reused row would keep the previous row's state.
        if (selectedPosition == position){
            holder.radioButton.setChecked(true);
            holder.ivPlayingState.setVisibility(View.VISIBLE);
            holder.ivAudio.setVisibility(View.INVISIBLE);
            if (isPlaying)
                holder.ivPlayingState.setImageResource(DrawableIds.ic_pause_circle_outline_24px);
            else
                holder.ivPlayingState.setImageResource(DrawableIds.ic_play_circle_outline_24px);
        }
        else{
            holder.ivPlayingState.setVisibility(View.GONE);
            holder.ivAudio.setVisibility(View.VISIBLE);
            holder.radioButton.setChecked(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached to parent; RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.audio_item, parent, false);
        return new AudioItemViewHolder(view);

    }

    public class AudioItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_audio_name) public TextView tvTitle;
        @BindView(R.id.tv_desc) public TextView tvDesc;
        @BindView(R.id.iv_audio) public ImageView ivAudio;
        @BindView(R.id.ivPlayingState) public ImageView ivPlayingState;
        @BindView(R.id.radio_button) public AppCompatRadioButton radioButton;

        public AudioItemViewHolder(View itemView) {
            super(itemView);
            // bind runs the generated binding, which puts debouncing listeners on the radio button
            // and the row root. The next line replaces the radio button's listener with this
            // holder, so radio taps reach onClick without debouncing.
            ButterKnife.bind(this, itemView);
            radioButton.setOnClickListener(this);
        }

        @OnClick @Override
        public void onClick(View view) {
            // getAdapterPosition returns -1 while the holder has no current adapter position, for
            // example during removal.
            int position = getAdapterPosition();
            // With no listener set, a tap changes nothing, not even selectedPosition.
            if (listener != null) {
                // A tap on the row that is already selected reports onItemTapped. Any other tap
                // sets selectedPosition first and then reports onItemSelected, so the listener
                // already sees the new selection.
                if (position != -1 && position == selectedPosition){
                    listener.onItemTapped(position);
                }
                else {
                    selectedPosition = position;
                    listener.onItemSelected(position);
                }
            }
        }
    }

    /**
     * Receives row taps; both methods get the adapter position of the tapped row.
     */
    public interface AudioItemListener {
        void onItemTapped(int position);
        void onItemSelected(int position);
    }
}
