package com.tuya.smart.login.base.view;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

/** The experience page, as its presenter drives it. */
public interface IUserInfoCompleteView {

    void showExperienceFeatures(ArrayList<ExperienceFeatureItemBean> featureItemBeans);

    void navigateToRegister();

    void showLoading();

    void hideLoading();
}
