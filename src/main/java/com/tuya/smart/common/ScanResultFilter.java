/*
 * Filters BLE scan results to mesh devices. Each result is parsed into a SearchDeviceBean and
 * passes when its mesh name equals the scanner's meshName or "out_of_mesh". filter also stores the
 * parsed bean on the result; filterOnly leaves the result unchanged.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.blescan.ScanFilter;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class ScanResultFilter implements ScanFilter {
    public final BleScanner meshConfig;

    public ScanResultFilter(BleScanner bleScanner) {
        this.meshConfig = bleScanner;
    }

    @Override
    public boolean filter(ScanLeBean scanLeBean) {
        SearchDeviceBean searchDeviceBean = TuyaCommonUtils.parseMeshSearchDevice(scanLeBean.device, scanLeBean.scanRecord, scanLeBean.rssi);
        boolean valid = accepts(searchDeviceBean);
        // The bean is attached only when accepted, so a rejected result keeps its previous
        // parseObject.
        if (valid) {
            scanLeBean.parseObject = searchDeviceBean;
        }

        return valid;
    }

    /** Whether a parsed result carries the scanner's mesh name or "out_of_mesh". */
    private boolean accepts(SearchDeviceBean searchDeviceBean) {
        // A record that parsing could not turn into a bean is rejected.
        if (searchDeviceBean == null) {
            return false;
        }

        boolean valid = false;

        // TextUtils.equals treats two nulls as equal, so a null meshName matches a device whose
        // parsed mesh name is null.
        if (TextUtils.equals(meshConfig.meshName, searchDeviceBean.getMeshName())) {
            valid = true;
        } else if (TextUtils.equals("out_of_mesh", searchDeviceBean.getMeshName())) {
            valid = true;
        }
        return valid;
    }

    /** The same check as filter, without attaching the parsed bean. */
    @Override
    public boolean filterOnly(ScanLeBean scanLeBean) {
        return accepts(TuyaCommonUtils.parseMeshSearchDevice(scanLeBean.device, scanLeBean.scanRecord, scanLeBean.rssi));
    }
}
