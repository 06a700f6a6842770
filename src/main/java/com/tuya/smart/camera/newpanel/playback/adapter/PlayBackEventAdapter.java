/*
 * Shows playback event types in a RecyclerView, one row per event with its description and a
 * status icon that is visible when the event is selected. Selection is a map keyed by event id.
 * update fills it with every event, a row tap toggles one entry, and getSelectedEvents copies the
 * selected beans out. Every change redraws the whole list.
 */
package com.tuya.smart.camera.newpanel.playback.adapter;

import com.tuya.smart.ipc.camera.ui.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayBackEventAdapter extends RecyclerView.Adapter<PlayBackEventAdapter.EventHolderView> {
    private List<PlayBackSupportEventBean> datas = new CopyOnWriteArrayList<>();
    /**
     * Keyed by event id, so beans sharing an id share one entry and show as selected together.
     */
    private Map<Integer, PlayBackSupportEventBean> selectedMap = new ConcurrentHashMap<>();
    private LayoutInflater mInflater;

    public PlayBackEventAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public EventHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventHolderView(mInflater.inflate(R.layout.playback_event_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(EventHolderView holder, int position) {
        final PlayBackSupportEventBean bean = datas.get(position);
        holder.tv_type.setText(bean.getDesc());
        // Both branches set visibility because a recycled holder keeps the previous row's icon
        // state.
        if (selectedMap.containsKey(bean.getEventId())) {
            holder.iv_status.setVisibility(View.VISIBLE);
        } else {
            holder.iv_status.setVisibility(View.INVISIBLE);
        }
        // Tapping an item toggles its selection
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (selectedMap.containsKey(bean.getEventId())) {
                    selectedMap.remove(bean.getEventId());
                } else {
                    selectedMap.put(bean.getEventId(), bean);
                }
                // This redraws every row, not just the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    // Replaces the data when a list is given, then marks every event as selected
    public void update(List<PlayBackSupportEventBean> list) {
        // With a null list the old rows stay, but selectAll still re-marks them: with 3 rows and 1
        // deselected, update(null) selects all 3 again.
        if (list != null) {
            selectedMap.clear();
            datas.clear();
            datas.addAll(list);
        }
        selectAll();
        notifyDataSetChanged();
    }

    /**
     * This adds without clearing or notifying, so a caller other than update must refresh the list
     * to show the icons.
     */
    public void selectAll() {
        for (PlayBackSupportEventBean bean : datas) {
            selectedMap.put(bean.getEventId(), bean);
        }
    }

    public List<PlayBackSupportEventBean> getSelectedEvents() {
        // This is a new list, in map order rather than row order, and changing it leaves the
        // selection as it is.
        ArrayList<PlayBackSupportEventBean> newArray = new ArrayList<>(selectedMap.values());
        return newArray;
    }

    public class EventHolderView extends RecyclerView.ViewHolder {
        public View line;
        public TextView tv_type;
        public ImageView iv_status;

        public EventHolderView(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            iv_status = (ImageView) itemView.findViewById(R.id.iv_status);
        }
    }
}
