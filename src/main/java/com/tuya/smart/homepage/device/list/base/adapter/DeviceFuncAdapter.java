/*
 * Shows one row per function data point of a device item in a RecyclerView. updateData replaces
 * the row data and redraws every row, while setHomeItem stores the owning device item that each
 * bind hands to its holder, so a click reports the device together with the tapped data point.
 * onCreateViewHolder and onBindViewHolder only delegate to createItemView and bindItem, which
 * inflate the row layout and fill it from the bean, applying the shared icon typeface when
 * HomeFuncUtil supplies one.
 */
package com.tuya.smart.homepage.device.list.base.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.device.ui.R;
import com.tuya.smart.device.list.api.bean.ClientDpUiBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeFuncUtil;

/**
 * Adapter that lists the function data points of a device item.
 */
public class DeviceFuncAdapter extends RecyclerView.Adapter {

    /**
     * One device item shared by all rows and read only at bind time, so call setHomeItem before
     * updateData or rows keep reporting the earlier item.
     */
    private HomeItemUIBean homeItem;
    /**
     * The adapter's own list: updateData copies the caller's elements into it, so later changes to
     * the caller's list do not reach the rows.
     */
    private final ArrayList<ClientDpUiBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final OnItemClickListener listener;

    public DeviceFuncAdapter(LayoutInflater inflater, OnItemClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        ClientDpUiBean dpData = items.get(position);
        // Set before the data so that a click after this bind reports the current device.
        holder.setHomeItem(homeItem);
        holder.bindData(dpData);

        // The typeface is set only when one exists; otherwise the icon keeps whatever font the
        // view already has.
        if (HomeFuncUtil.getTypeface() != null) {
            holder.iconView.setTypeface(HomeFuncUtil.getTypeface());
        }
    }

    public ItemViewHolder createItemView(ViewGroup parent, int viewType) {

        final View itemView = inflater.inflate(R.layout.homepage_item_dev_na_func, parent, false);
        return new ItemViewHolder(itemView, listener);
    }


    public void setHomeItem(HomeItemUIBean homeItem) {
        this.homeItem = homeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * Set data to items and refresh
     *
     * @param items items
     */
    public void updateData(List<ClientDpUiBean> items) {
        // Clearing comes first, so a null argument leaves an empty list instead of stale rows.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Every row is rebound, with no per-item diff.
        notifyDataSetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(View itemView, HomeItemUIBean homeItem, ClientDpUiBean dpBean);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView iconView;
        private TextView nameView;
        private TextView statusView;
        private LinearLayout containerLayout;
        private ClientDpUiBean dpData;
        private HomeItemUIBean homeItem;

        private OnItemClickListener listener;

        ItemViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView);
            this.listener = clickListener;
            nameView = itemView.findViewById(R.id.tv_func_name);
            statusView = itemView.findViewById(R.id.tv_func_status);
            iconView = itemView.findViewById(R.id.tv_icon);
            containerLayout = itemView.findViewById(R.id.ll_dp);
            // The lambda reads homeItem and dpData when the row is clicked, so a recycled holder
            // reports whatever it was last bound to.
            itemView.setOnClickListener((v) -> listener.onItemClick(v, homeItem, dpData));


        }

        public void setHomeItem(HomeItemUIBean homeItem) {
            this.homeItem = homeItem;
        }

        protected void bindData(ClientDpUiBean dpBean) {
            this.dpData = dpBean;
            nameView.setText(dpBean.getName());
            nameView.setTextColor(dpBean.getNameColor());
            statusView.setText(dpBean.getStatus());
            statusView.setTextColor(dpBean.getStatusColor());
            // Color.parseColor throws IllegalArgumentException if the icon colour string is not a
            // colour it can parse.
            iconView.setTextColor(Color.parseColor(dpBean.getIconColor()));
            iconView.setText(dpBean.getIconFontContentCode());
            // The else branch resets the description, because a recycled holder may still carry
            // the switch description from a boolean row.
            if (dpBean.isBoolDp()) {
                itemView.setContentDescription("homepage_fold_switch");
            } else {
                itemView.setContentDescription("");
            }

        }
    }
}
