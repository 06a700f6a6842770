package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.HDpResponse;
import com.tuya.smart.android.device.TuyaNetworkApi;

import java.util.Arrays;

/**
 * A local answer of protocol 3.2 and 3.3, as {@link EncryptedRequestBuilder} builds the frames: a 15-byte header
 * (the version, four reserved bytes, the two sequence numbers), then the JSON, AES under the device's local key.
 */
public class ProtocolV32Parser extends DpResponseDispatcher {
    private static final int HEADER = 15;

    public ProtocolV32Parser(ResponseParams params) {
        super(params);
    }

    @Override
    public void setListener(ParseCallback listener) {
        this.listener = listener;
        byte[] payload = device.payload;
        byte[] plain = payload == null || payload.length <= HEADER ? null
                : TuyaNetworkApi.parseAesData(Arrays.copyOfRange(payload, HEADER, payload.length), device.deviceId);
        dispatchResponse(plain == null ? null : JSONObject.parseObject(plain, HDpResponse.class));
    }
}
