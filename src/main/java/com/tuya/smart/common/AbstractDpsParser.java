/*
 * Turns data-point messages into mesh command beans made of an opcode and a parameter byte array.
 * getDpsParseBeans always returns one fixed DA bean with parameter 0x10. getDpsParseBean reads a
 * JSON object and builds an F4 command from key "2" when its value has 16 characters. findDpsParse
 * always yields null. DpsValue pairs a type and id with a hex-formatted value.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BleGattOpCode;

public abstract class AbstractDpsParser implements DpsParser {
    @Override
    public List<DpsParseBean> getDpsParseBeans() {
        List<DpsParseBean> beans = new ArrayList<>();
        DpsParseBean bean = new DpsParseBean();
        bean.setOpCode(BleGattOpCode.BLE_GATT_OP_CTRL_DA.getValue());
        bean.setParams(new byte[]{0x10});
        beans.add(bean);
        return beans;
    }

    @Override
    public DpsParseBean getDpsParseBean(String message) {
        DpsParseBean parseBean=null;
        // A LinkedHashMap keeps the JSON keys in message order. Only the entry under key "2" is
        // used.
        Map<String, Object> map = JSONObject.parseObject(message, new TypeReference<LinkedHashMap<String, Object>>() {});
        for (Map.Entry<String, Object> item : map.entrySet()) {
            if (TextUtils.equals(item.getKey(), "2")) {
                // The value is cast to String, so a numeric or nested JSON value throws
                // ClassCastException.
                String value = (String) item.getValue();
                // The 16 characters form eight two-digit fields. The first two fields give the
                // time and the other six give params[3..8].
                if (value.length() == 16) {
                    DpsParseBean bean = new DpsParseBean();
                    bean.setOpCode(BleGattOpCode.BLE_GATT_OP_CTRL_F4.getValue());
                    byte[] params = new byte[9];
                    params[0] = (byte) 0xF0;
                    // The regex strips leading zeros but always keeps one character, so "0000"
                    // becomes "0". The result is parsed as decimal, not hex. For example, "0120"
                    // gives 120, so params[1]=0x78 and params[2]=0x00, with the low byte first.
                    int time = Integer.parseInt(value.substring(0, 4).replaceFirst("^0*(?=.)", "")) & 0xFFFF;
                    params[1] = (byte) (time & 0xFF);
                    params[2] = (byte) ((time >> 8) & 0xFF);
                    for (int i = 2; i < value.length() / 2; i++) {
                        // The field index i runs from 2 to 7. Each pair is read as decimal, so
                        // "15" becomes 0x0F in params[i+1].
                        params[i + 1] = (byte) (Integer.parseInt(value.substring(i * 2, i * 2 + 2)) & 0xFF);
                    }
                    bean.setParams(params);
                    parseBean=bean;
                }
            }
        }

        // Stays null when key "2" is absent or its value is not exactly 16 characters long.
        return parseBean;
    }

    @Override
    public DpsParseBean findDpsParse(String dps) {
        return null;
    }

    public static class DpsValue {
        public int dataType;
        public int dpsId;
        public String hexValue;

        public DpsValue(int dataType, int dpsId, int value) {
            this.dpsId = dpsId;
            this.dataType = dataType;
            this.hexValue = HexStringFormatter.format(value);
        }
    }
}
