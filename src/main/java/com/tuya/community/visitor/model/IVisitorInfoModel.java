package com.tuya.community.visitor.model;

import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

/**
 * Most setters take the item to change; the two face ID setters take none.
 */
public interface IVisitorInfoModel {
    String getRoomId();
    List<ItemBean> getItems();
    ItemBean getItem(int position);

    void setItemContent(ItemBean item, String content);
    void setItemEnabled(ItemBean item, boolean enable);
    void setItemValue(ItemBean item, String value);
    void setEndTime(ItemBean item, String time);
    void setStartTime(ItemBean item, String time);
    void setFaceIdEnabled(boolean enable);
    void setFaceIdRequired(boolean required);
    void setGender(ItemBean item, Gender gender);


}
