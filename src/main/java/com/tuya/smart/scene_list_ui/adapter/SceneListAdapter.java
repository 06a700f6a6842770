/*
 * Feeds a RecyclerView grid with scene list entries. Each entry's item type decides both the view
 * holder it gets and how many grid spans it takes. Types 1–3 become manual scene cards and types
 * 16–18 smart scene cards. Types 32–33 become empty-state tips, and every other type becomes a
 * group title, whose text is bound only for types 49–52. setData replaces the whole list and
 * redraws it. Callbacks from the cards are forwarded to one optional ManualAndSmartClickListener,
 * and the span lookup is handed to the caller's GridLayoutManager through getSpanSizeLookup.
 */
package com.tuya.smart.scene_list_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.widget.ManualSceneCardView;
import com.tuya.smart.scene.widget.SmartSceneCardView;
import com.tuya.smart.scene.widget.interfaces.OnManualClickListener;
import com.tuya.smart.scene.widget.interfaces.OnSmartClickListener;
import com.yangping.scene_list_ui.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;

public class SceneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final: setData replaces its contents in place, and the span lookup, the binder and the count
     * all read this same list.
     */
    private final List<SmartSceneBeanWrapper> sceneData = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;
    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Positions outside the list take 2 spans instead of throwing.
            if (position < 0 || position >= sceneData.size()) {
                return 2;
            }
            // Worked example: type 17 (smart card) and type 49 (group title) return 2, while type
            // 2 (manual card) returns 1. A type that is not listed, such as 60, also returns 1
            // even though it gets a group-title holder.
            SmartSceneBeanWrapper beanWrapper = sceneData.get(position);
            // 列出的类型占满两列，其余类型占一列
            if (beanWrapper.getItemType() == 50
                    || beanWrapper.getItemType() == 49
                    || beanWrapper.getItemType() == 52
                    || beanWrapper.getItemType() == 51
                    || beanWrapper.getItemType() == 32
                    || beanWrapper.getItemType() == 33
                    || beanWrapper.getItemType() == 16
                    || beanWrapper.getItemType() == 18
                    || beanWrapper.getItemType() == 17) {
                return 2;
            }
            return 1;
        }
    };
    /**
     * Optional; while it is null, clicks on the cards are silently dropped.
     */
    private ManualAndSmartClickListener clickListener;

    public SceneListAdapter(Context context) {
        this.context = context;
        // Caching span indexes saves the grid from recomputing them on every layout pass.
        spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setClickListener(ManualAndSmartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * have no effect until setData is called again. A null list makes addAll throw.
     */
    public void setData(List<SmartSceneBeanWrapper> data) {
        sceneData.clear();
        sceneData.addAll(data);
        L.d("pagerTab-bug", "adapter:mData.size->" + sceneData.size());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created lazily from the context given to the constructor, not from the parent.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Manual cards are built in code rather than inflated, so they use parent.getContext()
        // instead of the inflater.
        if (viewType == 1
                || viewType == 2
                || viewType == 3) {
            return new ManualSceneViewHolder(new ManualSceneCardView(parent.getContext()));
        }

        switch (viewType) {
            case 16:
            case 17:
            case 18:
                return new SmartSceneViewHolder(new SmartSceneCardView(parent.getContext()));
            case 32:
            case 33:
                View emptyTipView = inflater.inflate(R.layout.scene_ui_recycle_item_empty_scene_list, parent, false);
                return new EmptyViewHolder(emptyTipView);
            // Any type not handled above, including the group types 49–52, gets a group-title row.
            default:
                View groupHeaderView = inflater.inflate(R.layout.scene_ui_recycle_item_group_title, parent, false);
                return new GroupTitleViewHolder(groupHeaderView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (position < 0 || position >= sceneData.size()) {
            return;
        }
        // The case labels below must match the ones in onCreateViewHolder. Otherwise the holder
        // casts fail for a type that was created as a different holder.
        SmartSceneBeanWrapper smartSceneBean = sceneData.get(position);
        switch (itemType) {
            case 16:
            case 17:
            case 18:
                SmartSceneCardView cardView = (SmartSceneCardView) ((SmartSceneViewHolder) holder).itemView;
                cardView.setData(smartSceneBean);
                // A new forwarding listener is attached on every bind and replaces the one from
                // the card's previous item. Each callback passes on the scene and position that
                // the card reports.
                cardView.setOnSmartClickListener(new OnSmartClickListener() {
                    @Override
                    public void onSceneClick(final SmartSceneBean scene, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneClick(scene, position);
                        }
                    }

                    @Override
                    public void onSceneEdit(SmartSceneBean scene, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneEdit(scene, position);
                        }
                    }

                    @Override
                    public void onSceneDelete(SmartSceneBean scene, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneDelete(scene, position);
                        }
                    }

                    @Override
                    public void onSceneToggle(SmartSceneBean bean, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneToggle(bean, position);
                        }
                    }
                });
                // The group-title types 49–52 bind the wrapper's group title. Other types that
                // fall back to a group-title holder reach default and keep whatever text the
                // recycled view last showed.
                break;
            case 49:
            case 50:
            case 51:
            case 52:
                GroupTitleViewHolder groupTitleViewHolder = (GroupTitleViewHolder) holder;
                groupTitleViewHolder.setTitle(smartSceneBean.getGroupTitle());
                break;
            case 32:
            case 33:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.setEmptyTip(smartSceneBean.getEmptyTip(), smartSceneBean.getEmptyResId());
                // The tip fills the whole height only when it is the only item. With a list of 1
                // it gets MATCH_PARENT; with a list of 3 it gets a fixed 310dp.
                emptyViewHolder.setFullHeight(sceneData.size() > 1 ? false : true);
                break;
            case 1:
            case 2:
            case 3:
                ManualSceneCardView manualSceneCardView = (ManualSceneCardView) ((ManualSceneViewHolder) holder).itemView;
                manualSceneCardView.setData(smartSceneBean);
                // The manual listener has no toggle callback, so onSceneToggle is only ever
                // reached from smart cards.
                manualSceneCardView.setOnManualClickListener(new OnManualClickListener() {
                    @Override
                    public void onSceneClick(final SmartSceneBean scene, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneClick(scene, position);
                        }
                    }

                    @Override
                    public void onSceneEdit(final SmartSceneBean scene, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneEdit(scene, position);
                        }
                    }

                    @Override
                    public void onSceneDelete(final SmartSceneBean scene, int position) {
                        if (clickListener != null) {
                            clickListener.onSceneDelete(scene, position);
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
        return sceneData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly, so a position outside the list throws IndexOutOfBoundsException
        // from ArrayList.get.
        return sceneData.get(position).getItemType();
    }

    /**
     * One receiver for both card kinds. onSceneToggle is fired only for smart scenes.
     */
    public interface ManualAndSmartClickListener {

        void onSceneClick(SmartSceneBean scene, int position);

        void onSceneEdit(SmartSceneBean scene, int position);

        void onSceneDelete(SmartSceneBean scene, int position);

        void onSceneToggle(SmartSceneBean scene, int position);

    }

    /**
     * Holds no field; the binder casts itemView back to SmartSceneCardView.
     */
    static class SmartSceneViewHolder extends RecyclerView.ViewHolder {

        public SmartSceneViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class ManualSceneViewHolder extends RecyclerView.ViewHolder {

        public ManualSceneViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Looks up the title TextView once, when the holder is created, so each bind only sets text.
     */
    static class GroupTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public GroupTitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_group_title);
        }

        public void setTitle(String title) {
            titleView.setText(title);
        }

    }

    /**
     * The three views are looked up by id in the empty-list layout when the holder is created.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tipView;
        private ImageView iconView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.rl_root_container);
            tipView = itemView.findViewById(R.id.tv_no_scene);
            iconView = itemView.findViewById(R.id.iv_empty);
        }

        public void setEmptyTip(String emptyTip, int emptyIcon) {
            tipView.setText(emptyTip);
            iconView.setImageResource(emptyIcon);
        }

        public void setFullHeight(boolean full) {
            // 310dp is converted to pixels for the current screen density, e.g. 930px at a density
            // of 3.
            int height = full ? ViewGroup.LayoutParams.MATCH_PARENT : DensityUtils.dip2px(rootView.getContext(), 310.0F);
            // Fresh RecyclerView layout params replace those inflated from XML. Width is always
            // MATCH_PARENT; only the height changes between calls.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            rootView.setLayoutParams(params);
        }
    }

}
