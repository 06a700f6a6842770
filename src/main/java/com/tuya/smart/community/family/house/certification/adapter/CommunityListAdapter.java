/*
 * Feeds a RecyclerView from one list of SimpleItemBean rows, whose type field picks the layout.
 * The rows form two blocks: a loaded block that setItems replaces and an appended block after it
 * that addItems replaces. A retry row reports taps through onRetryClick, and plain rows report
 * taps through onItemClick with their position.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrowItemViewHolder;
import unnamed.DividerViewHolder;
import unnamed.TitleViewHolder;

public class CommunityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexes 0 to loadedCount-1 hold the last setItems block and the rest hold the last addItems
     * block.
     */
    private final List<SimpleItemBean> items = new ArrayList<>();
    private OnBusinessClickListener listener;
    /**
     * Size of the loaded block; it is 0 until setItems runs, so addItems then replaces the whole
     * list.
     */
    private int loadedCount = 0;

    public void setOnBusinessClickListener(OnBusinessClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<SimpleItemBean> loadItems) {
        // The kept tail is copied into a new list before items is cleared, because subList is only
        // a view of items and clearing items first would lose the tail.
        List<SimpleItemBean> list = new ArrayList<>(loadItems);
        list.addAll(items.subList(loadedCount, items.size()));
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
        // mark already loaded
        loadedCount = loadItems.size();
    }

    /**
     * Appended items take the place of those appended before, stay after the loaded block and
     * survive the next setItems.
     */
    public void addItems(List<SimpleItemBean> loadItems) {
        // Clearing the subList view removes the old appended rows in place from items. Example:
        // [A,B,X] with loadedCount 2, then addItems([Y]), gives [A,B,Y].
        items.subList(loadedCount, items.size()).clear();
        items.addAll(loadItems);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 17 is a group title, 18 the location retry header, 19 a divider, and 16 or any other
        // type a plain row with an arrow.
        switch (viewType) {
            case 17:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_choice_list_group_header, parent, false);
                return new TitleViewHolder(view);
            case 18:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_community_list_location_header, parent, false);
                // This holder only carries the retry text view; the header gets no data from its
                // item.
                return new RetryLocationHolder(view);
            case 19:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_community_list_divider, parent, false);
                return new DividerViewHolder(view);
            case 16:
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_choice_list_normal, parent, false);
                return new ArrowItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 16:
                // The item and position are captured at bind time, so the click reports the
                // position the row had when it was last bound.
                final SimpleItemBean item = items.get(position);
                ((ArrowItemViewHolder) holder).bindItem(item);
                ((ArrowItemViewHolder) holder).setRootClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        listener.onItemClick(item, position);
                    }
                });
                break;
            case 17:
                final SimpleItemBean titleItem = items.get(position);
                ((TitleViewHolder) holder).bindItem(titleItem);
                break;
            case 18:
                ((RetryLocationHolder) holder).setRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        if (listener != null) {
                            listener.onRetryClick();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be within items, because the type is read straight from the bean
        // there.
        return items.get(position).getType();
    }

    static class RetryLocationHolder extends RecyclerView.ViewHolder {
        private TextView retryView;

        RetryLocationHolder(View itemView) {
            super(itemView);
            retryView = itemView.findViewById(R.id.tv_retry_location);
        }

        void setRetryClickListener(View.OnClickListener listener) {
            retryView.setOnClickListener(listener);
        }
    }

    public interface OnBusinessClickListener {

        void onRetryClick();

        void onItemClick(SimpleItemBean item, int position);
    }
}
