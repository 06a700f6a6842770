/*
 * Hook consulted with an API name, version and JSON parameters; it returns an InterceptResult, a
 * plain holder whose public fields carry type, timestamp, name, JSON data and version.
 */
package com.tuya.smart.modify.runnable;

import com.alibaba.fastjson.JSONObject;

public interface INetworkInterceptor {
    INetworkInterceptor.InterceptResult intercept(String apiName, String version, JSONObject params);

    public static class InterceptResult {
        public String type;
        public long timestamp;
        public String name;
        public JSONObject data;
        public String version;

        public InterceptResult() {
        }
    }
}
