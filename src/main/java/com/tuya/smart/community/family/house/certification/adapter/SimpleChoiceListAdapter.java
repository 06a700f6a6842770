/*
 * Feeds a RecyclerView from one list of SimpleItemBean rows, whose type picks a title, divider or
 * arrow row layout. setItems replaces the whole list, and clearItems empties it the same way. Taps
 * on arrow rows go to a single listener with the item and its position.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.family.house.certification.R;
import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrowItemViewHolder;
import unnamed.DividerViewHolder;
import unnamed.TitleViewHolder;

public class SimpleChoiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SimpleItemBean> items = new ArrayList<>();
    private OnItemClickListener listener;

    /**
     * Empty input leaves the adapter with no rows.
     */
    public void setItems(List<SimpleItemBean> loadItems) {
        items.clear();
        items.addAll(loadItems);
        notifyDataSetChanged();
    }

    public void clearItems() {
        setItems(new ArrayList<SimpleItemBean>());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only 17 and 19 have their own layouts; 16 and every other type use the arrow row, which
        // matches the default branch in onBindViewHolder, so its cast holds.
        View view;
        switch (viewType) {
            case 17:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.family_community_recycle_item_choice_list_group_header, parent, false);
                return new TitleViewHolder(view);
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
        // Uses the holder's current adapter position instead of the passed one; a holder with no
        // position (-1) or one past the list end is left unbound.
        final int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition >= 0 && adapterPosition < items.size()) {
            final SimpleItemBean item = items.get(adapterPosition);
            int viewType = getItemViewType(adapterPosition);
            switch (viewType) {
                // Divider rows take no data.
                case 19:
                    break;
                case 16:
                default:
                    ArrowItemViewHolder acHolder = (ArrowItemViewHolder) holder;
                    acHolder.bindItem(item);
                    acHolder.setRootClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewTrackerAgent.onClick(v);
                            if (listener != null) {
                                // Reports the adapter position read at bind time.
                                listener.onItemClick(item, adapterPosition);
                            }
                        }
                    });
                    // The arrow shows only for items that have a child list.
                    acHolder.setArrowVisible(item.isHasChildList());
                    break;
                case 17:
                    ((TitleViewHolder) holder).bindItem(item);
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(SimpleItemBean item, int position);
    }
}
