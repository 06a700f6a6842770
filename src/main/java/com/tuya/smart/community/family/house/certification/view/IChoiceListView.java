package com.tuya.smart.community.family.house.certification.view;

import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;

import java.util.List;

/**
 * Shows a list of choices, then the picked one by id and name.
 */
public interface IChoiceListView {

    /**
     * 展示筛选项
     * @param values 筛选项
     */
    void showChoiceItems(List<SimpleItemBean> values);

    /**
     * 展示选中的区域 item
     * @param id item id
     * @param name item name
     */
    void showSelectedItem(String id, String name);
}
