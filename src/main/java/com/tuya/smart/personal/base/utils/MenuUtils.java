package com.tuya.smart.personal.base.utils;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns groups of configured menu items into the one flat list of rows a menu shows.
 */
public class MenuUtils {

    /** Lets the caller finish each row from the item it was made of. */
    public interface ChangeToMenuBeans {
        void onMenuBeanCreated(MenuBean menuBean, IMenuBean iMenuBean);
    }

    public static List<MenuBean> IMenuBeansChangeToMenuBeans(List<List<IMenuBean>> groups) {
        return IMenuBeansChangeToMenuBeans(groups, null);
    }

    /** The rows of all groups in order; each row takes its item's texts, icon, tag and target. */
    public static List<MenuBean> IMenuBeansChangeToMenuBeans(List<List<IMenuBean>> groups, ChangeToMenuBeans change) {
        ArrayList<MenuBean> menus = new ArrayList<>();
        for (List<IMenuBean> group : groups) {
            for (IMenuBean item : group) {
                MenuBean menu = new MenuBean();
                menu.setData(item);
                menu.setTitle(item.getTitle());
                menu.setSubTitle(item.getSubTitle());
                menu.setTag(item.getTag());
                menu.setIcon(item.getIcon());
                menu.setIconResId(item.getIconResId());
                menu.setUri(item.getTarget());
                menu.setItemContentDesc(item.getItemContentDesc());
                if (change != null) {
                    change.onMenuBeanCreated(menu, item);
                }
                menus.add(menu);
            }
        }
        return menus;
    }
}
