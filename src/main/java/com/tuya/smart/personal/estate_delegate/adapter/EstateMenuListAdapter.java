/*
 * Backs a RecyclerView of menu rows, each showing a title plus either a subtitle or an on/off
 * switch, chosen by the row's switch mode. Callers fill it with setMenuList and may push a
 * real-name status bean with setAuthenticateStatus; both rebind every row. Binding runs from
 * bindItemViewHolder into MenuItemViewHolder.bind and, for subtitle rows, into bindSubTitle, which
 * also rewrites the subtitle of the row tagged "real_name" from that status. Row taps go to the
 * click listeners, and switch toggles reach OnSwitchButtonCheckedListener through one shared
 * checked-change listener that finds the row's MenuBean in the switch's tag.
 */
package com.tuya.smart.personal.estate_delegate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorUtils;
import unnamed.LoadingStateUtils;
import unnamed.Logger;
import unnamed.ResourceUtils;

public class EstateMenuListAdapter extends RecyclerView.Adapter {

    private Context context;
    private static int itemPadding;
    private List<MenuBean> menuList;
    private OnItem2ClickListener item2ClickListener;

    /**
     * Static, so every adapter instance shares the colour written by the most recently constructed
     * one; bindSubTitle falls back to it when an item gives no subtitle colour.
     */
    private static int textColorGray;
    private OnSwitchButtonCheckedListener switchButtonCheckedListener;

    /**
     * Latest status pushed by setAuthenticateStatus; it is null until then, and while it is null
     * the real_name row shows its ordinary subtitle.
     */
    private AuthenticateStatusBean authenticateStatusBean;

