/*
 * Feeds a RecyclerView with urgent-help history records and mixes two row kinds: a record whose
 * state is 1 renders as a year/month header, and any other record renders as a full help entry.
 * setRecords fills the shared records list and refreshes it. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts back to
 * that holder and fills it. Clicks on an entry's navigation and phone views go to the optional
 * listener.
 */
package com.tuya.community.urgenthelp.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.urgenthelp.view.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UrgentHelpRecord2;

/**
 * 求助历史界面具体的item修饰
 */
public class HelpRecordMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private onItemClickListenter listener;
    /**
     * One list backs both header and entry rows. The adapter owns it, and setRecords only appends
     * to it or clears it.
     */
    private List<UrgentHelpRecord2> records = new ArrayList<>();

    public HelpRecordMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument clears the list. A non-null one is appended after the existing records
     * rather than replacing them, so two calls with two items each give four rows. Every call
     * triggers a full redraw.
     */
    public void setRecords(List<UrgentHelpRecord2> records) {
        if (records == null) {
            this.records.clear();
        } else {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    public void setListener(onItemClickListenter listener) {
        this.listener = listener;
    }

    /**
     * 有两种item 一种是日期item  一种是item
     */
    @Override
    public int getItemViewType(int position) {
        // Only state 1 maps to header type 1. Every other state, including 0, 2 or negative
        // values, falls through to entry type 0, so the two branches in onCreateViewHolder cover
        // every type returned here.
        int type = 0;
        if (records.get(position).getState() == 1) {
            type = 1;
        } else {
            type = 0;
        }
        return type;
    }

    /**
     * 渲染item
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_urgent_help_item_time, parent, false);
            viewHolder = new MonthViewHolder(itemView);
        } else if (viewType == 0) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.community_urgent_help_history_item, parent, false);
            viewHolder = new ItemViewHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * 具体的item渲染
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UrgentHelpRecord2 record = records.get(position);
        // The type is derived again from the record, which keeps the cast below consistent with
        // the holder created for that type in onCreateViewHolder.
        if (getItemViewType(position) == 1) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            monthViewHolder.yearView.setText(record.getYearText());
            monthViewHolder.monthView.setText(record.getMonthText());
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Records of type 2 hide the whole phone row and every other type shows it. This also
            // resets a recycled holder that last showed a type 2 record.
            itemViewHolder.phoneLayout.setVisibility(record.getType() == 2 ? View.GONE : View.VISIBLE);
            // Navigation needs both a remark and a district. If either is null or empty the link
            // is hidden, so a click here never passes a missing value for those two.
            if (TextUtils.isEmpty(record.getRemark()) || TextUtils.isEmpty(record.getDistrict())) {
                itemViewHolder.navigationView.setVisibility(View.GONE);
            } else {
                itemViewHolder.navigationView.setVisibility(View.VISIBLE);
            }

            // An empty location shows the localized placeholder text instead. The navigation click
            // still passes on the raw empty value.
            if (TextUtils.isEmpty(record.getLocation())) {
                itemViewHolder.locationView.setText(context.getResources().getString(R.string.ty_community_urgent_help_no_location));
            } else {
                itemViewHolder.locationView.setText(record.getLocation());
            }

            itemViewHolder.titleView.setText(record.getId());
            itemViewHolder.phoneView.setText(record.getMaskedPhoneNumber());
            itemViewHolder.contentView.setText(record.buildHelpMessage());
            itemViewHolder.timeView.setText(record.getDateText());

            // position and record are captured at bind time, so the listener receives the index
            // this row had when it was last bound. Both handlers are set again on every bind,
            // replacing those of the row's previous record.
            itemViewHolder.navigationView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // The listener is optional. Clicks made before setListener are only tracked.
                    if (listener != null) {
                        listener.onItemClick(position, record.getRemark(), record.getDistrict(), record.getLocation());
                    }
                }
            });

            itemViewHolder.phoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (listener != null) {
                        listener.onCallPhone(record.getPhoneNumber());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Holds the two text views of a header row, looked up once when the holder is created.
     */
    static class MonthViewHolder extends RecyclerView.ViewHolder {

        private TextView monthView, yearView;

        public MonthViewHolder(View itemView) {
            super(itemView);
            monthView = (TextView) itemView.findViewById(R.id.tv_month);
            yearView = (TextView) itemView.findViewById(R.id.tv_year);
        }
    }

    /**
     * Caches the entry row's views so that each bind only sets text, visibility and click
     * handlers.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, timeView, contentView, locationView, navigationView, phoneView;
        private LinearLayout phoneLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            timeView = (TextView) itemView.findViewById(R.id.tv_history_time);
            contentView = (TextView) itemView.findViewById(R.id.tv_help_content);
            locationView = (TextView) itemView.findViewById(R.id.tv_location);
            navigationView = (TextView) itemView.findViewById(R.id.tv_navigation);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);
            phoneLayout = (LinearLayout) itemView.findViewById(R.id.ll_phone);
        }
    }

    /**
     * The hosting screen implements this callback to handle navigation requests and phone calls
     * from entry rows.
     */
    public interface onItemClickListenter {
        void onItemClick(int position, String remark, String district, String location);

        void onCallPhone(String phone);
    }
}
