/*
 * Converts a list of LocalSceneResBean replies into LocalSceneBean objects for resultCallback, or
 * passes on the response's error code and message on failure. With no callback set, both outcomes
 * are dropped.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.scene.bean.LocalSceneResBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.LocalSceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class LocalSceneListAdapter implements Business.ResultListener {
    public final ITuyaResultCallback resultCallback;

    public LocalSceneListAdapter(BusinessRequest2 aBusinessRequest, ITuyaResultCallback callback) {
        resultCallback = callback;
    }

    @Override
    public void onFailure(BusinessResponse response, Object response1, String apiName) {
        ArrayList<LocalSceneResBean> sceneResBeanArrayList = (ArrayList<LocalSceneResBean>) response1;
        ITuyaResultCallback callback = resultCallback;
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object response1, String apiName) {
        ArrayList<LocalSceneResBean> sceneResBeanArrayList = (ArrayList<LocalSceneResBean>) response1;
        ITuyaResultCallback callback = resultCallback;
        if (callback != null) {
            ArrayList<LocalSceneBean> sceneBeans = new ArrayList<>();
            for (LocalSceneResBean sceneResBean : sceneResBeanArrayList) {
                // A fastjson round trip copies every field whose JSON name also exists in
                // LocalSceneBean. The three rule fields have other names, so they are set by hand
                // below; for example, a ruleId of "r1" becomes an id of "r1".
                LocalSceneBean sceneBean = JSON.parseObject(JSON.toJSONString(sceneResBean), LocalSceneBean.class);
                sceneBean.setBackground(sceneResBean.getRuleBackground());
                sceneBean.setId(sceneResBean.getRuleId());
                sceneBean.setName(sceneResBean.getRuleName());
                sceneBeans.add(sceneBean);
            }
            // The result keeps the reply's order, with one bean for each reply entry.
            callback.onSuccess(sceneBeans);
        }
    }
}
