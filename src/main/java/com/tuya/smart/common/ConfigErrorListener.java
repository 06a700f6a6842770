/*
 * Turns a successful pairing-error lookup into an error report on the pairing callback's listener:
 * the single error bean is wrapped in a list, serialized to JSON and delivered with code "1007". A
 * failed lookup reports nothing.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备配网获取错误信息监听
 */
public class ConfigErrorListener implements Business.ResultListener<ConfigErrorRespBean> {
    public final ConfigCallback callback;

    public ConfigErrorListener(ConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ConfigErrorRespBean configErrorRespBean, String apiName) {
        //失败时不做处理
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ConfigErrorRespBean configErrorRespBean, String apiName) {
        // Wrapping the bean in a list makes the JSON payload an array even though it has only one
        // entry.
        List<ConfigErrorRespBean> listData = new ArrayList<>();
        listData.add(configErrorRespBean);
        callback.listener.onError("1007", JSONObject.toJSONString(listData));
    }
}
