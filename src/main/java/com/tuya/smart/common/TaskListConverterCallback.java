/*
 * Turns a business response holding ConditionRespBean items into TaskListBean objects for an
 * ITuyaResultCallback, or forwards the response's error code and message on failure. The
 * SceneLogHost argument is not stored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.ConditionActionBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionRespBean;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class TaskListConverterCallback implements Business.ResultListener {

    public final ITuyaResultCallback callback;

    public TaskListConverterCallback(SceneLogHost sceneLogTrace, ITuyaResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, Object result, String errorMessage) {

        ArrayList<ConditionRespBean> list = (ArrayList<ConditionRespBean>) result;

        // With no callback, the failure is dropped.
        if (callback != null) {
            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, Object result, String apiName) {

        ArrayList<ConditionRespBean> list = (ArrayList<ConditionRespBean>) result;

        if (callback != null) {
            ArrayList<TaskListBean> taskList = new ArrayList<>();
            // A null result still yields onSuccess with an empty list.
            if (list != null) {
                for (ConditionRespBean item : list) {
                    ConditionActionBean conditionActionBean = new ConditionActionBean(item);
                    TaskListBean tb = new TaskListBean(conditionActionBean);
                    // Each item passes through a ConditionActionBean, whose entity type is copied
                    // onto the task.
                    tb.setEntityType(conditionActionBean.getEntityType());
                    taskList.add(tb);
                }
            }
            callback.onSuccess(taskList);
        }
    }
}
