/*
 * Accepts a BLE scan result only when its advertisement parses into a SearchDeviceBean whose mesh
 * name equals the scanner's. Unless the scanner's meshAddress is -1, the mesh address must match
 * as well.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.blescan.ScanFilter;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * 蓝牙扫描过滤
 */
public class MeshDeviceScanFilter implements ScanFilter {
    public final BleScanner config;

    public MeshDeviceScanFilter(BleScanner scanner) {
        this.config = scanner;
    }

    @Override
    public boolean filter(ScanLeBean p) {
        SearchDeviceBean searchDeviceBean = TuyaCommonUtils.parseMeshSearchDevice(p.device, p.scanRecord, p.rssi);
        // Stored on the scan result before any check, so a rejected result still carries its
        // parse, or null if parsing failed.
        p.parseObject = searchDeviceBean;
        if (searchDeviceBean == null) {
            return false;
        }
        // -1 works as a wildcard: any address passes and only the name is compared.
        if (this.config.meshAddress != -1) {
            if (searchDeviceBean.getMeshAddress() != this.config.meshAddress) {
                return false;
            }
        }
        return TextUtils.equals(this.config.meshName, searchDeviceBean.getMeshName());
    }

    @Override
    public boolean filterOnly(ScanLeBean bean) {
        return false;
    }
}
