/*
 * Shows a list of menu rows in a RecyclerView, each either with a subtitle and optional arrow or
 * with an on/off switch, depending on its switch mode. setMenuList copies the beans into the
 * adapter's own list, and bindItem pushes each bean into a MenuItemHolder through bindMenu. Row
 * taps go to one of two click listeners, and switch toggles reach the switch listener through one
 * checked listener shared by every holder. A stored authentication status replaces the subtitle
 * text and colour of the row tagged "real_name", and setting it rebinds every row.
 */
package com.tuya.smart.personal.estate.delegate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.personal.PersonalColor;
import com.tuya.smart.personal.R;
import com.tuya.smart.personal.estate.delegate.bean.AuthenticateStatus;
import com.tuya.smart.personal.estate.delegate.bean.AuthenticateStatusBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.utils.ResourceUtils;
import com.tuya.smart.utils.ViewVisibilityUtils;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

public class EstateMenuListAdapter extends RecyclerView.Adapter {
    private Context context;
    private static int itemSpacing;
    /**
     * Default subtitle colour, used when a bean's subtitle colour is -1.
     */
    private static int itemTextColor;
    /**
     * No setter for this field appears here, so it stays null unless assigned elsewhere in the
     * class, and taps then fall through to item2ClickListener.
     */
    private OnItemClickListener itemClickListener;
    private OnItem2ClickListener item2ClickListener;
    private OnSwitchButtonCheckedListener switchListener;
    /**
     * May be null, in which case the "real_name" row keeps its ordinary subtitle.
     */
    private AuthenticateStatusBean authenticateStatus;
    public interface OnItemClickListener {
        void onItemClick(IMenuBean item);
    }
    public interface OnItem2ClickListener {
        void onItem2Click(MenuBean item);
    }

    public interface OnSwitchButtonCheckedListener {
        void onSwitchChanged(MenuBean item, boolean checked);
    }

