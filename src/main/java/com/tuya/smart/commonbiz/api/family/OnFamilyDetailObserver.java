package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Hears the details of the current home.
 */
public interface OnFamilyDetailObserver {
    default void onFamilyDetail(HomeBean detail) {
        a(detail);
    }

    /** onFamilyDetail under the short name the gateway executor implements. */
    default void a(HomeBean detail) {
    }
}
