/*
 * Turns the fields held by DeviceRequest into an HRequest that carries a JSON body and a binary
 * header. The header is the subKey bytes, four zero bytes and two values, seq and retryCount,
 * encoded by ByteUtils.intToBytes2. The result is passed to the callback straight away, in the
 * same call.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.ByteUtils;

public class JsonProtocolRequest extends DeviceRequest {

    public JsonProtocolRequest(StorageInfo localControlRequest) {
        super(localControlRequest);
    }

    @Override
    public void send(final RequestCallback<HRequest> callback) {
        HRequest request = new HRequest();
        request.setDevId(devId);
        request.setType(type);
        JSONObject object = new JSONObject();
        // With WriteMapNullValue, a null data value is still written as a "data": null entry
        // instead of being dropped.
        object.put("protocol", Integer.valueOf(flags));
        object.put("data", data);
        object.put("t", Long.valueOf(timestamp));
        // The JSON is encoded with the platform default charset through String.getBytes().
        request.setData(JSONObject.toJSONString(object, new SerializerFeature[]{SerializerFeature.WriteMapNullValue})
                .getBytes());
        // prefix the JSON payload with the version, four zero bytes and two int headers
        byte[] reserved = new byte[4];
        // Replaces the JSON-only data set above with the full frame, so the JSON body ends up
        // after the header.
        request.setData(ByteUtils.contact(subKey.getBytes(), reserved, ByteUtils.intToBytes2(seq),
                ByteUtils.intToBytes2(retryCount), request.getData()));
        // With a null callback, the built request is simply discarded.
        if (callback != null) {
            callback.onSuccess(request);
        }
    }

}
