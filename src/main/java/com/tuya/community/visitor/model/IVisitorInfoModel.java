/*
 * Form model for the visitor info screen: it provides the row list and lookup by id, writes name,
 * phone, times and gender into rows, and toggles button state and car row visibility.
 */
package com.tuya.community.visitor.model;

import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

/**
 * Most setters take the item to change; the two car row setters take none.
 */
public interface IVisitorInfoModel {
    String getRoomHint();
    List<ItemBean> getItems();
    ItemBean getItemById(int id);

    void updateName(ItemBean itemBean, String name);
    void setButtonEnabled(ItemBean itemBean, boolean enabled);
    void updatePhone(ItemBean itemBean, String phone);
    void updateEndTime(ItemBean itemBean, String endTime);
    void updateStartTime(ItemBean itemBean, String startTime);
    void setCarSwitchVisible(boolean visible);
    void setCarNumberInputVisible(boolean visible);
    void updateGender(ItemBean itemBean, Gender gender);


}