    public EstateMenuListAdapter(Context context) {
        this.context = context;
        itemPadding = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 6);
        textColorGray = ResourceUtils.getColor(context, R.color.personal_text_gray);
        menuList = new ArrayList<>();
    }

    /**
     * Rebinding every row lets the real_name row pick up the new status on the next layout.
     */
    public void setAuthenticateStatus(AuthenticateStatusBean bean) {
        this.authenticateStatusBean = bean;
        notifyDataSetChanged();
    }


    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((MenuItemViewHolder) viewHolder, position);
    }

    public MenuItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.estate_menu_item, parent, false);
        MenuItemViewHolder menuItemViewHolder = new MenuItemViewHolder(itemView);
        // The shared listener is attached once at creation; bind detaches it and attaches it again
        // around setChecked on each rebind.
        menuItemViewHolder.setCheckedChangeListener(checkedChangeListener);
        return menuItemViewHolder;
    }

    /**
     * Position indexes directly into menuList, so it must lie in 0..getItemCount()-1. A new click
     * listener is set on each bind, so a recycled row reports the MenuBean it now shows, not the
     * one it held before.
     */
    public void bindItemViewHolder(final MenuItemViewHolder holder, int position) {
        final MenuBean menuBean = menuList.get(position);
        final IMenuBean data = menuBean.getData();

        holder.bind(menuBean, authenticateStatusBean);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // OnItemClickListener takes precedence and receives only the item's data;
                // OnItem2ClickListener is used only when it is null and receives the whole
                // MenuBean.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data);
                } else {
                    if (item2ClickListener != null) {
                        item2ClickListener.onMenuItemClick(menuBean);
                    }
                }
                Logger.log("EstateMenuListAdapter", "AutoTest：" + holder.itemView.getContentDescription());
            }
        });
    }

    /**
     * The given items are copied into the adapter's own list, so adding to or removing from the
     * caller's list later does not change the rows; null just empties the adapter.
     */
    public void setMenuList(List<MenuBean> menuList) {
        this.menuList.clear();
        if (menuList != null) {
            this.menuList.addAll(menuList);
        }
        notifyDataSetChanged();
    }

    public MenuBean getMenuBean(int position) {
        return menuList.get(position);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    private OnItemClickListener itemClickListener;

    public void setItem2ClickListener(OnItem2ClickListener item2ClickListener) {
        this.item2ClickListener = item2ClickListener;
    }

    /**
     * One instance is shared by all rows. It identifies the row by the MenuBean that bind stored
     * in the switch's tag, and it does nothing when no switch listener is set.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ViewTrackerAgent.onCheckedChanged(buttonView, isChecked);
            if (switchButtonCheckedListener != null) {
                MenuBean menuBean = (MenuBean) buttonView.getTag();
                switchButtonCheckedListener.onSwitchChanged(menuBean, isChecked);
            }
        }
    };

    public void setSwitchButtonCheckedListener(OnSwitchButtonCheckedListener switchButtonCheckedListener) {
        this.switchButtonCheckedListener = switchButtonCheckedListener;
    }

    public interface OnSwitchButtonCheckedListener {
        void onSwitchChanged(MenuBean menuBean, boolean isChecked);
    }

    public interface OnItemClickListener {
        void onItemClick(IMenuBean menu);
    }

    public interface OnItem2ClickListener {
        void onMenuItemClick(MenuBean menuBean);
    }


    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subTitleView;
        private final ImageView arrowView;
        private final View flItem;
        private final SwitchButton switchButton;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            flItem = itemView.findViewById(R.id.fl_item);
            titleView = itemView.findViewById(R.id.menu_list_title);
            subTitleView = itemView.findViewById(R.id.menu_list_sub_title);
            arrowView = itemView.findViewById(R.id.iv_right_arrow);
            switchButton = itemView.findViewById(R.id.sb_subtitle);
        }

        /**
         * Mode 0 shows the subtitle and hides the switch; any other mode shows the switch, checked
         * only when the mode is 1, so mode 1 gives on and mode 2 gives off.
         */
        public void bind(MenuBean menuBean, AuthenticateStatusBean authenticateStatusBean) {
            IMenuBean data = menuBean.getData();

            titleView.setText(data.getTitle());

            switchButton.setTag(menuBean);

            // switch mode 0: no switch, show the subtitle instead
            if (menuBean.getSwitchMode() == 0) {
                subTitleView.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.GONE);
                // The tag is cleared for hidden switches so no stale MenuBean stays on a recycled
                // row.
                switchButton.setTag(null);
                bindSubTitle(data, this);
            } else {
                subTitleView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setTag(menuBean);
                // Detaching first keeps setChecked from firing onSwitchChanged for a value that
                // comes from the data rather than the user, which would otherwise happen each time
                // a recycled row is bound.
                switchButton.setOnCheckedChangeListener(null);
                switchButton.setChecked(menuBean.getSwitchMode() == 1);
                switchButton.setOnCheckedChangeListener(checkedChangeListener);
            }


            // Content descriptions are reset on every bind so recycled rows never keep another
            // item's labels.
            flItem.setContentDescription(menuBean.getItemContentDesc());
            subTitleView.setContentDescription(menuBean.getSubTitleContentDesc());
            switchButton.setContentDescription(menuBean.getSwitchBtnContentDesc());
        }

        public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            switchButton.setOnCheckedChangeListener(listener);
        }

        /**
         * A non-empty subtitle is shown in the item's own colour, or in textColorGray when that
         * colour is -1; an empty or null one hides the view and clears its text.
         */
        private void bindSubTitle(IMenuBean itemBean, MenuItemViewHolder holder) {
            TextView subTitleView = holder.subTitleView;
            String subTitle = itemBean.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                LoadingStateUtils.show((View) subTitleView);
                subTitleView.setText(subTitle);
                if (itemBean.getSubTitleColor() != -1) {
                    subTitleView.setTextColor(itemBean.getSubTitleColor());
                } else {
                    subTitleView.setTextColor(textColorGray);
                }
            } else {
                LoadingStateUtils.hide(subTitleView);
                subTitleView.setText("");
            }

            subTitleView.setBackground(null);

            // For the row tagged real_name, once a status bean is set, this overrides the result
            // above: status 0 shows the idle text, 1 the success text, 2 the denied text and 3 the
            // checking text, each in its colour. Any other status keeps the subtitle text set
            // above but turns it white. getTag() must not return null for any item, since equals
            // is called on it.
            if (itemBean.getTag().equals("real_name") && authenticateStatusBean != null) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setTextColor(ColorUtils.getColor(context,R.color.white));
                if (authenticateStatusBean.getRealNameStatus() == 0) {
                    subTitleView.setText(R.string.estate_authentication_status_idle);
                    subTitleView.setTextColor((context.getResources().getColor(R.color.personal_text_error_color)));
                } else if (authenticateStatusBean.getRealNameStatus() == 1) {
                    subTitleView.setText(R.string.estate_authentication_status_success);
                    subTitleView.setTextColor((context.getResources().getColor(R.color.personal_text_gray)));
                } else if (authenticateStatusBean.getRealNameStatus() == 2) {
                    subTitleView.setText(R.string.estate_authentication_status_denied);
                    subTitleView.setTextColor((context.getResources().getColor(R.color.personal_text_error_color)));
                }else if (authenticateStatusBean.getRealNameStatus() == 3) {
                    subTitleView.setText(R.string.estate_authentication_status_checking);
                    subTitleView.setTextColor((context.getResources().getColor(R.color.personal_text_error_color)));
                }
            }

            // Shown only for items whose isClick() is true; if the layout has no arrow view,
            // nothing changes.
            if (arrowView != null) {
                arrowView.setVisibility(itemBean.isClick() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
