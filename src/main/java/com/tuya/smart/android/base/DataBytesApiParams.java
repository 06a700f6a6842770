package com.tuya.smart.android.base;

import com.tuya.smart.android.common.utils.Base64;

import java.nio.charset.StandardCharsets;

/**
 * A request that carries raw bytes (a recording, for one): they go with its post data as Base64 text.
 */
public class DataBytesApiParams extends ApiParams {

    public DataBytesApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }

    public void setDataBytes(byte[] dataBytes) {
        putPostData("dataBytes", new String(Base64.encodeBase64(dataBytes), StandardCharsets.US_ASCII));
    }
}
