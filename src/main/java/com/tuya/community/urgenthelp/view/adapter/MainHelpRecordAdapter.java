/*
 * Shows urgent-help records through data binding. Each row inflates the history item layout and
 * its holder binds that view. onBindViewHolder hands the record to the binding as its view model
 * and attaches phone and navigation click handlers. setRecords replaces the whole list and
 * refreshes it, and the optional listener receives call and navigation requests.
 */
package com.tuya.community.urgenthelp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.view.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;

import unnamed.LocationItemBinding;
import unnamed.UrgentHelpRecord2;

public class MainHelpRecordAdapter extends RecyclerView.Adapter<MainHelpRecordAdapter.BindingViewHolder> {
    private final Context context;
    private onItemClickListenter listener;
    /**
     * The adapter's own copy of the records. setRecords clears and refills it, so adding or
     * removing items in the caller's list later does not change the rows.
     */
    private List<UrgentHelpRecord2> records = new ArrayList<>();

    public MainHelpRecordAdapter(Context context) {
        this.context = context;
    }

    public void setListener(onItemClickListenter listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents rather than appending. An empty list leaves no rows.
     */
    public void setRecords(List<UrgentHelpRecord2> records) {
        this.records.clear();
        this.records.addAll(records);
        notifyDataSetChanged();
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_urgent_help_history_item, parent, false);
        return new BindingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final UrgentHelpRecord2 record = records.get(position);
        // The record becomes the binding's view model, so the layout's expressions fill the texts.
        // executePendingBindings applies them at once instead of on the next frame, so a recycled
        // row does not briefly show the old record.
        holder.binding.setViewModel(record);

        holder.binding.executePendingBindings();
        // Click handlers are found on the binding root by id. They are reset on every bind so they
        // point at the current record.
        holder.getBinding().getRoot().findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onCallPhone(record.getPhoneNumber());
                }
            }
        });

        holder.getBinding().getRoot().findViewById(R.id.tv_navigation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    // position is the one captured when this row was bound.
                    listener.onItemClick(position, record.getRemark(), record.getDistrict(), record.getLocation());
                }

            }
        });

        if (holder.getBinding() != null)
            holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    /**
     * Wraps the binding created from the already inflated item view, so onBindViewHolder can set
     * the view model without inflating again.
     */
    static class BindingViewHolder extends RecyclerView.ViewHolder {

        private final LocationItemBinding binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            binding = (LocationItemBinding) DataBindingUtil.bind(itemView);
        }

        public LocationItemBinding getBinding() {
            return binding;
        }
    }


    /**
     * Callback for navigation and phone clicks. It has the same shape as the one in the history
     * adapter but is a separate type.
     */
    public interface onItemClickListenter {
        void onItemClick(int position, String remark, String district, String location);

        void onCallPhone(String phone);
    }
}
