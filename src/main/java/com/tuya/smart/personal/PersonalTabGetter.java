package com.tuya.smart.personal;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.personal.fragment.CommunityPersonalCenterFragment;

import java.lang.ref.WeakReference;

import unnamed.TabConfig;

/**
 * The "Me" tab: its button (with the red point the personal centre turns on) and the personal centre page.
 */
public class PersonalTabGetter extends BaseTabWidget {

    /** The tab's button as last made; PersonCenterPresenter shows or hides its red point. */
    public static WeakReference<ITabItemUi> b = new WeakReference<>(null);

    @Override
    public View getTabView(Context context) {
        ITabItemUi tabItemUi = TabConfig.getInstance().createTabItemUi(context);
        tabItemUi.setTitle(context.getString(R.string.ty_community_personal_tab));
        tabItemUi.setIconResources(R.drawable.personal_tab_normal, R.drawable.personal_tab_select);
        tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1),
                context.getResources().getColor(R.color.ty_theme_color_m1));
        b = new WeakReference<>(tabItemUi);
        return tabItemUi.getContentView();
    }

    @Override
    public Fragment getFragment() {
        return CommunityPersonalCenterFragment.newInstance();
    }
}
