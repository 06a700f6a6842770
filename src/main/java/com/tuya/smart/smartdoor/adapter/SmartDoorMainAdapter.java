/*
 * Shows smart doors as rows in a RecyclerView, each row showing a door's device name. update()
 * replaces the held list and redraws every row. onCreateViewHolder and onBindViewHolder hand off
 * to createItemView and bindItemView, which inflate the row layout and fill it from the bean at
 * that position. Tapping a row's icon view is first recorded with the view tracker and then
 * passed, with that row's bean, to the listener if one is set.
 */
package com.tuya.smart.smartdoor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.smartdoor.bean.TuyaCommunitySmartDoorInfoBean;
import com.tuya.smart.smartdoor.R;

import java.util.ArrayList;
import java.util.List;

public class SmartDoorMainAdapter extends RecyclerView.Adapter {

    private onItemClickListener itemClickListener;
    List<TuyaCommunitySmartDoorInfoBean> doorList;
    Activity activity;

    @Override
    public int getItemCount() {
        // doorList stays null until the first update() call, so an adapter that has no data yet
        // reports zero rows.
        if (doorList != null) {
            return doorList.size();
        }
        return 0;
    }

    public SmartDoorMainAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the entire content, and a null argument counts as empty, so update(null) clears
     * every row. Entries are copied into the adapter's own list, so adding to or removing from the
     * caller's list later does not change the rows.
     */
    public void update(List<TuyaCommunitySmartDoorInfoBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (doorList == null) {
            doorList = new ArrayList<>();
        }
        doorList.clear();
        doorList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        itemClickListener = listener;
    }

    public MainViewHolder createItemView(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(activity).inflate(R.layout.smart_door_main_item, null, false));
    }

    public void bindItemView(MainViewHolder holder, int position) {
        // The bean is held as a final local so the click handler reports the bean bound here; when
        // a holder is reused, the next bind gives it a new listener.
        final TuyaCommunitySmartDoorInfoBean bean = doorList.get(position);
        holder.getDoorNameView().setText(bean.getDeviceName());
        holder.getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracker is called before the listener check, so a tap is recorded even when
                // no listener is set.
                ViewTrackerAgent.onClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MainViewHolder instances.
        bindItemView((MainViewHolder) holder, position);
    }


    final static class MainViewHolder extends RecyclerView.ViewHolder {
        private TextView doorNameView;
        private View iconView;

        /**
         * The child views are looked up once here, so binding a reused row does not search the
         * view tree again.
         */
        public MainViewHolder(View itemView) {
            super(itemView);
            doorNameView = (TextView) itemView.findViewById(R.id.tv_door_name);
            iconView = itemView.findViewById(R.id.ll_door_icon);
        }

        public View getIconView() {
            return iconView;
        }

        public TextView getDoorNameView() {
            return doorNameView;
        }
    }

    public interface onItemClickListener {
        void onItemClick(TuyaCommunitySmartDoorInfoBean village);
    }
}
