package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.blescan.ScanFilter;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * Accepts results that parse and carry either the scanner's mesh name or "out_of_mesh", and
 * attaches the parsed bean to parseObject.
 */
public class ScanResultFilter implements ScanFilter {
    public final BleScanner meshConfig;

    public ScanResultFilter(BleScanner bleScanner) {
        this.meshConfig = bleScanner;
    }

    @Override
    public boolean filter(ScanLeBean scanLeBean) {
        SearchDeviceBean searchDeviceBean = TuyaCommonUtils.parseMeshScanResult(scanLeBean.device, scanLeBean.scanRecord, scanLeBean.rssi);
        if (searchDeviceBean == null) {
            return false;
        }

        boolean valid = false;

        // TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(meshConfig.meshName, searchDeviceBean.getMeshName())) {
            valid = true;
        } else if (TextUtils.equals("out_of_mesh", searchDeviceBean.getMeshName())) {
            valid = true;
        }

        if (valid) {
            scanLeBean.parseObject = searchDeviceBean;
        }

        return valid;
    }

    @Override
    public boolean filterOnly(ScanLeBean scanLeBean) {
        // Always false, so no result is accepted in filter-only mode.
        return false;
    }
}
