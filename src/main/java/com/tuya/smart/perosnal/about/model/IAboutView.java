package com.tuya.smart.perosnal.about.model;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

/** The about page: shows its rows; the presenter is asked for them again on each return to the page. */
public interface IAboutView {
    void showMenus(List<MenuBean> menus);

    void resumePresenter();
}
