/*
 * Binds a device row for each HomeItemUIBean, showing room name, icon, online and BLE status, an
 * inline switch and an expandable strip of sub-function chips. onCreateViewHolder inflates the row
 * and wires the card, switch and function label to one click listener. It sends chip taps to
 * presenter.onClientDpClick. onBindViewHolder hands the bean to FewDevViewHolder.bindItem and sets
 * the row's top margin. bindItem tags the clickable views with the bean, fills the static info and
 * lets refreshState set the interactive controls. It then anchors the text column to whichever
 * right-hand view stayed visible.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.device.list.R;
import com.tuya.smart.homepage.device.list.base.adapter.BaseFuncFlowAdapter;
import com.tuya.smart.homepage.device.list.widget.SensorStatusView;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.ClientDpUiBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;
import com.tuya.smart.uispecs.component.FlowLayout;

import java.util.List;

public class ClassicFewDevItemDelegate extends HomeItemDelegate {

    /**
     * Shared by every holder this delegate creates, it only holds the layout params of the row
     * most recently created or bound, and onBindViewHolder reassigns it before writing to it.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;
    private static final int largeOffset = AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20);
    /**
     * Used as the right margin of the text column in all three anchoring branches of bindItem.
     */
    private static final int smallOffset = AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);

    /**
     * One listener serves three views, and each reads back the bean that setViewTags stored on the
     * view, so the bean always matches the row currently shown, even after recycling. The card
     * opens the item, the function label toggles the sub-item strip, and the switch icon calls
     * onHomeItemEdit.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            HomeItemUIBean bean = (HomeItemUIBean) v.getTag();
            if(v.getId()== R.id.cv_dev_item){
                presenter.onHomeItemClick(bean);
            }else if(v.getId()==R.id.tv_dev_func){
                presenter.onHomeItemSubToggle(bean);
            }else if(v.getId()==R.id.iv_dev_switch){
                presenter.onHomeItemEdit(bean);
            }
        }
    };

    public ClassicFewDevItemDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(List<IHomeUIItem> objectList, int position) {
        // Claims any position holding a HomeItemUIBean, with no further check on the item.
        return objectList.get(position) instanceof HomeItemUIBean;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepage_classic_item_dev_few_na, parent, false);
        FewDevViewHolder viewHolder = new FewDevViewHolder(view, inflater);
        // Listeners are attached once per inflated view rather than on each bind, so recycling a
        // holder never stacks duplicate listeners.
        ViewClickUtils.bindClick(viewHolder.cardView, itemClickListener);
        ViewClickUtils.bindClick(viewHolder.switchView, itemClickListener);
        ViewClickUtils.bindClick(viewHolder.funcView, itemClickListener);
        // Chip taps do not go through the view tags: the adapter hands the tapped ClientDpUiBean
        // straight to the presenter.
        viewHolder.funcAdapter.setOnDpClickViewListener(new BaseFuncFlowAdapter.OnDpClickViewListener() {
            @Override
            public void onDpClick(ClientDpUiBean clientDpUiBean) {
                presenter.onClientDpClick(clientDpUiBean);
            }
        });
        view.setOnLongClickListener(longClickListener);
        itemLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(List<IHomeUIItem> objectList, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        FewDevViewHolder viewHolder = (FewDevViewHolder) holder;
        viewHolder.bindItem((HomeItemUIBean) objectList.get(position));
        itemLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The first row gets a dp_10 top margin and every later row dp_5. This is recomputed on
        // each bind because a recycled view can move between position 0 and other positions.
        if(position == 0){
            itemLayoutParams.topMargin =  AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);

        }else {
            itemLayoutParams.topMargin =  AppContextProvider.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_5);
        }
    }

    @Override
    public void clear() {

    }

    static
    final class FewDevViewHolder extends HomeItemViewHolder {

        private TextView nameView;
        private TextView roomView;
        private TextView funcView;
        private SimpleDraweeView iconView;
        private ImageView switchView;
        private LinearLayout composeLayout;
        private CardView cardView;
        private ConstraintLayout itemLayout;
        private FlowLayout funcFlowLayout;
        private BaseFuncFlowAdapter funcAdapter;
        private SensorStatusView sensorStatusView;
        private ImageView bleStatusView;

        private FewDevViewHolder(View view, LayoutInflater inflater) {
            super(view);
            nameView = view.findViewById(R.id.tv_dev_name);
            roomView = view.findViewById(R.id.tv_dev_room);
            funcView = view.findViewById(R.id.tv_dev_func);
            iconView = view.findViewById(R.id.iv_dev_icon);
            switchView = view.findViewById(R.id.iv_dev_switch);
            sensorStatusView = view.findViewById(R.id.sensor_dev_status);
            composeLayout = view.findViewById(R.id.ll_dev_compose);
            cardView = view.findViewById(R.id.cv_dev_item);
            itemLayout = view.findViewById(R.id.cl_item);
            funcFlowLayout = view.findViewById(R.id.fl_dev_func);
            bleStatusView = view.findViewById(R.id.iv_ble_online_status);
            // The chip adapter is created and attached once per holder, and updateState only swaps
            // its data on each bind.
            funcAdapter = new BaseFuncFlowAdapter(inflater);
            funcFlowLayout.setAdapter(funcAdapter);

        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either hides the room label
         * instead of leaving a blank line.
         */
        private void bindRoomName(HomeItemUIBean bean) {
            if (TextUtils.isEmpty(bean.getRoomBelong())) {
                ViewClickUtils.hide(roomView);
            } else {
                ViewClickUtils.show(roomView);
                roomView.setText(bean.getRoomBelong());
            }
        }

        private void bindBasicInfo(HomeItemUIBean bean) {
            // A null URL falls back to the bundled default icon; any non-null string, empty
            // included, goes to setImageURI.
            if (bean.getIconUrl() != null) {
                iconView.setImageURI(bean.getIconUrl());
            } else {
                iconView.setImageResource(R.drawable.homepage_dev_default_icon);
            }
            nameView.setText(bean.getTitle());
            // Group items get a marker drawable at the end of the name. A 0 clears it, so a
            // recycled row never keeps a previous marker.
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bean.isGroup() ? R.drawable.homepage_white_item_group : 0, 0);
            // A BLE-offline device is reported to the sensor view as offline whatever isOnline()
            // says; every other BLE status defers to isOnline().
            boolean isOnline = bean.getBleOnlineStatus() == BleOnlineStatus.BLE_OFFLINE ? false : bean.isOnline();
            sensorStatusView.setStatus(bean.getMonitorUIBean(), bean.getSensorUIBeanList(), bean.getSwitchStatus(), isOnline, bean.isUpdating());
            // A visible sensor view is sized to a quarter of the screen width minus dp_20. For
            // example, with a 1080 px screen and dp_20 at 60 px, (1080 - 60) / 4 = 255 px.
            if (sensorStatusView.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams sensorParams = (ConstraintLayout.LayoutParams) sensorStatusView.getLayoutParams();
                sensorParams.width = (DensityUtils.getScreenWidth(sensorStatusView.getContext()) - sensorStatusView.getResources().getDimensionPixelOffset(R.dimen.dp_20)) / 4;
                sensorStatusView.setLayoutParams(sensorParams);
            }
            // INVISIBLE removes the BLE badge entirely. BLE_ONLINE shows the online icon, and any
            // other status, BLE_OFFLINE included, shows the offline icon.
            if(bean.getBleOnlineStatus() == BleOnlineStatus.INVISIBLE){
                bleStatusView.setVisibility(View.GONE);
            }else{
                bleStatusView.setVisibility(View.VISIBLE);
                if(bean.getBleOnlineStatus() == BleOnlineStatus.BLE_ONLINE){
                    bleStatusView.setImageResource(R.drawable.homepage_base_ble_online);
                }else{
                    bleStatusView.setImageResource(R.drawable.homepage_base_ble_offline);
                }
            }

            Context context = cardView.getContext();
            // The card shadow is reapplied on every bind from fixed colour and dimension
            // resources, independent of the bean.
            ShadowHelper.setShadow(cardView, ColorUtils.getColor(context,R.color.white),context.getResources().getDimensionPixelOffset(R.dimen.dp_8),ColorUtils.getColor(context,R.color.dev_card_shadow),context.getResources().getDimensionPixelOffset(R.dimen.dp_4),context.getResources().getDimensionPixelOffset(R.dimen.dp_0),context.getResources().getDimensionPixelOffset(R.dimen.dp_1));
        }

        @Override
        public void updateState(HomeItemUIBean bean) {
            // Restores full opacity after the 0.5 alpha that resetState applies, so a recycled row
            // that was dimmed becomes opaque again.
            cardView.setAlpha(1.0f);
            itemLayout.setBackgroundResource(0);
            // Sub-items appear only when the bean has them and the device is not BLE-offline. The
            // label text is always the same string, so expansion shows only through the chip
            // strip's visibility and the expand or collapse drawable.
            if (bean.hasSubItems() && (bean.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE)) {
                ViewClickUtils.show(funcView);
                ViewClickUtils.show(funcFlowLayout);
                funcView.setText(R.string.device_functions_off);
                funcAdapter.setData(bean.getDeviceUiBeanList());
                funcFlowLayout.setVisibility(bean.isShowAllSubItems() ? View.VISIBLE : View.GONE);
                funcView.setCompoundDrawablesWithIntrinsicBounds(0, 0, bean.isShowAllSubItems() ? R.drawable.homepage_classic_flew_item_quick_expand : R.drawable.homepage_classic_flew_item_quick_collapse, 0);
            } else {
                ViewClickUtils.hide(funcFlowLayout);
                ViewClickUtils.hide(funcView);
            }
            // The switch shows when SwitchUtils allows it and BLE is not offline. A switch status
            // of 1 picks the on image, and any other value picks the off image.
            if (SwitchUtils.isSwitchable(bean) && bean.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE) {
                ViewClickUtils.show(switchView);
                switchView.setImageResource(bean.getSwitchStatus() == 1 ? R.drawable.homepage_classic_flew_item_on : R.drawable.homepage_classic_flew_item_off);
            } else {
                ViewClickUtils.hide(switchView);
            }
        }

        @Override
        public void resetState() {
            // Dims the card to half opacity and hides every interactive control, leaving only the
            // card click and the long press.
            cardView.setAlpha(0.5f);
            itemLayout.setBackgroundResource(0);
            ViewClickUtils.hide(funcFlowLayout);
            ViewClickUtils.hide(funcView);
            ViewClickUtils.hide(switchView);
        }

        /**
         * These three views are exactly the ones bound to itemClickListener, which casts the tag
         * back to HomeItemUIBean.
         */
        private void setViewTags(HomeItemUIBean item) {
            cardView.setTag(item);
            funcView.setTag(item);
            switchView.setTag(item);
        }

        /**
         * Order matters: the anchoring below reads the switch and sensor visibility, which
         * bindBasicInfo and refreshState must set first.
         */
        public void bindItem(HomeItemUIBean item) {
            setViewTags(item);
            bindRoomName(item);
            bindBasicInfo(item);
            refreshState(item);
            // Both anchors are cleared first because the holder is recycled, so an old rightToLeft
            // cannot sit beside a new rightToRight. The priority is the switch, then the sensor
            // view, then the parent's right edge.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) composeLayout.getLayoutParams();
            layoutParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            if (switchView.getVisibility() == View.VISIBLE) {
                layoutParams.rightToLeft = R.id.iv_dev_switch;
                layoutParams.rightMargin = smallOffset;
            } else if (sensorStatusView.getVisibility() == View.VISIBLE) {
                layoutParams.rightToLeft = R.id.sensor_dev_status;
                layoutParams.rightMargin = smallOffset;
            } else {
                layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.rightMargin = smallOffset;
            }
            composeLayout.setLayoutParams(layoutParams);
        }
    }
}
