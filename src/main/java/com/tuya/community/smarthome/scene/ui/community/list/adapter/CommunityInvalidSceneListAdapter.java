/*
 * Shows a RecyclerView list of NormalScene items in one of two row layouts, fixed by the
 * constructor's type value: manual rows with a cover image and a name, or smart rows with a name
 * and a switch icon. setScenes refills the adapter's own list and redraws every row. Each bound
 * row sends throttled clicks, after a tracker call, to an optional listener along with the row's
 * position and scene. A bind that carries a payload on a smart row only turns a disabled scene on
 * and shows the switch-on icon, and it changes the scene object held in the list.
 */
package com.tuya.community.smarthome.scene.ui.community.list.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.smarthome.R;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.uispecs.component.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

public class CommunityInvalidSceneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private int type;
    /**
     * The adapter owns this list and never replaces it; it is only cleared and refilled, and rows
     * read from it by position.
     */
    private List<NormalScene> scenes;
    private InvalidManualAndSmartClickListener listener;
    public CommunityInvalidSceneListAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        scenes = new ArrayList<>();
    }

    public void setScenes(List<NormalScene> scenes) {
        // The elements are copied in, so later changes to the caller's list do not reach the
        // adapter until setScenes is called again.
        this.scenes.clear();
        this.scenes.addAll(scenes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // type 0 lists manual scenes, any other type lists smart scenes
        if (type == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.scene_community_list_manual_item, viewGroup, false);
            ManualViewHolder manualViewHolder = new ManualViewHolder(view);
            return manualViewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.scene_community_list_smart_item, viewGroup, false);
            SmartViewHolder smartViewHolder = new SmartViewHolder(view);
            return smartViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ManualViewHolder) {
            ((ManualViewHolder) viewHolder).bind(i, scenes.get(i));
        } else if (viewHolder instanceof SmartViewHolder) {
            ((SmartViewHolder) viewHolder).bind(i, scenes.get(i));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Any non-empty payload, whatever it holds, is
        // treated as an enable request.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // partial update: mark a disabled smart scene as enabled
            if (holder instanceof SmartViewHolder) {
                SmartViewHolder smartViewHolder = (SmartViewHolder) holder;
                NormalScene smartModel = scenes.get(position);
                // A scene that is already enabled is left as it is, so repeated payloads do not
                // change the row again.
                if (!smartModel.isEnabled()) {
                    smartModel.setEnabled(true);
                    smartViewHolder.switchIcon.setImageResource(R.drawable.scene_switch_on);
                    smartViewHolder.switchIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class ManualViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView icon;
        private TextView title;
        private RelativeLayout itemLayout;
        public ManualViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemLay);
        }

        public void bind(final int position, final NormalScene scene) {
            // The image is only set when the scene has a non-empty cover icon string.
            if (!TextUtils.isEmpty(scene.getCoverIcon())) {
                Uri uri = Uri.parse(scene.getCoverIcon());
                icon.setImageURI(uri);
            }
            title.setText(scene.getName());
            // The listener field is read when the click happens, so a listener set after binding
            // still gets the click. The position is the one captured at bind time.
            ClickThrottle.setOnClickListener(itemLayout, v -> {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(position, scene);
                }
            });
        }
    }

    class SmartViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView switchIcon;
        private RelativeLayout itemLayout;
        public SmartViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            switchIcon = (ImageView) itemView.findViewById(R.id.iv_switch);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.itemLay);
        }

        public void bind(final int position, final NormalScene smartModel) {
            title.setText(smartModel.getName());
            // A full bind always hides the switch; only the payload path in the adapter makes it
            // visible.
            switchIcon.setVisibility(View.GONE);
            ClickThrottle.setOnClickListener(itemLayout, v -> {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(position, smartModel);
                }

            });
        }
    }

    /**
     * Passing null stops click callbacks, because the click handlers check for null.
     */
    public void setListener(InvalidManualAndSmartClickListener listener) {
        this.listener = listener;
    }

    public interface InvalidManualAndSmartClickListener {
        void onItemClick(int position, NormalScene scene);
    }
}
