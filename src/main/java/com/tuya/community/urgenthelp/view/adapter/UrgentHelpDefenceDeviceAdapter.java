/*
 * Lists defence devices, each with a checkbox, so the user can select devices; rows whose chosen
 * flag is set are shown as disabled. setDevices keeps the caller's list and getDevices returns
 * that same list, so the caller can read back isSelected flags changed by taps. Each bind resets
 * the name, icon, checkbox, tip and colours from the bean, then installs tap handlers on the row
 * and on the checkbox that toggle the selection. A toggle also posts the changed bean on the Tuya
 * SDK event bus.
 */
package com.tuya.community.urgenthelp.view.adapter;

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
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.view.R;
import com.tuya.community.urgenthelp.view.widget.CommunityCheckBoxWithAnim;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.List;

import unnamed.ViewClickUtils;

public class UrgentHelpDefenceDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference. Toggles write isSelected straight into these beans.
     */
    List<UrgentHelpDeviceBean> devices;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public UrgentHelpDefenceDeviceAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setDevices(List<UrgentHelpDeviceBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new DefenceDeviceViewHolder(inflater.inflate(R.layout.community_urgent_help_defence_device, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UrgentHelpDeviceBean device = devices.get(position);
        DefenceDeviceViewHolder deviceViewHolder = (DefenceDeviceViewHolder) holder;
        deviceViewHolder.bind(context, device, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    public List<UrgentHelpDeviceBean> getDevices() {
        return devices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDevices is called.
        return devices != null ? devices.size() : 0;
    }

    class DefenceDeviceViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView, tipView;
        private SimpleDraweeView iconView;
        private CommunityCheckBoxWithAnim checkBox;
        private CardView cardView;
        private RelativeLayout rootLayout;

        public DefenceDeviceViewHolder(View itemView) {
            super(itemView);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.iv_tag);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            tipView = (TextView) itemView.findViewById(R.id.tv_tip);
            checkBox = (CommunityCheckBoxWithAnim) itemView.findViewById(R.id.checkbox_device);
            cardView = (CardView) itemView.findViewById(R.id.cv_item);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }

        public void bind(Context context, final UrgentHelpDeviceBean device, final View.OnClickListener listener) {
            // A null name shows as blank text rather than the previous device's name.
            titleView.setText(device.deviceName == null ? "" : device.deviceName);
            ViewClickUtils.setOnClick(itemView, listener);
            // Icons load through a Fresco controller that plays animations automatically. Without
            // an icon, the view is given an empty URI in place of the recycled row's image.
            if (!TextUtils.isEmpty(device.deviceIcon)) {
                Uri uri = Uri.parse(device.deviceIcon);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .setAutoPlayAnimations(true)
                        .build();
                iconView.setController(controller);
            } else {
                iconView.setImageURI(Uri.parse(""));
            }

            // The checkbox state is restored from isSelected on every bind, because holders are
            // recycled across devices. Without this, a reused row would keep another device's
            // tick.
            if (device.isSelected) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // Chosen rows show the tip, a greyed title and the forbid background. Other rows get
            // the normal title colour and a white background, which also resets recycled rows.
            if (device.chosen) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
            titleView.setTextColor(context.getResources().getColor(device.chosen ? R.color.ty_theme_color_b1_n3 : R.color.ty_theme_color_b1_n1));
            rootLayout.setBackgroundColor(context.getResources().getColor(device.chosen ? R.color.bg_urgent_help_forbid : R.color.white));
            // Both the row and the checkbox route to toggleSelection, so a tap on either one flips
            // the same bean.
            ViewClickUtils.setOnClick(itemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleSelection(device);
                }
            });
            ViewClickUtils.setOnClick(checkBox, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    toggleSelection(device);
                }
            });
        }

        /**
         * Does nothing for chosen devices. Otherwise the checkbox and isSelected flip together: an
         * unchecked row with isSelected false becomes checked with true, and a checked row goes
         * back. The bean itself is posted, so subscribers see the new isSelected value.
         */
        private void toggleSelection(UrgentHelpDeviceBean device) {
            if (!device.chosen) {
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    device.isSelected = false;
                } else {
                    checkBox.setChecked(true, true);
                    device.isSelected = true;
                }
                TuyaSdk.getEventBus().post(device);
            }
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
