package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;

import java.util.ArrayList;

/**
 * The resident's cars to pick a car scene's cars from.
 */
public interface ISmartSelectCarView {
    void showCars(ArrayList<CommunitySceneSubjectsBean> cars);

    void showError(String message);

    void showEmpty();

    void hideLoading();
}
