package com.tuya.smart.android.network.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.tuya.smart.android.network.TuyaApiParams;

import java.util.Map;

/**
 * One request of the cloud's batch call ({@code tuya.m.api.batch.invoke}): the API by its short name {@code a}, its
 * version {@code v} and its post data; the batch's answers come back as {@link ApiResponeBean}s.
 */
public class ApiBean {
    private final TuyaApiParams apiParams;

    public ApiBean(TuyaApiParams apiParams) {
        this.apiParams = apiParams;
    }

    public String getA() {
        return apiParams.getApiName();
    }

    public String getV() {
        return apiParams.getApiVersion();
    }

    public Map<String, Object> getParams() {
        return apiParams.getPostData();
    }

    @JSONField(serialize = false)
    public TuyaApiParams getApiParams() {
        return apiParams;
    }
}
