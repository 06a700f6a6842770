/*
 * Parses a local protocol 3.4 response payload and passes its JSON data points to the listener
 * with the device token. The first three bytes are read as the version string, and ints at offsets
 * 7 and 11 are the two sequence values given to the device wrapper's isDataUpdated. The JSON text
 * starts at offset 15. Parsing stops with a log line when the payload is too short, when
 * isDataUpdated reports true, or when the JSON is invalid or null.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.hardwareprotocol.bean.ResponseSRBean3_2;
import com.tuya.smart.android.common.utils.ByteUtils;
import com.tuya.smart.android.common.utils.L;

import java.io.UnsupportedEncodingException;

public class LocalResponse3_4 extends DpResponseDispatcher {
    public LocalResponse3_4(ResponseParams params) {
        super(params);
    }

    @Override
    public void setListener(ParseCallback listener) {
        this.listener = listener;
        ResponseSRBean3_2 responseSRBean = new ResponseSRBean3_2();
        byte[] newResponse = device.payload;
        // Fifteen bytes is the header length, so a shorter payload has no room for both ints and
        // the JSON start.
        if (newResponse == null || newResponse.length < 15) {
            L.e("LocalResp3_4", "payload too short");
            return;
        }
        int offset = 7;
        responseSRBean.setS(ByteUtils.bytesToInt2(newResponse, offset));
        // 7 plus 4 gives 11, so the second int starts at 11 and the header ends just before the
        // JSON at 15.
        offset += 4;
        responseSRBean.setO(ByteUtils.bytesToInt2(newResponse, offset));
        byte[] version = new byte[3];
        System.arraycopy(newResponse, 0, version, 0, version.length);
        try {
            responseSRBean.setVersion(new String(version, "UTF-8"));             //版本号
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (device.device != null) {
            if (((UpdateListenerWrapper) device.device).delegate.isDataUpdated(device.token, responseSRBean.getS(), responseSRBean.getO())) { //判断帧序号是否更新
                L.d("LocalResp3_4", "Data is Updated");
                return;
            }
        }
        //解析偏移15之后的JSON数据
        byte[] data = device.payload;
        // For a 40-byte payload, dataLen is 25 and bytes 15 to 39 are copied, then decoded with
        // the platform default charset.
        int dataLen = data.length - 15;
        byte[] dpData = new byte[dataLen];
        System.arraycopy(data, 15, dpData, 0, dpData.length);
        String happen = new String(dpData);
        JSONObject dps;
        try {
            dps = JSONObject.parseObject(happen);
        } catch (RuntimeException e) {
            L.e("LocalResp3_4", "invalid json payload");
            return;
        }
        if (dps == null) {
            L.e("LocalResp3_4", "empty json payload");
            return;
        }
        // The value is null when the JSON has no protocol key, and it is passed on unchanged.
        Integer protocolType = dps.getInteger("protocol");
        if (listener != null) {
            ((DpListenerWrapper) listener).delegate.onLocalDataReceived(device.token, protocolType, dps);
        }

    }
}
