/*
 * Bridges scan results into BlueMeshSearcher, using the searcher's foundDevices map to drop repeat
 * sightings and its current listener to report new ones. Finish and cancel events take no action
 * here; the searcher's own timeout reports completion.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SearchResultListener implements SearchCallback {
    public final BlueMeshSearcher searcher;

    public SearchResultListener(BlueMeshSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onDeviceFound(SearchDeviceBean deviceBean) {
        // report each device only once, keyed by its MAC address
        if (searcher.foundDevices.get(deviceBean.getMacAdress()) == null) {
            ITuyaBlueMeshSearchListener searchListener = searcher.searchListener;
            if (searchListener != null) {
                searchListener.onSearched(deviceBean);
            }
            // The device is recorded even when no listener is set.
            searcher.foundDevices.put(deviceBean.getMacAdress(), deviceBean);
        }
    }

    @Override
    public void onSearchFinished() {
    }

    @Override
    public void onSearchCanceled() {
    }

}
