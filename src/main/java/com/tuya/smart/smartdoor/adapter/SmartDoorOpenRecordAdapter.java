/*
 * Shows door access records as RecyclerView rows, each with the door address, the access time and
 * a label for the access direction. Records build up across calls: update() appends a batch, and
 * clear() empties the list, so a caller must call clear() before loading a fresh list or the old
 * rows stay. Both methods create the list if it is null and then redraw every row. When a row is
 * bound, the direction enum is turned into a string resource through getDirectionText.
 */
package com.tuya.smart.smartdoor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorOpenRecordBean;
import com.tuya.smart.smart_door_api.DateFormatter;
import com.tuya.smart.smartdoor.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessDirection;

public class SmartDoorOpenRecordAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<TuyaCommunitySmartDoorOpenRecordBean> records;

    @Override
    public int getItemCount() {
        if (records != null) {
            return records.size();
        }
        return 0;
    }

    public SmartDoorOpenRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clear() {
        // Creating the list here means an update() after clear() always has a list to append to.
        if (records == null) {
            records = new ArrayList<>();
        }
        records.clear();
        notifyDataSetChanged();
    }

    // Appends to the existing records; use clear() to start over.
    public void update(List<TuyaCommunitySmartDoorOpenRecordBean> list) {
        // A null batch adds nothing but still redraws all rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (records == null) {
            records = new ArrayList<>();
        }
        records.addAll(list);
        notifyDataSetChanged();
    }

    public OpenRecordViewHolder createItemView(ViewGroup parent, int viewType) {
        return new OpenRecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.smart_open_door_record_item, null, false));
    }

    public void bindItemView(OpenRecordViewHolder holder, int position) {
        TuyaCommunitySmartDoorOpenRecordBean bean = records.get(position);
        holder.addressView.setText(bean.getAccessControlAddress());
        // The time is shown as year-month-day followed by a 24-hour clock time with seconds.
        holder.timeView.setText(DateFormatter.formatTime(bean.getAccessTime(), "yyyy-MM-dd HH:mm:ss"));
        holder.statusView.setText(getDirectionText(bean.getAccessDirection()));
    }

    /**
     * IN gives the enter label, OUT gives the leave label, and any other constant gets the failure
     * label. The direction must not be null, because switching on a null enum throws
     * NullPointerException.
     */
    public String getDirectionText(AccessDirection direction) {
        String text;
        switch (direction) {
            case IN:
                text = activity.getString(R.string.ty_community_open_record_enter);
                break;
            case OUT:
                text = activity.getString(R.string.ty_community_open_record_leave);
                break;
            default:
                text = activity.getString(R.string.ty_community_open_record_failure);
        }
        return text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates OpenRecordViewHolder
        // instances.
        bindItemView((OpenRecordViewHolder) holder, position);
    }

    final static class OpenRecordViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are package-private so bindItemView can set them directly without getters.
         */
        TextView addressView;
        TextView timeView;
        TextView statusView;

        public OpenRecordViewHolder(View itemView) {
            super(itemView);
            // The address is written into the view whose id is tv_door_name.
            addressView = (TextView) itemView.findViewById(R.id.tv_door_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_door_open_time);
            statusView = (TextView) itemView.findViewById(R.id.tv_door_status);
        }
    }
}
