package com.tuya.smart.camera.uiview.adapter.item;

import com.tuya.smart.camera.base.func.ICameraFunc;

/**
 * A settings row with a title: a plain row, a switch or a check, and whether it is on.
 */
public class NormaItem implements IDisplayableItem {
    /** Where the row stands in its group. */
    public enum LOCATE {
        MIDDLE
    }

    private final String id;
    private final String title;
    private final LOCATE locate;
    private final ICameraFunc.OPERATE_TYPE operateType;
    private final boolean checked;

    public NormaItem(String id, String title, LOCATE locate, ICameraFunc.OPERATE_TYPE operateType, boolean checked) {
        this.id = id;
        this.title = title;
        this.locate = locate;
        this.operateType = operateType;
        this.checked = checked;
    }
}
