/*
 * Builds the community service tab. It takes a tab item from TabConfig, titles it with the service
 * tab string, resizes and places its icon and title views, and returns the item's content view to
 * the tab bar. createFragment supplies the page behind the tab. The built item is also kept in a
 * static weak reference, which each call replaces.
 */
package com.tuya.smart.community.service.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.service.api.AbsCommServiceService;
import com.tuya.smart.community.service.view.fragment.ServiceFragment;

import java.lang.ref.WeakReference;

import unnamed.TabConfig;

public class CommServiceService extends AbsCommServiceService {

    /**
     * Set on every createTabView call, so it holds only the most recent item, and it clears once
     * that item is garbage collected.
     */
    public static WeakReference<ITabItemUi> tabItemRef;


    @Override
    public View createTabView(Context context) {
        ITabItemUi tabItemUi = TabConfig.getInstance().createTabItemUi(context);
        tabItemUi.setTitle(context.getResources().getString(R.string.ty_community_service_tab));
        tabItemRef = new WeakReference<>(tabItemUi);
        // A configured icon under the key "home" takes priority; without one, the local normal and
        // selected drawables serve as the two states.
        Drawable drawable = TabConfig.getInstance().getDrawable(context, "home");
        if (drawable != null) {
            tabItemUi.setIconDrawable(drawable);
        } else {
            tabItemUi.setIconResources(R.drawable.service_tab_normal, R.drawable.service_tab_select);
        }
        ImageView imageView = tabItemUi.getIconView();
        if (null != imageView) {
            // The cast assumes the icon's parent is a FrameLayout; getDimension returns pixels as
            // a float, and the int cast truncates them.
            FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            iconParams.width = (int) context.getResources().getDimension(R.dimen.dp_26);
            iconParams.height = (int) context.getResources().getDimension(R.dimen.dp_26);
            iconParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            imageView.setLayoutParams(iconParams);
        }
        TextView textView = tabItemUi.getTitleView();
        if (null != textView) {
            FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
            titleParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
            titleParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            titleParams.gravity = 0x51;
            textView.setLayoutParams(titleParams);
            // Title colors are applied only when a title view exists, in the same step as its
            // layout.
            tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1), context.getResources().getColor(R.color.ty_theme_color_m1));
        }
        return tabItemUi.getContentView();
    }

    @Override
    public Fragment createFragment() {
        return ServiceFragment.newInstance();
    }
}
