/*
 * Supplies the neighbor tab for the home tab bar: a styled tab view built through TabConfig, a
 * NeighborFragment, and selection callbacks that show or hide that fragment's neighbor bar. The
 * tab view is built only when the is_mall_support_self flag is false, which is the same case in
 * which the router sends the neighbor route to the home tab. The fragment field is the link
 * between getFragment and the two selection callbacks.
 */
package com.tuya.smart.community.interaction;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.interaction.fragment.NeighborFragment;

import unnamed.TabConfig;

public class CommunityNeighborTabGetter extends BaseTabWidget {
    /**
     * Holds the most recently created fragment. It stays null until getFragment runs, so a select
     * or unselect event before that does nothing.
     */
    NeighborFragment neighborFragment;

    @Override
    public View getTabView(Context context) {

        boolean isSupport = context.getResources().getBoolean(R.bool.is_mall_support_self);
        L.e("CommunityNeighborTabGetter", "---"+isSupport);
        // When the flag is true no tab view is built and null is returned.
        if (!isSupport) {
            L.e("CommunityNeighborTabGetter", "---1----"+isSupport);
            ITabItemUi tabItemUi = TabConfig.getInstance().createTabItemUi(context);

            tabItemUi.setTitle(context.getString(R.string.ty_community_neighbor));
            tabItemUi.setIconResources(R.drawable.neighbor_tab_normal, R.drawable.neighbor_tab_select);

            //设置icon
            ImageView iconView = tabItemUi.getIconView();
            if (iconView != null) {
                // The cast assumes the icon sits in a FrameLayout; any other kind of layout params
                // throws ClassCastException. The title view below relies on the same assumption.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) iconView.getLayoutParams();
                params.width = (int) context.getResources().getDimension(R.dimen.dp_26);
                params.height = (int) context.getResources().getDimension(R.dimen.dp_26);
                params.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
                iconView.setLayoutParams(params);
            }

            //设置字体
            TextView titleView = tabItemUi.getTitleView();
            if (titleView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) titleView.getLayoutParams();
                params.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
                params.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                titleView.setLayoutParams(params);
                // Title colors are applied only when a title view exists. They are passed in the
                // same normal-then-selected order as the icon drawables above.
                tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1), context.getResources().getColor(R.color.ty_theme_color_m1));
            }
            return tabItemUi.getContentView();
        }
        return null;
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment and replaces the stored one, so later select and
        // unselect events reach only the latest instance.
        neighborFragment = NeighborFragment.newInstance();
        return neighborFragment;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        if (neighborFragment!=null && neighborFragment instanceof NeighborFragment) {
            neighborFragment.showNeighborBar();
        }
    }
    @Override
    public void onTabUnselected() {
        super.onTabUnselected();
        if (neighborFragment!=null && neighborFragment instanceof NeighborFragment) {
            neighborFragment.hideNeighborBar();
        }
    }

}
