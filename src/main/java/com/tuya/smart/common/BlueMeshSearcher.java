/*
 * Searches for mesh devices over BLE, filtering either by mesh name or by service UUIDs, and
 * passes each newly found device to the caller's listener through SearchResultListener. A handler
 * message with code 1001, sent timeoutMillis after startSearch, tells the listener the search is
 * finished. stopSearch is final: it halts the scan, drops the listener and cancels the pending
 * timeout, after which startSearch does nothing.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearch;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearchListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.SearchBuilder;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BlueMeshSearcher implements ITuyaBlueMeshSearch {
    public final int timeoutMillis;
    public final String meshName;
    public final UUID[] serviceUUIDs;
    public ITuyaBlueMeshSearchListener searchListener;
    public final BleScanner scanner = new BleScanner(TuyaSdk.getApplication());
    /**
     * The Handler(Callback) constructor binds it to the looper of the thread that creates the
     * searcher, so onSearchFinish runs there.
     */
    public Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1001 && searchListener != null) {
                searchListener.onSearchFinish();
            }
            return false;
        }
    });
    public Map<String, SearchDeviceBean> foundDevices = new HashMap<>();
    public boolean searchStopped;

    public BlueMeshSearcher(SearchBuilder builder) {
        meshName = builder.getMeshName();
        serviceUUIDs = builder.getServiceUUIDs();
        searchListener = builder.getTuyaBlueMeshSearchListener();
        timeoutMillis = builder.getTimeOut();
    }

    @Override
    public void startSearch() {
        if (searchStopped) {
            return;
        }
        SearchResultListener resultListener = new SearchResultListener(this);
        // filter by mesh name when one is given, otherwise by service UUIDs
        if (!TextUtils.isEmpty(meshName)) {
            // Resets the shared scanner's state before each name-filtered scan, so a restart
            // begins with no scanned devices.
            scanner.stopped = false;
            scanner.meshName = meshName;
            scanner.scannedDevices.clear();
            ScanRequest.Builder builder = new ScanRequest.Builder().setDuration(timeoutMillis).setType(FilterTypeEnum.ADD)
                    .setResponse(scanner).setTag("searchDeviceUnConnect").setScanFilter(new ScanResultFilter(scanner));
            scanner.searchCallback = resultListener;
            ScanRequest request = scanner.scanRequest = builder.build();
            scanner.scanService.addScanRequest(request);
        } else {
            scanner.scanByServiceUuids(serviceUUIDs, timeoutMillis, resultListener);
        }
        // Removing the earlier timeout first restarts the timer, e.g. calling again 5 s into a 10
        // s search ends it 10 s after the second call.
        timeoutHandler.removeMessages(1001);
        timeoutHandler.sendEmptyMessageDelayed(1001, timeoutMillis);
    }

    @Override
    public void stopSearch() {
        searchStopped = true;
        scanner.stopScan();
        searchListener = null;
        timeoutHandler.removeMessages(1001);
    }
}
