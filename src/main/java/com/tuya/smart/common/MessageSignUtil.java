package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.MD5Util;

/**
 * The signature of a device's MQTT message: the device signs its data with its protocol version and local key.
 */
public class MessageSignUtil {
    public static String generateSignature(String pv, String data, String localKey) {
        String md5 = MD5Util.md5AsBase64("data=" + data + "||lpv=" + pv + "||" + localKey);
        return md5 == null ? null : md5.toLowerCase().substring(8, 24);
    }

    /** A signed message carries its version ("pv") and data beside the signature. */
    public static String generateSignature(JSONObject message, String localKey) {
        return generateSignature(message.getString("pv"), message.getString("data"), localKey);
    }
}
