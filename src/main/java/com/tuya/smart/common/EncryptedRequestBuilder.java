/*
 * Builds an HRequest for this device request and passes it to the callback synchronously: the data
 * is serialized to JSON with null map values kept, AES-encrypted with the session tag's bytes as
 * key when a tag is present, and then framed.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.ByteUtils;

public class EncryptedRequestBuilder extends DeviceRequest {

    public EncryptedRequestBuilder(StorageInfo request) {
        super(request);
    }

    @Override
    public void send(RequestCallback<HRequest> callback) {
        String devId = this.devId;
        int type = this.type;
        HRequest request = new HRequest();
        request.setDevId(devId);
        request.setType(type);

        String data = JSONObject.toJSONString(this.data, SerializerFeature.WriteMapNullValue);
        String key = this.sessionTag;
        if (!TextUtils.isEmpty(key)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(key.getBytes());
            try {
                request.setData(aesUtil.encryptWithBytes(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        byte[] externFun = new byte[4];
        // The frame is the subKey bytes, four zero bytes, seq and retryCount each via intToBytes2,
        // then the payload; an encryption exception is only printed and framing still proceeds.
        request.setData(ByteUtils.contact(subKey.getBytes(), externFun, ByteUtils.intToBytes2(seq), ByteUtils.intToBytes2(retryCount), request.getData()));
        if (callback != null) {
            callback.onSuccess(request);
        }
    }

}
