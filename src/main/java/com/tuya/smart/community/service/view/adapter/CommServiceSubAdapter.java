/*
 * Grid adapter for one service type: each cell shows a service's name, a hot badge and an icon
 * loaded through Fresco. Cells are bound from the list given to setServiceList, which replaces the
 * data and redraws all cells. Taps go through ViewClickUtils' safe click listener and are reported
 * to ViewTrackerAgent. They are then passed to the ItermClickListener that the outer adapter sets.
 */
package com.tuya.smart.community.service.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;
import com.tuya.smart.community.service.view.R;

import java.util.List;

import unnamed.ViewClickUtils;

public class CommServiceSubAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference; null shows no cells.
     */
    private List<CommHomeServiceListBean> serviceList;
    private ItermClickListener itemClickListener;

    public CommServiceSubAdapter(Context context) {
        this.context = context;
    }

    public void setServiceList(List<CommHomeServiceListBean> serviceList) {
        this.serviceList = serviceList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.community_service_layout_recycletab, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    public void bindItemViewHolder(ItemViewHolder itemHolder, int position) {
        itemHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return null == serviceList ? 0 : serviceList.size();
    }

    public void setItemClickListener(ItermClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class ItemViewHolder
            extends RecyclerView.ViewHolder {

        public TextView itemText;
        public ImageView hotIcon;
        public SimpleDraweeView itemImage;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemText = itemView.findViewById(R.id.item_tv);
            hotIcon = itemView.findViewById(R.id.iv_item_hot);
            itemImage = itemView.findViewById(R.id.item_img);
        }

        public void bind(final int position) {

            // A blank name hides the text view with GONE instead of showing empty text.
            if (TextUtils.isEmpty(serviceList.get(position).getServiceName())) {
                itemText.setVisibility(View.GONE);
            } else {
                itemText.setVisibility(View.VISIBLE);
                itemText.setText(serviceList.get(position).getServiceName());
            }
            // The click listener is built again on each bind with the current position.
            ViewClickUtils.setSafeClickListener(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (null != itemClickListener) {
                        // The bean is read from serviceList at click time, not captured at bind,
                        // so a list swapped since the bind yields whichever bean is now at that
                        // position.
                        itemClickListener.onItemClick(serviceList.get(position));
                    }
                }
            });

            // INVISIBLE rather than GONE keeps the badge's space reserved in cells without a hot
            // badge.
            hotIcon.setVisibility(serviceList.get(position).isHot() ? View.VISIBLE : View.INVISIBLE);

            // With an icon address, a Fresco controller loads it and plays animated images
            // automatically.
            if (!TextUtils.isEmpty(serviceList.get(position).getServiceIcon())) {
                Uri imgeUri = Uri.parse(serviceList.get(position).getServiceIcon());
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(imgeUri).setAutoPlayAnimations(true).build();
                itemImage.setController(controller);
            } else {
                // Without an icon address the view is still given a new URI, so a recycled holder
                // does not keep the controller of an earlier row's icon.
                itemImage.setImageURI(Uri.parse(""));
            }
        }
    }

    /**
     * Package-private, so only code in this package, such as CommServiceAdapter, can implement it.
     */
    interface ItermClickListener {
        void onItemClick(CommHomeServiceListBean itemBean);
    }

}
