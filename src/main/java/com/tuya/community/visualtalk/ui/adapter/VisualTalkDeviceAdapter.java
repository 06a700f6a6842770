/*
 * Feeds a RecyclerView with visual-talk devices, one row per device showing its auth address.
 * setDevices fills the adapter's own list, and onBindViewHolder reads that list by position for
 * both the label and the click. A click goes first to the tracking agent and then, if one is set,
 * to the single item listener.
 */
package com.tuya.community.visualtalk.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualtalk.ui.R;
import com.tuya.smart.community.visual.bean.VisualTalkDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class VisualTalkDeviceAdapter extends RecyclerView.Adapter<VisualTalkDeviceAdapter.DeviceViewHolder> {
    /**
     * The adapter owns this list and setDevices refills it; the caller's list is copied in, so
     * later changes to that list do not reach the adapter.
     */
    private final List<VisualTalkDeviceBean> devices = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    LayoutInflater inflater;

    public VisualTalkDeviceAdapter(Context context) {
        inflater = LayoutInflater.from(context);

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Clears and then copies, so a second call replaces the rows rather than appending; this
     * method sends no change notification to the RecyclerView itself.
     */
    public void setDevices(List<VisualTalkDeviceBean> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the root layout params from the
        // item XML are applied.
        View itemView = inflater.inflate(R.layout.item_visual_talk_device, parent, false);
        return new DeviceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, final int position) {
        holder.bind(devices.get(position));
        // A new listener is set on every bind. The position captured here indexes the adapter's
        // list when the click happens. With no item listener set, the click is only tracked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(devices.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface OnItemClickListener {
        void onItemClick(VisualTalkDeviceBean model);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_device_name);
        }

        public void bind(VisualTalkDeviceBean device) {

            // The row label is the device's auth address.
            nameView.setText(device.getAuthAddress());
        }
    }
}
