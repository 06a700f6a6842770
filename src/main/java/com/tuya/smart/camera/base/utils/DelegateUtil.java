/*
 * Static factories for the settings list rows. Switch and check rows are NormaItem instances that
 * differ only in the operate type they report on a tap. The grid row wraps a list of
 * ThirdControlBean entries under an id.
 */
package com.tuya.smart.camera.base.utils;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.GridListItem;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.camera.uiview.adapter.item.NormaItem;
import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

import java.util.List;

/** Makes the rows of the camera settings list. */
public final class DelegateUtil {
    /**
     * The private constructor stops the class from being instantiated; only its static methods are
     * used.
     */
    private DelegateUtil() {
    }

    public static IDisplayableItem generateSwitchItem(String id, String title, NormaItem.LOCATE locate, boolean checked) {
        return new NormaItem(id, title, locate, ICameraFunc.OPERATE_TYPE.SWITCH, checked);
    }

    public static IDisplayableItem generateCheckItem(String id, String title, NormaItem.LOCATE locate, boolean checked) {
        return new NormaItem(id, title, locate, ICameraFunc.OPERATE_TYPE.CHECK, checked);
    }

    public static IDisplayableItem generateGridListItem(String id, List<ThirdControlBean> beans) {
        return new GridListItem(id, beans);
    }
}
