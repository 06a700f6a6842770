/*
 * Immutable carrier of a numeric code, a message and a fastjson JSONObject payload, each set once
 * in the constructor.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;

public class RequestHolder {

    public final int code;
    public final String message;
    public final JSONObject data;

    public RequestHolder(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
