/*
 * Backs a RecyclerView of the resident's rentals. setData fills one list owned by the adapter,
 * either clearing it first or appending to it, and then redraws everything. Each bound row gets
 * its bean through the item binding, plus a click handler that passes that bean to the listener
 * given at construction.
 */
package com.tuya.smart.community.renthouse.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.community.renthouse.domain.bean.CommunityMyRentHouseListBean;
import com.tuya.smart.community.renthouse.view.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemCommunityRentHouseBinding;

/** My rentals, one row each; a tap hands the row's rental to the listener. */
public class RentHouseListAdapter extends RecyclerView.Adapter<RentHouseListAdapter.RentHouseViewHolder> {

    public interface OnHouseClickListener {
        void onHouseClick(CommunityMyRentHouseListBean bean);
    }

    private final Context context;
    private final OnHouseClickListener listener;
    /**
     * Rows held by the adapter. setData copies the caller's items into this list, and the caller's
     * list object itself is never kept.
     */
    private final List<CommunityMyRentHouseListBean> houses = new ArrayList<>();

    public RentHouseListAdapter(Context context, OnHouseClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Replaces the rows (a first page) or adds to them (a next page). */
    public void setData(List<CommunityMyRentHouseListBean> data, boolean replace) {
        if (replace) {
            houses.clear();
        }
        // data must not be null, because addAll would throw. An empty list with replace false
        // leaves the rows unchanged but still triggers a redraw.
        houses.addAll(data);
        // A whole-set notify, so every visible row is rebound, including rows already shown before
        // an append.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RentHouseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RentHouseViewHolder(new ItemCommunityRentHouseBinding(
                LayoutInflater.from(context).inflate(R.layout.item_community_rent_house, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RentHouseViewHolder holder, int position) {
        CommunityMyRentHouseListBean bean = houses.get(position);
        holder.binding.setItem(bean);
        // The click captures this bean rather than the position, so it hands over the rental that
        // was bound to the row.
        holder.itemView.setOnClickListener(v -> listener.onHouseClick(bean));
    }

    @Override
    public int getItemCount() {
        return houses.size();
    }

    static class RentHouseViewHolder extends RecyclerView.ViewHolder {
        final ItemCommunityRentHouseBinding binding;

        RentHouseViewHolder(ItemCommunityRentHouseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
