package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The data points of a mesh device's report, in the records a data point command carries (DpCommandPacket):
 * a leading 1, then per point its id, its type (0 raw, 1 bool, 2 value, 3 string, 4 enum, 5 bitmap), a length
 * byte for the types that have one, and the value.
 */
public class DefaultDpsParser extends AbstractDpsParser {

    @Override
    public String encodeDps(String dps, byte type, byte[] data, String cid) {
        Map<String, Object> dpsMap = new LinkedHashMap<>();
        ByteBuffer buffer = ByteBuffer.wrap(data);
        if (buffer.hasRemaining()) {
            buffer.get();
        }
        while (buffer.remaining() >= 2) {
            String dpId = String.valueOf(buffer.get() & 0xFF);
            int dpType = buffer.get() & 0xFF;
            if (dpType == 1 || dpType == 4) {
                if (!buffer.hasRemaining()) {
                    break;
                }
                int value = buffer.get() & 0xFF;
                dpsMap.put(dpId, dpType == 1 ? (Object) (value == 1) : (Object) value);
            } else if (dpType == 2) {
                if (buffer.remaining() < 4) {
                    break;
                }
                dpsMap.put(dpId, buffer.getInt());
            } else {
                if (!buffer.hasRemaining()) {
                    break;
                }
                int length = buffer.get() & 0xFF;
                if (buffer.remaining() < length) {
                    break;
                }
                byte[] value = new byte[length];
                buffer.get(value);
                if (dpType == 3) {
                    dpsMap.put(dpId, new String(value));
                } else if (dpType == 5) {
                    int bits = 0;
                    for (byte b : value) {
                        bits = bits << 8 | (b & 0xFF);
                    }
                    dpsMap.put(dpId, bits);
                } else {
                    dpsMap.put(dpId, HexUtil.bytesToHexString(value));
                }
            }
        }
        return JSONObject.toJSONString(dpsMap);
    }

    /** The data points with one more: the value's hex text under its id. */
    @Override
    public String buildDps(String dps, DpsValue keyValue, DeviceBean deviceBean) {
        JSONObject dpsMap = dps == null || dps.isEmpty() ? new JSONObject(true) : JSONObject.parseObject(dps);
        dpsMap.put(String.valueOf(keyValue.dpsId), keyValue.hexValue);
        return dpsMap.toJSONString();
    }

    @Override
    public DpsParseBean getDpsParseFor(String dpId) {
        return getDpsParseBean(dpId);
    }

    @Override
    public Object getKeyValue(String data) {
        return JSONObject.parseObject(data);
    }

    @Override
    public String[] getDpsNames() {
        return new String[0];
    }
}
