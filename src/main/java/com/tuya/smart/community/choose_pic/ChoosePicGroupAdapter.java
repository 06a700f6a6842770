/*
 * Shows a grid of chosen pictures followed by one add tile, sized and styled from a
 * ChoosePicConfig. getItemCount and getItemViewType split the positions so that indices below the
 * list size are pictures and the next index is the add tile, which disappears once the maximum
 * count is reached. onCreateViewHolder picks the holder by that type, and each holder sizes its
 * views from the config's item size and padding. onBindViewHolder loads each picture from a local
 * path or a URL and passes add, picture and delete clicks to an optional listener.
 */
package com.tuya.smart.community.choose_pic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;

import java.io.File;
import java.util.ArrayList;

import unnamed.ChoosePicConfig;

public class ChoosePicGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and never replaced. Callers change it through getPicList.
     */
    private ArrayList<ChoosePicBean> picList;
    /**
     * Read at bind time for the corner radius and maximum count, and by each holder for sizes and
     * icons.
     */
    private ChoosePicConfig style;
    /**
     * May stay null. Every click handler checks it before calling.
     */
    private OnChoosePicGroupListener listener;

    public ChoosePicGroupAdapter(Context context, ChoosePicConfig style) {
        this.context = context;
        this.style = style;
        picList = new ArrayList<>();
    }

    public void setListener(OnChoosePicGroupListener onChoosePicGroupListener) {
        listener = onChoosePicGroupListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PIC_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_common_selected_pic, parent, false);
            return new SelectedPicViewHolder(view, style);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_common_add_pic, parent, false);
            return new AddPicViewHolder(view, style);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChoosePicGroupAdapter.SelectedPicViewHolder) {
            ChoosePicGroupAdapter.SelectedPicViewHolder selectedPicViewHolder = (ChoosePicGroupAdapter.SelectedPicViewHolder) holder;
            // Rounding is applied only for a positive radius. Otherwise the drawee keeps its
            // existing rounding.
            if (style.getCornerRadius() > 0) {
                RoundingParams params = RoundingParams.fromCornersRadius(style.getCornerRadius());
                selectedPicViewHolder.picView.getHierarchy().setRoundingParams(params);
            }
            ChoosePicBean bean = picList.get(position);
            loadPicture(selectedPicViewHolder.picView, bean);
            selectedPicViewHolder.picView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (listener != null) {
                        listener.onPicClick(picList.get(position), position);
                    }
                }
            });
            selectedPicViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (listener != null) {
                        listener.onDeleteClick(picList.get(position), position);
                    }
                }
            });
        } else {
            // Every holder that is not a SelectedPicViewHolder is taken to be the add tile.
            ChoosePicGroupAdapter.AddPicViewHolder addPicViewHolder = (ChoosePicGroupAdapter.AddPicViewHolder) holder;
            addPicViewHolder.addPicView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    /**
     * With maximum 9 and 3 pictures this gives 4 rows, three pictures plus the add tile. With 9
     * pictures it gives exactly 9 and no add tile. With 12 it still gives 9, so pictures beyond
     * the maximum are not shown.
     */
    @Override
    public int getItemCount() {
        if (picList == null) {
            return 0;
        }
        if (picList.size() >= style.getMaxCount()) {
            return style.getMaxCount();
        }
        return picList.size() + 1;
    }

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final static int PIC_ITEM = 1;
    private final static int ADD_ITEM = 2;

    @Override
    public int getItemViewType(int position) {
        if (picList == null) {
            return ADD_ITEM;
        }
        if (picList.size() > position) {
            return PIC_ITEM;
        } else {
            return ADD_ITEM;
        }
    }

    /**
     * Holder for a picture tile with a delete icon. The constructor sizes the tile from the
     * config.
     */
    static final class SelectedPicViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView picView;

        public ImageView deleteView;

        public SelectedPicViewHolder(View itemView, ChoosePicConfig style) {
            super(itemView);
            picView = (SimpleDraweeView) itemView.findViewById(R.id.selected_pic);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete);
            int outside = style.getItemSize();
            int padding = style.getPadding();
            // Integer division is used. With item size 100 and padding 20, 100/4 is 25 and 20 < 25
            // holds, so the tile is 120, the picture 100, and the delete icon 40x40 with 10 inner
            // padding. With padding 30 the other branch runs: tile 115, picture 100, delete icon
            // 30x30.
            boolean isInside = padding < outside / 4;
            // Non-null because onCreateViewHolder inflates with the parent and attachToRoot false,
            // which gives the root layout params from that parent.
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (isInside) {
                layoutParams.width = outside + padding;
                layoutParams.height = layoutParams.width;
                itemView.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams picViewParams = picView.getLayoutParams();
                picViewParams.width = outside;
                picViewParams.height = outside;
                picView.setLayoutParams(picViewParams);
                ViewGroup.LayoutParams deleteViewParams = deleteView.getLayoutParams();
                deleteViewParams.width = deleteViewParams.height = padding * 2;
                deleteView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
                deleteView.setLayoutParams(deleteViewParams);
            } else {
                layoutParams.width = padding / 2 + outside;
                layoutParams.height = layoutParams.width;
                itemView.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams picViewParams = picView.getLayoutParams();
                picViewParams.width = outside;
                picViewParams.height = outside;
                picView.setLayoutParams(picViewParams);
                ViewGroup.LayoutParams deleteViewParams = deleteView.getLayoutParams();
                deleteViewParams.width = deleteViewParams.height = padding;
                deleteView.setLayoutParams(deleteViewParams);
            }
            // A positive value is taken as a configured drawable id. Otherwise the module's
            // default delete icon is used.
            if (style.getDeleteIconRes() > 0) {
                deleteView.setImageResource(style.getDeleteIconRes());
            } else {
                deleteView.setImageResource(R.drawable.ic_choose_pic_delete);
            }
        }
    }

    /**
     * Holder for the add tile. It uses the same size rule as the picture tile, so both line up in
     * the grid, but it has no delete icon.
     */
    static final class AddPicViewHolder extends RecyclerView.ViewHolder {

        public ImageView addPicView;

        public AddPicViewHolder(View itemView, ChoosePicConfig style) {
            super(itemView);
            addPicView = (ImageView) itemView.findViewById(R.id.selected_pic_add);
            int outside = style.getItemSize();
            int padding = style.getPadding();
            boolean isInside = padding < outside / 4;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (isInside) {
                layoutParams.width = outside + padding;
                layoutParams.height = layoutParams.width;
                itemView.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams addViewLayoutParams = addPicView.getLayoutParams();
                addViewLayoutParams.width = outside;
                addViewLayoutParams.height = outside;
                addPicView.setLayoutParams(addViewLayoutParams);
            } else {
                layoutParams.width = padding / 2 + outside;
                layoutParams.height = layoutParams.width;
                itemView.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams addViewLayoutParams = addPicView.getLayoutParams();
                addViewLayoutParams.width = outside;
                addViewLayoutParams.height = outside;
                addPicView.setLayoutParams(addViewLayoutParams);
            }
            if (style.getAddIconRes() > 0) {
                addPicView.setImageResource(style.getAddIconRes());
            } else {
                addPicView.setImageResource(R.drawable.ic_choose_pic_default_add);
            }
        }
    }

    /**
     * A non-empty local path wins over the URL and is turned into a file URI. If both are empty,
     * no image is set and the view keeps what it showed before.
     */
    private void loadPicture(SimpleDraweeView simpleDraweeView, ChoosePicBean item) {
        Uri uri = null;
        if (!TextUtils.isEmpty(item.getPicPath())) {
            uri = Uri.fromFile(new File(item.getPicPath()));
        } else if (!TextUtils.isEmpty(item.getPicUrl())) {
            uri = Uri.parse(item.getPicUrl());
        }
        if (uri != null) {
            simpleDraweeView.setImageURI(uri);
        }
    }

    /**
     * Returns the adapter's own list, not a copy, and it is the only way shown to change the
     * pictures. The caller must notify the adapter after editing it.
     */
    public ArrayList<ChoosePicBean> getPicList() {
        return picList;
    }

    /**
     * onAddClick comes from the add tile. onPicClick and onDeleteClick receive the item and the
     * position it was bound at.
     */
    public interface OnChoosePicGroupListener {

        void onAddClick();

        void onPicClick(ChoosePicBean item, int position);

        void onDeleteClick(ChoosePicBean item, int position);
    }
}
