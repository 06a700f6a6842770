/*
 * Starts and stops a BLE mesh device search through one BlueMeshSearcher session, which holds the
 * scanner, search settings, listener and handler. When a target is set, startSearch points the
 * scanner at that target and submits a filtered, time-limited scan request. Otherwise it scans by
 * service UUIDs. Either way it posts message 1001 after the timeout. stopSearch marks the session
 * stopped, stops the scan, drops the listener and removes that pending message.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshSearch;
import com.tuya.smart.android.blemesh.builder.SearchBuilder;

import java.util.UUID;

public class BlueMeshSearchImpl implements ITuyaBlueMeshSearch {

    public final BlueMeshSearcher session;

    public BlueMeshSearchImpl(SearchBuilder searchBuilder) {
        session = new BlueMeshSearcher(searchBuilder);
    }
    @Override
    public void startSearch() {
        BlueMeshSearcher session = this.session;
        // While searchStopped is true, start calls do nothing.
        if (!session.searchStopped) {
            BlueMeshScanner scanner = session.scanner;
            String searchTarget = session.searchTarget;
            UUID[] serviceUuids = session.serviceUuids;
            long timeout = session.timeout;
            BlueMeshSearcher.SearchCallback callback = new BlueMeshSearcher.SearchCallback(session);
            if (!TextUtils.isEmpty(searchTarget)) {
                // scan for one specific target only
                scanner.scanAllDevices = false;
                scanner.searchTarget = searchTarget;
                // Devices found by an earlier scan are cleared, so this targeted scan starts from
                // an empty list.
                scanner.scannedDevices.clear();
                ScanRequest.Builder builder = new ScanRequest.Builder().setDuration(timeout).setType(FilterTypeEnum.ADD)
                        .setResponse(scanner).setTag("searchDeviceUnConnect").setScanFilter(new TargetScanFilter(scanner));
                scanner.searchCallback = callback;
                ScanRequest request = scanner.scanRequest = builder.build();
                scanner.bleScanner.addScanRequest(request);
            } else {
                scanner.startScan(serviceUuids, timeout, callback);
            }
            // message 1001 ends the search once the timeout has passed
            session.handler.sendEmptyMessageDelayed(1001, session.timeout);
        }
    }

    @Override
    public void stopSearch() {
        BlueMeshSearcher session = this.session;
        session.searchStopped = true;
        session.scanner.stopScan();
        session.searchListener = null;
        // Without this removal, the timeout message would still fire after a manual stop.
        session.handler.removeMessages(1001);
    }
}
