/*
 * Lists recommendation items in a RecyclerView. Each row shows a cover image, a title and a
 * release date, and a tap is passed to an optional listener. setRecommendList replaces the list
 * reference and redraws all rows; a null list shows none. Binding is handed to the inner view
 * holder, which reads its item straight from the adapter's list at the bound position.
 */
package com.tuya.smart.community.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.domain.bean.RecommendBean;

import java.util.List;

import unnamed.StatusBarUtils;
import unnamed.ViewClickUtils;

public class HomeRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied. It stays null until setRecommendList runs.
     */
    private List<RecommendBean> recommendList;
    private Context context;

    private OnRecommendItemClickListener itemClickListener;

    public HomeRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setRecommendList(List<RecommendBean> data) {
        this.recommendList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because all rows share one layout and holder type, so the cast in
        // onBindViewHolder always holds.
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecommendViewHolder) holder, position);
    }




    @Override
    public int getItemCount() {
        return recommendList == null ? 0 : recommendList.size();
    }

    public RecommendViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_layout, parent, false);
        RecommendViewHolder holder = new RecommendViewHolder(view);
        return holder;
    }

    public void bindItem(RecommendViewHolder holder, int position) {
        holder.bind(position);
    }

    public void setOnRecommendItemClickListener(OnRecommendItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnRecommendItemClickListener {
        void onRecommendItemClick(RecommendBean listBean);
    }

    /**
     * The holder is non-static so it can read the adapter's list and click listener directly.
     */
    class RecommendViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView coverView;
        private TextView titleView;
        private TextView timeView;

        public RecommendViewHolder(View itemView) {
            super(itemView);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            titleView = (TextView) itemView.findViewById(R.id.tv_recommend_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }

        public void bind(int position) {
            // The item is captured once per bind, so a tap reports the item shown in the row, even
            // if the list is replaced later without a rebind.
            final RecommendBean recommend = recommendList.get(position);
            titleView.setText(recommend.getTitle());
            // releaseTime must not be null, because longValue is called on it directly. The value
            // goes to StatusBarUtils.formatDate with the pattern yyyy-MM-dd, so only the date part
            // is shown.
            timeView.setText(StatusBarUtils.formatDate(recommend.getReleaseTime().longValue(), "yyyy-MM-dd"));
            coverView.setImageURI(recommend.getCoverUrl());

            ViewClickUtils.setClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    // The listener field is read when the tap happens, so a listener set after
                    // binding still receives clicks.
                    if (itemClickListener != null) {
                        //点击推荐/资讯
                        itemClickListener.onRecommendItemClick(recommend);
                    }
                }
            });
        }

    }


}
