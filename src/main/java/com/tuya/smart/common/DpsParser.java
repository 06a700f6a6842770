/*
 * Declares what a data-point parser offers: encoding typed raw bytes into a dps string, building a
 * dps string from a key value and device, looking up parse beans by dp id, and listing all beans
 * and names.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface DpsParser {
    String encodeDps(String dps, byte type, byte[] data, String cid);

    String buildDps(String dps, AbstractDpsParser.DpsValue keyValue, DeviceBean deviceBean);

    DpsParseBean findDpsParse(String dpsId);

    DpsParseBean getDpsParseBean(String dpId);

    DpsParseBean getDpsParseFor(String dpId);

    Object getKeyValue(String data);

    List<DpsParseBean> getDpsParseBeans();

    public String[] getDpsNames();
}
