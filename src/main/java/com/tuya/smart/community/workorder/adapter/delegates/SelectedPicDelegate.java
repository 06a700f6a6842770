/*
 * Renders the picture entries of a selected-photo list as one AdapterDelegate over a
 * List<SelectedPic>. It claims every position whose item is not the add icon, so add-icon items
 * must be handled by another delegate. Each row shows its picture from a local file path if one is
 * set, otherwise from a URL. Picture taps and delete taps are reported by position to an optional
 * OnItemClickListener. setShowDelete switches the delete button for rows bound after the call, and
 * hiding the button also clears the picture's margins.
 */
package com.tuya.smart.community.workorder.adapter.delegates;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.work_order.R;
import com.tuya.smart.community.workorder.bean.SelectedPic;

import java.io.File;
import java.util.List;

import unnamed.AdapterDelegate;

/**
 * 照片委托，
 *
 */
public class SelectedPicDelegate extends AdapterDelegate<List<SelectedPic>>{
    private Context context;
    private boolean showDelete;
    private OnItemClickListener listener;

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<SelectedPic> items, int position) {
        return isPicItem(items, position);
    }

    /**
     * An item whose isAddIcon() is true returns false here. Being protected, this check can be
     * overridden by a subclass.
     */
    protected boolean isPicItem(@NonNull List<SelectedPic>items, int position) {
        return !(items.get(position)).isAddIcon();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The context is taken from the parent each time a holder is created; it is not used
        // anywhere else in this class.
        context = parent.getContext();
        // The layout is inflated with a null root, so layout_ attributes on the item's root
        // element are not applied at inflation time.
        return new SelectedPicDelegate.PicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_selected_pic, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<SelectedPic> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        bindViewHolder(items, position, holder, payloads);
    }

    /**
     * The position is the index at bind time. Both click callbacks check the listener when tapped,
     * so taps are dropped while no listener is set.
     */
    protected void bindViewHolder(@NonNull List<SelectedPic> items,final int position, @NonNull final RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        PicViewHolder viewHolder = (PicViewHolder) holder;
        viewHolder.bind(items.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onPicClick(position);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        // The delete state is applied on every bind, so a change to showDelete reaches each row
        // only when that row is rebound.
        viewHolder.setDeleteVisible(showDelete);
    }


    static final class PicViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView picView;
        private ImageView deleteView;
        public PicViewHolder(View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.selected_pic);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }

        public void bind(SelectedPic pic, View.OnClickListener picClickListener, View.OnClickListener delteClicklistener) {
            Uri uri = null;
            // The local path wins over the URL; for example, a pic with both a path and a URL
            // shows the file. If neither is set, uri stays null and the view's current image is
            // left unchanged.
            if (!TextUtils.isEmpty(pic.getPicPath())) {
                uri = Uri.fromFile(new File(pic.getPicPath()));
            } else if (!TextUtils.isEmpty(pic.getPicUrl())) {
                uri = Uri.parse(pic.getPicUrl());
            }
            if (uri != null)
                picView.setImageURI(uri);
            picView.setOnClickListener(picClickListener);
            deleteView.setOnClickListener(delteClicklistener);
        }

        public void setDeleteVisible(boolean show) {
            deleteView.setVisibility(show? View.VISIBLE: View.GONE);
            // The cast requires the picture view's parent to be a LinearLayout. Margins are
            // changed only when the delete button is hidden.
            if (!show) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picView.getLayoutParams();
                params.setMargins(0,0,0, 0);
            }
        }
    }

    public interface  OnItemClickListener {
        void onPicClick(int position);

        void onDeleteClick(int position);
    }
}
