/*
 * Binds a compact card for each HomeItemUIBean, showing icon, name, room, BLE badge, sensor status
 * and optional function and switch icons. onCreateViewHolder wires the card, function icon and
 * switch to one click listener and the whole row to the inherited long-click listener.
 * onBindViewHolder passes the bean to MultiDevViewHolder.bindItem. bindItem tags the views, fills
 * the static info and lets refreshState decide the interactive icons. It then sets the name's top
 * padding from the resulting visibility.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.device.list.R;
import com.tuya.smart.homepage.device.list.widget.SensorStatusView;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public class ClassicMultiDevItemDelegate extends HomeItemDelegate {

    /**
     * Reads the bean from the tag set in setViewTags. Every branch checks presenter first, so taps
     * that arrive before a presenter is attached do nothing. The function icon forwards the bean's
     * whole device UI bean list rather than the bean itself.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            HomeItemUIBean bean = (HomeItemUIBean) v.getTag();
            if (v.getId() == R.id.cv_multi_item) {
                if (presenter!=null){
                    presenter.onHomeItemClick(bean);
                }
            } else if (v.getId() == R.id.iv_func_icon) {
                if (presenter!=null){
                    presenter.onClientDpListClick(bean.getDeviceUiBeanList());
                }
            } else if (v.getId() == R.id.iv_dev_switch) {
                if (presenter!=null){
                    presenter.onHomeItemEdit(bean);
                }
            }
        }
    };

    public ClassicMultiDevItemDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(List<IHomeUIItem> objectList, int position) {
        return objectList.get(position) instanceof HomeItemUIBean;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepage_classic_item_dev_mult, parent, false);
        MultiDevViewHolder viewHolder = new MultiDevViewHolder(view);
        ViewClickUtils.bindClick(viewHolder.cardView, itemClickListener);
        ViewClickUtils.bindClick(viewHolder.funcIconView, itemClickListener);
        ViewClickUtils.bindClick(viewHolder.switchView, itemClickListener);
        view.setOnLongClickListener(longClickListener);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(List<IHomeUIItem> objectList, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        MultiDevViewHolder viewHolder = (MultiDevViewHolder) holder;
        viewHolder.bindItem(((HomeItemUIBean) objectList.get(position)));
    }

    static
    final class MultiDevViewHolder extends HomeItemViewHolder {

        private TextView nameView;
        private ImageView funcIconView;
        private ImageView switchView;
        private ImageView iconView;
        private TextView roomView;
        private CardView cardView;
        private SensorStatusView sensorStatusView;
        private final View contentView;
        private ImageView bleStatusView;
        /**
         * Both widths are static and computed once, when the holder class is initialised, from the
         * screen width at that moment.
         */
        private static int itemWidth;
        private static int nameMaxOffset;

        static {
            Resources resources = AppContextProvider.getContext().getResources();
            // Example: on a 1080 px screen with dp_30 at 90 px and dp_4 at 12 px, (1080 - 90 - 12)
            // / 2 = 489 px.
            itemWidth = (DensityUtils.getScreenWidth(AppContextProvider.getContext()) - resources.getDimensionPixelOffset(R.dimen.dp_30) - resources.getDimensionPixelOffset(R.dimen.dp_4)) / 2;
            nameMaxOffset = resources.getDimensionPixelOffset(R.dimen.dp_28);
        }

        private MultiDevViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.cl_item);
            nameView = view.findViewById(R.id.tv_dev_name);
            roomView = view.findViewById(R.id.tv_dev_room);
            iconView = view.findViewById(R.id.iv_dev_icon);
            funcIconView = view.findViewById(R.id.iv_func_icon);
            switchView = view.findViewById(R.id.iv_dev_switch);
            sensorStatusView = view.findViewById(R.id.sensor_dev_status);
            cardView = view.findViewById(R.id.cv_multi_item);
            bleStatusView = view.findViewById(R.id.iv_ble_online_status);
        }

        private void bindDeviceInfo(HomeItemUIBean bean) {
            Context context = cardView.getContext();
            // A null URL uses the default icon; otherwise the string is turned into a Uri with
            // Uri.parse before loading.
            if (bean.getIconUrl() == null) {
                iconView.setImageResource(R.drawable.homepage_dev_default_icon);
            } else {
                Uri uri = Uri.parse(bean.getIconUrl());
                iconView.setImageURI(uri);
            }
            nameView.setText(bean.getTitle());
            if (TextUtils.isEmpty(bean.getRoomBelong())) {
                ViewClickUtils.hide(roomView);
            } else {
                ViewClickUtils.show(roomView);
                roomView.setText(bean.getRoomBelong());
            }
            // Caps the name at itemWidth minus nameMaxOffset. With dp_28 at 84 px, that is 489 -
            // 84 = 405 px on the screen in the example above.
            nameView.setMaxWidth(itemWidth - nameMaxOffset);
            // Both branches set the drawables explicitly, so a recycled card drops any previous
            // group marker.
            if(bean.isGroup()){
                nameView.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.homepage_white_item_group,0);
            }else {
                nameView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0,0);
            }
            // A BLE-offline device is reported offline to the sensor view; every other BLE status
            // defers to isOnline().
            boolean isOnline = bean.getBleOnlineStatus() == BleOnlineStatus.BLE_OFFLINE ? false : bean.isOnline();
            sensorStatusView.setStatus(bean.getMonitorUIBean(), bean.getSensorUIBeanList(), bean.getSwitchStatus(), isOnline, bean.isUpdating());
            // INVISIBLE removes the badge. BLE_ONLINE shows the online icon, and every other
            // status shows the offline icon.
            if (bean.getBleOnlineStatus() == BleOnlineStatus.INVISIBLE) {
                bleStatusView.setVisibility(View.GONE);
            } else {
                bleStatusView.setVisibility(View.VISIBLE);
                if (bean.getBleOnlineStatus() == BleOnlineStatus.BLE_ONLINE) {
                    bleStatusView.setImageResource(R.drawable.homepage_base_ble_online);
                } else {
                    bleStatusView.setImageResource(R.drawable.homepage_base_ble_offline);
                }
            }
            ShadowHelper.setShadow(cardView, ColorUtils.getColor(context,R.color.white),context.getResources().getDimensionPixelOffset(R.dimen.dp_8),ColorUtils.getColor(context,R.color.dev_card_shadow),context.getResources().getDimensionPixelOffset(R.dimen.dp_4),context.getResources().getDimensionPixelOffset(R.dimen.dp_0),context.getResources().getDimensionPixelOffset(R.dimen.dp_1));

        }

        @Override
        public void updateState(HomeItemUIBean bean) {
            cardView.setAlpha(1.0f);
            // The function icon appears only with sub-items and no BLE-offline status. This card
            // has no inline chip strip: tapping the icon hands the list to the presenter.
            if (bean.hasSubItems() && (bean.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE)) {
                ViewClickUtils.show(funcIconView);
            } else {
                ViewClickUtils.hide(funcIconView);
            }
            if (SwitchUtils.isSwitchable(bean) && bean.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE) {
                ViewClickUtils.show(switchView);
                // A switch status of 1 selects the on image, and any other value selects the off
                // image.
                switchView.setImageResource(bean.getSwitchStatus() == 1 ? R.drawable.homepage_classic_multi_item_on : R.drawable.homepage_classic_multi_item_off);
            } else {
                ViewClickUtils.hide(switchView);
            }
        }

        @Override
        public void resetState() {
            // Half opacity with the switch and function icon hidden; updateState restores alpha to
            // 1.0.
            cardView.setAlpha(0.5f);
            ViewClickUtils.hide(switchView);
            ViewClickUtils.hide(funcIconView);
        }

        private void setViewTags(HomeItemUIBean item) {
            cardView.setTag(item);
            switchView.setTag(item);
            funcIconView.setTag(item);
            // contentView is tagged as well, but in this class only the card, switch and function
            // icon get the click listener.
            contentView.setTag(item);
        }

        public void bindItem(HomeItemUIBean item) {
            setViewTags(item);
            bindDeviceInfo(item);
            refreshState(item);
            // Runs after refreshState, so it sees the final icon visibility. The name gets dp_8
            // top padding when the function icon or room label shows, and dp_18 when both are
            // hidden, which moves it lower on an otherwise empty card.
            if (funcIconView.getVisibility() == View.VISIBLE || roomView.getVisibility() == View.VISIBLE) {
                nameView.setPadding(0, nameView.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0, 0);
            } else {
                nameView.setPadding(0, nameView.getResources().getDimensionPixelOffset(R.dimen.dp_18), 0, 0);
            }
        }
    }
}
