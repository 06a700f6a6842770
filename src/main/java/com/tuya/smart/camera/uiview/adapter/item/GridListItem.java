package com.tuya.smart.camera.uiview.adapter.item;

import com.tuya.smart.camera.uiview.bean.ThirdControlBean;

import java.util.List;

/** A row that shows its entries as a grid. */
public class GridListItem implements IDisplayableItem {
    private final String id;
    private final List<ThirdControlBean> beans;

    public GridListItem(String id, List<ThirdControlBean> beans) {
        this.id = id;
        this.beans = beans;
    }
}
