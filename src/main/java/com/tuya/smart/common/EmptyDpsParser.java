/*
 * Parser that knows no data points: name lookups return null, encoding and key lookups return
 * empty strings, and list or array results are fresh empty containers on each call, so callers may
 * modify them freely.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * EmptyDpsParser - 不含任何 DP 的空实现, 所有查询都返回空结果
 */
public class EmptyDpsParser extends AbstractDpsParser {

    @Override
    public List<DpsParseBean> getDpsParseBeans() {
        return new ArrayList<>();
    }

    @Override
    public DpsParseBean getDpsParseBean(String dpName) {
        return null;
    }

    @Override
    public String encodeDps(String dps, byte cmd, byte[] sn, String sequenceNbr) {
        return "";
    }

    @Override
    public String buildDps(String dpsId, DpsValue dpsValue, DeviceBean deviceBean) {
        return "";
    }

    /**
     * getKeyValue returns "" rather than null, so callers see a non-null value for any key.
     */
    @Override
    public Object getKeyValue(String key) {
        return "";
    }

    @Override
    public String[] getDpsNames() {
        return new String[0];
    }

    @Override
    public DpsParseBean getDpsParseFor(String s) {
        return null;
    }
}
