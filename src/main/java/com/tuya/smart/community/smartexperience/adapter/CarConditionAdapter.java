/*
 * Lists CommunitySceneSubjectsBean items as rows showing the car number and a fixed car icon.
 * setData swaps in the caller's list and redraws everything. Each bound row reports the click to
 * ViewTrackerAgent and then to the single OnItemClickListener, if one is set, passing the row's
 * position. The owner then looks up the item in its own copy of the data.
 */
package com.tuya.smart.community.smartexperience.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;

import java.util.List;

import unnamed.ViewClickUtils;

public class CarConditionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener itemClickListener;

    /**
     * Held as the same reference the caller passed to setData, and stays null until setData is
     * called.
     */
    List<CommunitySceneSubjectsBean> conditions;

    public CarConditionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<CommunitySceneSubjectsBean> list) {
        conditions = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CarConditionViewHolder(inflater.inflate(R.layout.community_experience_item_connect, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommunitySceneSubjectsBean selectBean = conditions.get(position);
        CarConditionViewHolder carCondition = (CarConditionViewHolder) holder;
        // The listener captures the position given at bind time, so the index reported is the one
        // from the last bind. With no listener set, a click is only tracked.
        carCondition.bind(selectBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // While no data is set the count is 0, so onBindViewHolder never reads the null list.
        return conditions != null ? conditions.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class CarConditionViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iconView;
        private TextView titleView;

        public CarConditionViewHolder(View view) {
            super(view);
            iconView = (SimpleDraweeView) view.findViewById(R.id.iv_tag);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        public void bind(CommunitySceneSubjectsBean bean, View.OnClickListener clickListener) {
            // A null car number shows as an empty title rather than passing null to setText.
            String title = bean.getCarNum() != null ? bean.getCarNum() : "";
            titleView.setText(title);
            ViewClickUtils.setOnClickListener(itemView, clickListener);
            // The icon is the same local resource for every row, whatever the bean holds.
            iconView.setImageResource(R.mipmap.community_smart_scene_connect_car);
        }
    }
}
