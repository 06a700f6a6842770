/*
 * Callbacks a presenter uses to fill the header and row list, open the name, mobile, gender, time
 * and room binding dialogs, and toggle the car number keyboard.
 */
package com.tuya.community.visitor.view;

import android.widget.EditText;

import com.tuya.community.visitor.bean.Gender;
import com.tuya.community.visitor.bean.ItemBean;

import java.util.List;

public interface IVisitorInfoView {
    void showUserInfo(String address, String userInfo);

    void setItems(List<ItemBean> items);

    void showNameDialog(String name);

    void showMobileDialog(String mobile);

    void showGenderDialog(Gender gender);

    void showTimeDialog(int string, long time);

    void showBindRoomDialog();

    void showKeyboard(EditText editText, boolean focus);
}
