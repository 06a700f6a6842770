/*
 * Shows community home service entries in a RecyclerView, one menu-item cell per entry, and
 * reports taps on real entries to a registered listener. The caller replaces the whole list with
 * setServiceList, which redraws every cell; a null list shows zero cells. Each bind gives the view
 * holder a new click listener. That listener tracks the tap, looks up the entry at the bound
 * position, and calls the listener unless the entry is a placeholder. Placeholder entries show a
 * placeholder layout in the same cell instead of the icon, name and hot badge.
 */
package com.tuya.smart.community.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.home.R;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceListBean;

import java.util.List;

import unnamed.ViewClickUtils;

public class CommunityHomeServiceAdapter extends RecyclerView.Adapter {


    /**
     * Holds the list passed in by reference without copying it. It stays null until setServiceList
     * runs.
     */
    private List<CommHomeServiceListBean> serviceList;

    private Context context;

    /**
     * Optional. It is read when a tap happens, so it can be set after items have been bound.
     */
    private OnServiceItemClickListener clickListener;

    public CommunityHomeServiceAdapter(Context context) {
        this.context = context;
    }

    public void setServiceList(List<CommHomeServiceListBean> data) {
        this.serviceList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same holder type, which is why
        // onBindViewHolder casts without checking.
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindServiceItem((ServiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return serviceList == null ? 0 : serviceList.size();
    }

    public ServiceViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_comm_home_center_menu_item, parent, false));
    }

    public void bindServiceItem(ServiceViewHolder holder, int position) {
        // The click listener keeps the position from bind time. When tapped, it reads the entry
        // from the current serviceList, not the bean passed in here.
        holder.bind(context, serviceList.get(position), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (clickListener != null) {
                    // Placeholder items still get tracked but never reach the callback. The
                    // placeholder branch in bind also sets this listener on a recycled view.
                    if (!serviceList.get(position).getIsPlaceHolder()) {
                        clickListener.onServiceItemClick(serviceList.get(position));
                    }
                }
            }

        });
    }

    public void setOnServiceItemClickListener(OnServiceItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnServiceItemClickListener {
        void onServiceItemClick(CommHomeServiceListBean listBean);
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iconView;
        private TextView nameView;
        private ImageView hotView;
        private ConstraintLayout contentLayout;
        private LinearLayout placeHolderLayout;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_menu_item_icon);
            nameView = itemView.findViewById(R.id.iv_menu_item_name);
            hotView = itemView.findViewById(R.id.iv_menu_item_hot);
            contentLayout = itemView.findViewById(R.id.cl_content);
            placeHolderLayout = itemView.findViewById(R.id.ll_place_holder);
        }

        /**
         * Both layouts get their visibility set on every bind. Holders are recycled, so a cell
         * last used for a placeholder would otherwise keep its content hidden.
         */
        public void bind(Context context, CommHomeServiceListBean bean, View.OnClickListener listener) {
            // 根据PlaceHolder判断是否显示占位符号
            if (bean.getIsPlaceHolder()) {
                contentLayout.setVisibility(View.GONE);
                placeHolderLayout.setVisibility(View.VISIBLE);
                itemView.setOnClickListener(listener);
                ViewClickUtils.setClickListener(itemView, listener);
            } else {
                contentLayout.setVisibility(View.VISIBLE);
                placeHolderLayout.setVisibility(View.GONE);
                // A non-empty icon URL gets a Fresco controller with auto-play, so animated icons
                // start on their own. With no icon, an empty Uri is set instead of leaving the
                // recycled cell's previous image in place.
                if(!TextUtils.isEmpty(bean.getServiceIcon())){
                    Uri uri = Uri.parse(bean.getServiceIcon());
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true)
                            .build();
                    iconView.setController(controller);
                } else {
                    iconView.setImageURI(Uri.parse(""));
                }

                // 根据isHot决定是否显示hotView
                if (bean.isHot()) {
                    hotView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE is used rather than GONE, so the badge keeps its space in the
                    // layout when an entry is not hot.
                    hotView.setVisibility(View.INVISIBLE);
                }
                nameView.setText(bean.getServiceName());
                itemView.setOnClickListener(listener);
                ViewClickUtils.setClickListener(itemView, listener);
            }
        }
    }
}
