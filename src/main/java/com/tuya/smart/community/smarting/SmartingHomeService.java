/*
 * Builds the tab item for the smart home tab and supplies its fragment. createHomeView fills a
 * TabConfig tab item with a title and a state drawable. It then resizes and repositions the icon
 * and title views when they exist, and returns the item's content view.
 */
package com.tuya.smart.community.smarting;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.smarting.api.AbsSmartingHomeService;
import com.tuya.smart.community.smarting.view.SmartingHomeFragment;

import unnamed.StateDrawableFactory;
import unnamed.TabConfig;

public class SmartingHomeService extends AbsSmartingHomeService {
    @Override
    public Fragment createHomeFragment() {
        return SmartingHomeFragment.newInstance();
    }

    @Override
    public View createHomeView(Context context) {
        // Uses the normal and select drawables given to StateDrawableFactory as the icon's two
        // states.
        ITabItemUi tabItemUi = TabConfig.getInstance().createTabItemUi(context);
        tabItemUi.setTitle(context.getResources().getString(R.string.ty_community_smarhouse));
        tabItemUi.setIconDrawable(StateDrawableFactory.createStateDrawable(context, R.drawable.smarting_tab_normal, R.drawable.smarting_tab_select));
        ImageView imageView = tabItemUi.getIconView();
        if (imageView != null) {
            // The cast assumes the icon's layout params are FrameLayout.LayoutParams. Any other
            // parent layout would throw ClassCastException here.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            // getDimension returns a float in pixels, and the int cast truncates it. For example,
            // 71.5 becomes 71.
            params.width = (int) context.getResources().getDimension(R.dimen.dp_26);
            params.height = (int) context.getResources().getDimension(R.dimen.dp_26);
            params.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            imageView.setLayoutParams(params);
        }
        TextView textView = tabItemUi.getTitleView();
        if (textView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();
            params.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
            params.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            textView.setLayoutParams(params);
            // Runs only inside the null check, so title colours are set only when a title view
            // exists.
            tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1), context.getResources().getColor(R.color.ty_theme_color_m1));
        }

        return tabItemUi.getContentView();
    }
}
