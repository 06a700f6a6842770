package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/** Told of each BLE mesh device a search finds, and of the search's end. */
public interface ITuyaBlueMeshSearchListener {
    void onSearched(SearchDeviceBean deviceBean);

    void onSearchFinish();
}
