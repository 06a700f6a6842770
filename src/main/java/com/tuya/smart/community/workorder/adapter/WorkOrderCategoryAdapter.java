/*
 * Shows one level of a work-order category list in a RecyclerView, and the level value picks the
 * item layout and the selection styling. Each row's text comes from CategoryBean.getName(), and
 * isChecked() decides the highlight: a white background on the main level, a checked text color on
 * the sub level. Taps go to an optional OnItemClickListener together with the adapter's level and
 * the row position. Because the level is passed along, one listener can serve both a main list and
 * a sub list and tell them apart.
 */
package com.tuya.smart.community.workorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.CategoryBean;

import java.util.List;

public class WorkOrderCategoryAdapter extends RecyclerView.Adapter<WorkOrderCategoryAdapter.CategoryViewHolder> {
    private Context context;
    /**
     * Kept by reference exactly as passed in, so changes the caller makes to this list show up
     * here. getItemCount() reads its size with no null check, so the list must not be null.
     */
    private List<CategoryBean> categories;
    private OnItemClickListener itemClickListener;
    // 0 for the main category list, anything else for the sub category list
    private int level;

    public WorkOrderCategoryAdapter(Context context, int level, List<CategoryBean> categories){
        this.context = context;
        this.categories = categories;
        this.level = level;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId;
        // Only level 0 gets the main layout; any other value, such as 1 or -1, gets the sub
        // layout.
        if (level == 0) {
            resId = R.layout.item_category_main;
        } else {
            resId = R.layout.item_category_sub;
        }
        View view = LayoutInflater.from(context).inflate(resId, parent, false);
        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        holder.titleView.setText(categories.get(position).getName());
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap, while position is the index captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (itemClickListener != null){
                    itemClickListener.onItemClick(holder.itemView, level, position);
                }
            }
        });
        // Both the checked and unchecked branches set a color, because a recycled view keeps
        // whatever color a previous row gave it. The main level styles the row background and the
        // sub level styles only the text color.
        if (categories.get(position).isChecked()) {
            if (level == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.work_order_sub_category_text_color_check));
            }
        } else {
            if (level == 0) {
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.work_order_main_category_bg));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.work_order_sub_category_text_color));
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Both item layouts must contain a TextView with id tv_category, or this cast and the
            // later setText fail.
            titleView = (TextView) itemView.findViewById(R.id.tv_category);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(View v,int level,int position);
    }
}
