/*
 * Shows a focusable drop-down popup of function menu items under an anchor view and passes the
 * chosen item to a MenuClickListener. The window and its list popover are built on the first show
 * call and reused after that. Each show refreshes the options from funcMenuList, which comes from
 * setMenuItems or, when that was never called, is built from the current home's role and the given
 * position. A click looks up the item by its index in that same list, hands it to the listener and
 * closes the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.device.ui.R;
import com.tuya.smart.homepage.device.list.base.MenuClickListener;
import com.tuya.smart.homepage.device.list.bean.FuncMenuBean;
import com.tuya.smart.theme.TyTheme;
import com.tuya.smart.widget.common.popover.TYCommonListPopover;

import java.util.ArrayList;
import java.util.List;

public final class FuncMenuPopup {
    private final Activity activity;
    private PopupWindow popupWindow;
    /**
     * The order here matches the options given to the list popover, so a clicked index maps
     * straight to a bean in this list.
     */
    private List<FuncMenuBean> funcMenuList;
    private MenuClickListener menuClickListener;
    private TYCommonListPopover listPopover;

    public FuncMenuPopup(Activity activity, MenuClickListener clickListener) {
        this.activity = activity;
        this.menuClickListener = clickListener;
    }

    public int getHomeRole2() {
        AbsFamilyService familyService = (AbsFamilyService) com.tuya.smart.api.MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        return FamilyManager.getInstance().getHomeRole(familyService.getCurrentHomeId());
    }

    public void setMenuItems(List<FuncMenuBean> dataList2) {
        this.funcMenuList = dataList2;
    }

    /**
     * The label is not read and the index alone picks the bean; the popup closes even when the
     * entry is null.
     */
    private void onMenuItemClick(int idx, String label) {
        FuncMenuBean funcMenuBean = funcMenuList.get(idx);
        if (funcMenuBean != null) {
            menuClickListener.a(funcMenuBean);
        }
        dismiss();
    }

    private void applyBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
        ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN);
    }

    public void show(View anchorView, int position) {
        // Inflation and window setup run only on the first call; later calls reuse the same window
        // and popover.
        if (this.popupWindow == null) {
            View customView = LayoutInflater.from(this.activity).inflate(R.layout.homepage_pop_window_func, null);
            this.listPopover = customView.findViewById(R.id.tycp_func);
            this.listPopover.setItemClickListener(this::onMenuItemClick);

            this.popupWindow = new PopupWindow(activity);
            this.popupWindow.setContentView(customView);
            // -2 is WRAP_CONTENT, so the window takes the size of its content in both directions.
            this.popupWindow.setHeight(-2);
            this.popupWindow.setWidth(-2);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable());
            this.popupWindow.setFocusable(true);

            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the content is measured at up to 9999
            // pixels each way.
            customView.measure(View.MeasureSpec.makeMeasureSpec(9999, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(9999, Integer.MIN_VALUE));
        }

        // A list built here is kept, so a later show with a different position reuses it until
        // setMenuItems replaces it.
        if (this.funcMenuList == null) {
            this.funcMenuList = HomeFuncUtil.buildFuncMenus(getHomeRole2(), position);
        }

        List<MenuOption> _menuOptions = new ArrayList<>();
        // Every menu icon is tinted with this one theme color.
        int _color = ContextCompat.getColor(activity, R.color.ty_theme_color_b2_n1);
        for (FuncMenuBean _option : funcMenuList) {
            _menuOptions.add(new MenuOption(new com.tuya.smart.widget.common.popover.option.icon.TintedIcon(HomeFuncUtil.getDrawable2(_option.getIconRes()), _color), _option.getName()));
        }
        this.listPopover.setOptions(_menuOptions);
        int _offset = anchorView.getResources().getDimensionPixelOffset(R.dimen.dp_6);
        applyBackgroundTint(popupWindow.getContentView().findViewById(R.id.layout_popview), TyTheme.INSTANCE.getB2());
        // The negative y offset moves the popup up by the dp_6 dimension, so it overlaps the
        // bottom edge of the anchor.
        this.popupWindow.showAsDropDown(anchorView, 0, -_offset, 0);
    }

    public void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
