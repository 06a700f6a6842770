package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Hears the details of the current home.
 */
public interface OnFamilyDetailObserver {
    void onFamilyDetail(HomeBean detail);
}