    /**
     * The adapter's own copy of the rows; it is never null, so getItemCount is 0 before the first
     * setMenuList.
     */
    private List<MenuBean> menuList;
    public EstateMenuListAdapter(Context context) {
        this.context = context;
        itemSpacing = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 6.0F);
        itemTextColor = ResourceUtils.getColor(context, PersonalColor.personal_text_gray);
        menuList = new ArrayList<>();
    }

    /**
     * Clears and refills the existing list rather than keeping the caller's list, so later changes
     * to the argument do not reach the adapter. Passing null leaves an empty list.
     */
    public void setMenuList(List<MenuBean> menuList) {
        this.menuList.clear();
        if (menuList != null) {
            this.menuList.addAll(menuList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Indexes the internal list directly, so a position outside 0..getItemCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public MenuBean getMenuItem(int position) {
        return menuList.get(position);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds a MenuItemHolder, whatever the
        // view type.
        bindItem((MenuItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemHolder(parent, viewType);
    }

    /**
     * One listener is shared by all holders; the switch's tag tells it which MenuBean was toggled.
     * bindMenu sets that tag before re-attaching this listener.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            ViewTrackerAgent.onCheckedChanged(buttonView, isChecked);
            if (switchListener != null){
                switchListener.onSwitchChanged((MenuBean) buttonView.getTag(), isChecked);
            }
        }
    };
    /**
     * Attaches the shared checked listener once per new holder; bindMenu detaches and re-attaches
     * it on each switch-mode bind.
     */
    public MenuItemHolder inflateItemHolder(ViewGroup parent, int viewType) {
        View menuItemView = LayoutInflater.from(context)
                .inflate(R.layout.estate_menu_item, parent, false);
        MenuItemHolder holder = new MenuItemHolder(menuItemView);
        holder.setCheckedListener(checkedListener);
        return holder;
    }
    // 绑定方法
    public void bindItem(MenuItemHolder holder, int position) {
        final MenuBean menuBean = menuList.get(position);
        final IMenuBean data = menuBean.getData();
        holder.bindMenu(menuBean, authenticateStatus);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // Only one callback fires per tap: the item listener gets the inner IMenuBean, and
                // only if it is null does the second listener get the whole MenuBean.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data);
                } else if(item2ClickListener != null){
                    item2ClickListener.onItem2Click(menuBean);
                }
                LogUtil.d("EstateMenuListAdapter", "AutoTest:" + holder.itemView.getContentDescription());
            }
        };
        // The same listener is both set on the row and passed to ViewClickUtils.
        holder.itemView.setOnClickListener(clickListener);
        ViewClickUtils.attachClickListener(holder.itemView, clickListener);
    }

    public void setItem2ClickListener(OnItem2ClickListener listener) {
        this.item2ClickListener = listener;
    }
    /**
     * Looks up its views once at creation; arrowView is null-checked before each use and the other
     * views are not.
     */
    public class MenuItemHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subTitleView;
        private final ImageView arrowView;
        private final SwitchButton switchButton;
        private final View itemFrame;

        public MenuItemHolder(View itemView) {
            super(itemView);
            itemFrame = itemView.findViewById(R.id.fl_item);
            titleView = itemView.findViewById(R.id.menu_list_title);
            subTitleView = itemView.findViewById(R.id.menu_list_sub_title);
            arrowView = itemView.findViewById(R.id.iv_right_arrow);
            switchButton = itemView.findViewById(R.id.sb_subtitle);
        }

        public void setCheckedListener(CompoundButton.OnCheckedChangeListener listener){
            switchButton.setOnCheckedChangeListener(listener);
        }

        /**
         * Each branch resets every view it touches, because a recycled holder may still carry the
         * other mode's state.
         */
        public void bindMenu(MenuBean menuBean, AuthenticateStatusBean authenticateStatus) {
            IMenuBean data = menuBean.getData();
            titleView.setText(data.getTitle());
            switchButton.setTag(menuBean);
            // 是否展示开关
            if(menuBean.getSwitchMode() == 0){
                subTitleView.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.GONE);
                switchButton.setTag(null);
                bindSubTitle(data, this);
            }else {
                subTitleView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                if (arrowView != null) {
                    arrowView.setVisibility(View.GONE);
                }
                switchButton.setTag(menuBean);
                // The listener is detached while the bound state is applied, so binding reports
                // no change. Mode 1 shows the switch on; any other non-zero mode
                // shows it off.
                switchButton.setOnCheckedChangeListener(null);
                switchButton.setChecked(menuBean.getSwitchMode() == 1);
                switchButton.setOnCheckedChangeListener(checkedListener);
            }

            // Content descriptions are applied in both modes, including to the view that is
            // hidden.
            itemFrame.setContentDescription(menuBean.getItemContentDesc());
            subTitleView.setContentDescription(menuBean.getSubTitleContentDesc());
            switchButton.setContentDescription(menuBean.getSwitchBtnContentDesc());
        }

        /**
         * Reads the adapter's authenticateStatus field directly rather than a parameter, so it
         * reflects the latest setAuthenticateStatus call.
         */
        private void bindSubTitle(IMenuBean data,MenuItemHolder holder) {
            TextView subTitleView = holder.subTitleView;
            String subTitle = data.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                ViewVisibilityUtils.showView(subTitleView);
                subTitleView.setText(subTitle);
                // A subtitle colour of -1 means use the default gray; any other value is applied
                // as a colour.
                if (data.getSubTitleColor() != -1) {
                    subTitleView.setTextColor(data.getSubTitleColor());
                } else {
                    subTitleView.setTextColor(EstateMenuListAdapter.itemTextColor);
                }
            } else {
                ViewVisibilityUtils.hideView(subTitleView);
                subTitleView.setText("");
            }
            // Clears any background a recycled view may still carry.
            subTitleView.setBackground(null);

            // For the "real_name" row, a non-null status overrides the visibility and colour set
            // above. The colour is first set to white, then replaced by the colour for the
            // matching status. For example, a status equal to FAIL's or DELETE's type shows the
            // audit-failure text in the m2 theme colour. A status matching none of the four
            // branches keeps the bean's own subtitle text, now in white.
            if (data.getTag().equals("real_name")) {
                if (authenticateStatus != null) {
                    subTitleView.setVisibility(View.VISIBLE);
                    subTitleView.setTextColor(ContextCompat.getColor( EstateMenuListAdapter.this.context, PersonalColor.white));
                    if (authenticateStatus.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_NONE.getType()) {
                        subTitleView.setText(R.string.estate_authentication_status_idle);
                        subTitleView.setTextColor(EstateMenuListAdapter.this.context.getResources().getColor(PersonalColor.ty_theme_color_b6_n4));
                    } else if (authenticateStatus.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_SUCCESS.getType()) {
                        subTitleView.setText(R.string.ty_community_cert_status_pass);
                        subTitleView.setTextColor(EstateMenuListAdapter.this.context.getResources().getColor(PersonalColor.ty_theme_color_m1));
                    } else if (authenticateStatus.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_FAIL.getType() || authenticateStatus.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_DELETE.getType()) {
                        subTitleView.setText(R.string.ty_community_authenticated_audit_failure);
                        subTitleView.setTextColor(EstateMenuListAdapter.this.context.getResources().getColor(PersonalColor.ty_theme_color_m2));
                    } else if (authenticateStatus.getRealNameStatus() == AuthenticateStatus.AUTHENTICATION_STATUS_ONGOING.getType()) {
                        subTitleView.setText(R.string.ty_community_authenticated_audit_pending);
                        subTitleView.setTextColor(EstateMenuListAdapter.this.context.getResources().getColor(PersonalColor.ty_theme_color_m4));
                    }
                }
            }

            // In mode 0 the arrow follows isClick; the switch branch of bindMenu always hides it.
            if (arrowView != null) {
                arrowView.setVisibility(data.isClick() ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * The listener is read at toggle time, so setting it after rows are bound still takes effect.
     */
    public void setSwitchListener(OnSwitchButtonCheckedListener listener){
        switchListener = listener;
    }

    /**
     * Rebinds every row because only the "real_name" row's position is not known here.
     */
    public void setAuthenticateStatus(AuthenticateStatusBean status) {
        authenticateStatus = status;
        notifyDataSetChanged();
    }
}
