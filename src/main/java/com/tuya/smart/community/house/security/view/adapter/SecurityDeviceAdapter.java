/*
 * Lists security devices, each row showing an icon and a name, and reports row taps by position to
 * an optional OnItemClickListener. setItems and setDeviceList both keep the given list and redraw
 * every row.
 */
package com.tuya.smart.community.house.security.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.view.R;

import java.util.List;

import unnamed.ViewClickUtils;

public class SecurityDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    private Context context;

    /**
     * Held by reference. It is null until set, and getItemCount then returns zero.
     */
    List<CommunitySecurityDeviceBean> items;

    private SecurityDeviceAdapter.OnItemClickListener itemClickListener;

    public SecurityDeviceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** The zone detail screen's name for {@link #setItems}. */
    public void setDeviceList(List<CommunitySecurityDeviceBean> items) {
        setItems(items);
    }

    public void setItems(List<CommunitySecurityDeviceBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(inflater.inflate(R.layout.community_security_item_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position is captured when the row is bound, so the click reports the index the row had
        // at that bind.
        final CommunitySecurityDeviceBean item = items.get(position);
        ((DeviceViewHolder) holder).bind(item, new View.OnClickListener() {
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
        return items != null ? items.size() : 0;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;
        private TextView titleView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_tag);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bind(final CommunitySecurityDeviceBean bean, View.OnClickListener listener) {
            // A null name becomes an empty string so a recycled row loses the old title.
            titleView.setText(bean.deviceName == null ? "" : bean.deviceName);
            // A non-empty icon loads through a Fresco controller with animation autoplay.
            // Otherwise an empty URI replaces any image left from a recycled row.
            if (!TextUtils.isEmpty(bean.displayIcon)) {
                Uri uri = Uri.parse(bean.displayIcon);
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                imageView.setController(draweeController);
            } else {
                imageView.setImageURI(Uri.parse(""));
            }
            // The listener is set again on every bind, so a recycled row reports its new position.
            ViewClickUtils.setClickListener(itemView, listener);
        }
    }
}
