/*
 * Lists single devices for a defence zone, each row with an icon, a name and an animated checkbox
 * that mirrors the item's isSelected flag. setItems keeps the caller's list and redraws. A toggle
 * from the row or the checkbox writes isSelected straight into that same list and posts the
 * changed item on the SDK event bus, so both getItems callers and event subscribers see the
 * selection. Items flagged chosen get different text and background colors and refuse toggling
 * with a toast.
 */
package com.tuya.smart.community.house.security.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.view.R;
import com.tuya.smart.community.house.security.view.widget.CommunityCheckBoxWithAnim;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

import unnamed.ToastUtils;
import unnamed.ViewClickUtils;

/**
 * Describe: 展示以单品为单位的设备被选中的情况adapter
 */
public class HouseSecurityDefenceDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    private Context context;

    /**
     * Held by reference, not copied. It stays null until setItems is called, and then getItemCount
     * reports zero.
     */
    List<HouseSecurityDefenceDeviceItemBean> items;

    private OnItemClickListener itemClickListener;

    public HouseSecurityDefenceDeviceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItems(List<HouseSecurityDefenceDeviceItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(inflater.inflate(R.layout.community_security_item_defence_device, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position is captured at bind time, so the listener reports that index until the row is
        // bound again.
        final HouseSecurityDefenceDeviceItemBean item = items.get(position);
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


    /**
     * Returns the very list passed to setItems, so callers read the isSelected values as
     * toggleSelection left them.
     */
    public List<HouseSecurityDefenceDeviceItemBean> getItems() {
        return items;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;
        private TextView titleView;
        private CommunityCheckBoxWithAnim checkBox;
        private CardView cardView;
        private RelativeLayout itemLayout;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.iv_tag);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            checkBox = (CommunityCheckBoxWithAnim) itemView.findViewById(R.id.checkbox_device);
            cardView = (CardView) itemView.findViewById(R.id.cv_item);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }

        public void bind(final HouseSecurityDefenceDeviceItemBean bean, View.OnClickListener listener) {
            // A null name becomes an empty string, so a recycled row does not keep the previous
            // title.
            titleView.setText(bean.deviceName == null ? "" : bean.deviceName);
            ViewClickUtils.setClickListener(itemView, listener);
            // A non-empty icon loads through a Fresco controller that plays animated images. An
            // empty icon sets an empty URI, so a recycled row does not show the previous device's
            // image.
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
            checkBox.setChecked(bean.isSelected);
            // Text and background colors depend on chosen, not on isSelected.
            titleView.setTextColor(context.getResources().getColor(bean.chosen ? R.color.gary_77000000 : R.color.black));
            itemLayout.setBackgroundColor(context.getResources().getColor(bean.chosen ? R.color.white_66ffffff : R.color.white));
            // The row and the checkbox both route to toggleSelection through the throttled
            // listener with an interval of 500, so a tap on either one does the same thing.
            ViewClickUtils.setThrottledClickListener(itemView, 500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleSelection(bean);
                }
            });
            ViewClickUtils.setThrottledClickListener(checkBox, 500, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleSelection(bean);
                }
            });

        }

        /**
         * The direction comes from the checkbox state, which bind set from isSelected. A checked
         * row is unchecked without animation and gets isSelected false. An unchecked row is
         * checked with animation and gets isSelected true. The changed bean itself is the posted
         * event.
         */
        private void toggleSelection(HouseSecurityDefenceDeviceItemBean bean) {
            if (!bean.chosen) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    bean.isSelected = false;
                } else {
                    checkBox.setCheckedWithAnim(true, true);
                    bean.isSelected = true;
                }
                TuyaSdk.getEventBus().post(bean);
            } else {
                // A chosen item only shows the toast. Neither the checkbox nor isSelected changes,
                // and no event is posted.
                ToastUtils.showToast(context, context.getResources().getString(R.string.ty_community_security_can_not_select_device));
            }
        }
    }
}
