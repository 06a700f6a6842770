package com.tuya.smart.community.mobile.view.viewinterface;

import com.tuya.smart.community.mobile.domain.bean.CommMobileData;

/**
 * View contract for the community mobile screen: it shows the contacts, or its empty state.
 */
public interface ICommMobileView {

    void handleData(CommMobileData mobileData);

    void showEmptyView();
}
