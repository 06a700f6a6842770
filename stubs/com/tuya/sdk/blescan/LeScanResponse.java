package com.tuya.sdk.blescan;

/** Stands in for the BLE scan library's listener of one scan request (the library is not in the tree). */
public interface LeScanResponse {
    void onDeviceFounded(ScanLeBean bean);

    void onScanStart();

    void onScanStop();

    void onScanCancel();
}
