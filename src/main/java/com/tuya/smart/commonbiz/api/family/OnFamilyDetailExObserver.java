package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Hears the current house's details once they are loaded.
 */
public interface OnFamilyDetailExObserver {

    /** The details of the current house, when they are asked for. */
    void onGetCurrentFamilyDetail(HomeBean homeBean);

    /** The current house, each time the resident's houses are loaded. */
    void onHomeUpdated(HomeBean homeDetail);
}
