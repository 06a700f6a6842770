package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/**
 * Hears the changes of the resident's houses in finer detail: the changes of OnFamilyChangeExObserver
 * reach the matching method here.
 */
public interface OnFamilyChangeExObserver2 extends OnFamilyChangeExObserver {

    void onCurrentHomeInfoChanged(String familyName);

    void onFamilyListRefresh();

    void onFamilyRemoved(boolean isDeleted);

    void onHomeConfigSuccess(long homeId, String homeName, boolean isConfigOwner);

    void onFamilyListChanged(List<HomeBean> list, HomeBean failedHome);

    @Override
    default void onFamilyInfoChanged(long homeId, String name, boolean isShare) {
        onCurrentHomeInfoChanged(name);
    }

    @Override
    default void onFamilyListChanged() {
        onFamilyListRefresh();
    }

    @Override
    default void onFamilyRemoved(String name) {
        onFamilyRemoved(true);
    }
}
