/*
 * Feeds a RecyclerView a flat list of ItemBean rows, where each bean's type picks its layout: 16
 * for a monitor item, 17 for a group header and 18 for a divider. The span lookup only works when
 * installed on a GridLayoutManager with two spans, as PublicMonitoringActivity does. Only type 16
 * rows are bound with a click handler, which forwards the bean and its position to the listener
 * set through setOnMonitorClickListener.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.tuyacommunity_publicmonitor.R;
import com.tuya.smart.tuyacommunity_publicmonitor.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DividerViewHolder;
import unnamed.GroupHeaderViewHolder;
import unnamed.ItemViewHolder;

public class PublicMonitoringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setItems copies entries into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private List<ItemBean> items = new ArrayList<>();
    private OnMonitorClickListener clickListener;
    // Normal items (type 16) take one column, headers and dividers span the full row
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Any type other than 16, including an unknown one, returns 2 and fills a whole row of
            // the two-span grid.
            return PublicMonitoringListAdapter.this.items.get(position).getType() == 16 ? 1 : 2;
        }
    };

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return this.spanSizeLookup;
    }

    public void setOnMonitorClickListener(OnMonitorClickListener listener) {
        this.clickListener = listener;
    }

    public void setItems(List<ItemBean> items) {
        // The list is cleared and refilled in place, and then the whole list is redrawn. Passing
        // null throws at addAll.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 17 or 18, including 16 and unknown values, inflates the normal
        // item layout.
        if (viewType != 17) {
            if (viewType != 18) {
                return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_recycle_item_choice_list_normal, parent, false));
            }
            return new DividerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_recycle_item_community_list_divider, parent, false));
        }
        return new GroupHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.community_recycle_item_choice_list_group_header, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final ItemBean item = this.items.get(position);
        // Dividers and any other non-16, non-17 types need no binding.
        if (viewType != 16) {
            if (viewType == 17) {
                ((GroupHeaderViewHolder) holder).bind(item);
                return;
            }
            return;
        }
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.bind(item);
        // A fresh listener is attached on every bind. It captures the bean and the position
        // current at bind time.
        itemViewHolder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                PublicMonitoringListAdapter.this.clickListener.onItemClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getType();
    }

    public interface OnMonitorClickListener {
        void onItemClick(ItemBean item, int position);
    }
}
