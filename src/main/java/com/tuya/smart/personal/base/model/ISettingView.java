package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The settings screen: shows the setting rows. */
public interface ISettingView {
    void a(List<MenuBean> menus);
}
