/*
 * Listener for a device search, told of each found device and of the search finishing or being
 * canceled.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/***
 * Receives device search results.
 */
public interface SearchCallback {
    void onDeviceFound(SearchDeviceBean searchBean);

    void onSearchFinished();

    void onSearchCanceled();
}
