package com.tuya.smart.common;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;
import com.tuya.smart.android.device.TuyaNetworkApi;

import java.nio.charset.StandardCharsets;

/**
 * A local answer of protocol 3.1 (and 1.1), as {@link ProtocolV31Control} builds the frames: the version and a
 * 16-character signature before the JSON, which is AES under the local key and Base64 when the device has a key.
 */
public class ProtocolV31Parser extends DpResponseDispatcher {
    private static final int HEADER = 3 + 16;

    public ProtocolV31Parser(ResponseParams params) {
        super(params);
    }

    @Override
    public void setListener(ParseCallback listener) {
        this.listener = listener;
        String text = new String(device.payload, StandardCharsets.UTF_8);
        if (device.deviceName != null && text.startsWith(device.deviceName) && text.length() > HEADER) {
            text = text.substring(HEADER);
        }
        if (!TextUtils.isEmpty(device.deviceId) && !text.startsWith("{")) {
            byte[] plain = TuyaNetworkApi.parseAesData(Base64.decode(text, Base64.DEFAULT), device.deviceId);
            text = plain == null ? null : new String(plain, StandardCharsets.UTF_8);
        }
        dispatchResponse(text == null ? null : JSONObject.parseObject(text, HDpResponse.class));
    }
}
