/*
 * Base result callback that carries request metadata. Each instance gets a fresh dash-free random
 * id, while type, device and group start empty. buildParams packs all four into a new map under
 * snake_case keys.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequestCallback implements IResultCallback {

    public String requestId;
    public String requestType;
    public String deviceId;
    public String groupId;
    public BaseRequestCallback() {
        requestId = TuyaCommonUtils.randomUuidNoDash();
        requestType = "";
        deviceId = "";
        groupId = "";
    }

    public Map<String, String> buildParams() {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("request_id", requestId);
        bodyMap.put("request_type", requestType);
        bodyMap.put("device_id", deviceId);
        bodyMap.put("group_id", groupId);
        // HashMap accepts null values, so the "type" key is present with a null value.
        bodyMap.put("type",null);
        return bodyMap;
    }

}
