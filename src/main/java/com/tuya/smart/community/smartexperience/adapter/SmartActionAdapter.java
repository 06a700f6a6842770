/*
 * Lists SmartExperienceSceneBean items as rows showing the scene name and a cover image loaded
 * from the bean's URI. setData swaps in the caller's list and redraws everything. A row click goes
 * first to ViewTrackerAgent and then to the single OnItemClickListener, if one is set, with the
 * row's position. The owner then maps that index back to its scene.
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
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

import java.util.List;

import unnamed.ViewClickUtils;

public class SmartActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private OnItemClickListener itemClickListener;

    /**
     * Same reference the caller passed to setData. It stays null until then, and getItemCount
     * reports 0 in that case.
     */
    List<SmartExperienceSceneBean> scenes;

    public SmartActionAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<SmartExperienceSceneBean> list) {
        scenes = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SceneViewHolder(inflater.inflate(R.layout.community_experience_item_connect, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SmartExperienceSceneBean smartExperienceSceneBean = scenes.get(position);
        SceneViewHolder sceneHodler = (SceneViewHolder) holder;
        // The click handler keeps the position given at bind time. Without a listener, the click
        // is only reported to the tracker.
        sceneHodler.bind(smartExperienceSceneBean, new View.OnClickListener() {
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
        return scenes != null ? scenes.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class SceneViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iconView;
        private TextView titleView;

        public SceneViewHolder(View view) {
            super(view);
            iconView = (SimpleDraweeView) view.findViewById(R.id.iv_tag);
            titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        public void bind(SmartExperienceSceneBean bean, View.OnClickListener clickListener) {
            // A null name shows as an empty title.
            String title = bean.name != null ? bean.name : "";
            titleView.setText(title);
            ViewClickUtils.setOnClickListener(itemView, clickListener);
            // coverIcon goes to the String overload of setImageURI, so each row loads its own
            // image, unlike the fixed icon in CarConditionAdapter.
            iconView.setImageURI(bean.coverIcon);
        }
    }
}
