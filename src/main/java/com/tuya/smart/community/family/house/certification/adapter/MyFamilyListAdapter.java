/*
 * Lists home beans as rows and reports a tap on a row to one click listener with that home and its
 * position. setHomes replaces the whole list and refreshes every row.
 */
package com.tuya.smart.community.family.house.certification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.smart.community.family.house.certification.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HomeViewHolder;

public class MyFamilyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Always non-null; setHomes changes its contents but never replaces the list object.
     */
    public List<TuyaCommunityHomeBean> homes = new ArrayList<>();

    private Context context;
    private OnItemClickListener itemClickListener;

    public MyFamilyListAdapter() {
    }

    public MyFamilyListAdapter(Context context) {
        this.context = context;
    }

    public void setHomes(List<TuyaCommunityHomeBean> aHomes) {
        // Copying before clear keeps the data even when the caller passes this adapter's own homes
        // list.
        ArrayList<TuyaCommunityHomeBean> result = new ArrayList<>(aHomes);
        homes.clear();
        homes.addAll(result);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.family_community_recycle_item_my_home, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeViewHolder homeHolder = (HomeViewHolder) holder;
        // Position is taken from the bind call and captured for the click callback.
        final int bp = position;
        // Rows are only bound when there are homes; the count is then the list size, so the index
        // is in range.
        if (homes != null && homes.size() > 0) {
            final TuyaCommunityHomeBean home = homes.get(bp);
            homeHolder.bind(homes.get(bp));
            homeHolder.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // Taps before a listener is set are ignored.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(home, bp);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return homes.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TuyaCommunityHomeBean home, int position);
    }
}
