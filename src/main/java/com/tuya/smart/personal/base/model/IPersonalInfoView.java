package com.tuya.smart.personal.base.model;

import com.tuya.smart.personal.estate_delegate.bean.AuthenticateStatusBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The personal info screen: its rows, the real-name state, the head picture and messages. */
public interface IPersonalInfoView {
    void showAuthenticateStatus(AuthenticateStatusBean statusBean);

    void showMenus(List<MenuBean> menus);

    /** Shows the head picture at {@code headPic}. */
    void showHeadPic(String headPic);

    void showToast(String message);
}
