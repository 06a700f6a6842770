/*
 * Flattens grouped IMenuBean data into MenuBean rows, copying each item's data and switch mode and
 * assigning a border by the row's position.
 */
package com.tuya.smart.panel.base.utils;

import com.tuya.smart.panel.base.bean.IMenuBean;
import com.tuya.smart.panel.base.bean.MenuBean;
import com.tuyasmart.stencil.bean.BorderBean;

import java.util.ArrayList;

public class MenuUtils {
    /**
     * 讲一个二位的IMenuBean的数据源flat成MenuBean的数据源
     */
    public static ArrayList<MenuBean> IMenuBeansChangeToMenuBeans(ArrayList<ArrayList<IMenuBean>> iMenuItems) {
        ArrayList<MenuBean> menuItems = new ArrayList<>();
        for (int i = 0, outSize = iMenuItems.size(); i < outSize; i++) {
            ArrayList<IMenuBean> iMenuItemList = iMenuItems.get(i);
            for (int j = 0, inSize = iMenuItemList.size(); j < inSize; j++) {
                IMenuBean iMenuItem = iMenuItemList.get(j);
                MenuBean menuItem = new MenuBean();
                menuItem.setData(iMenuItem);
                menuItem.setSwitchMode(iMenuItem.getSwitchMode());
                // Every row but the last in its group gets a thin middle border; the last row of a
                // group gets a middle border, except in the final group, whose last row gets no
                // border here. Example: groups [a, b] and [c] give a thin, b middle, c none.
                if (j != inSize - 1) {
                    menuItem.setBorderBean(BorderBean.thinMiddle());
                } else if (i != outSize - 1) {
                    menuItem.setBorderBean(BorderBean.middle());
                }
                menuItems.add(menuItem);
            }
        }
        return menuItems;
    }

    /**
     * 将一个IMenuBean的列表转成MenuBean的列表
     */
    public static ArrayList<MenuBean> IMenuBeansChangeToMenuBeen(ArrayList<IMenuBean> iMenuBeanList) {
        // The list becomes a single group, so all rows but the last get thin borders and the last
        // gets none.
        ArrayList<ArrayList<IMenuBean>> iMenuBeans = new ArrayList<>();
        iMenuBeans.add(iMenuBeanList);
        return IMenuBeansChangeToMenuBeans(iMenuBeans);
    }
}
