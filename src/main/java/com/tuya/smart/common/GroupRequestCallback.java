/*
 * Bridges a group list request to an ActionCallback: failures are reported directly, while a
 * successful list is handed to a SubDevSyncTask on TuyaExecutor.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class GroupRequestCallback implements Business.ResultListener<ArrayList> {
    public final DeviceListOwner host;
    public final ActionCallback callback;
    public final long requestId;

    public GroupRequestCallback(DeviceListOwner host, ActionCallback callback, long requestId) {
        this.host = host;
        this.callback = callback;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList groupRespBeans, String apiName) {
        // A null callback means failures are dropped without any report.
        if (callback != null) {
            callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList groupRespBeans, String apiName) {
        // The callback is not called here; the task receives this object, and with it the host,
        // callback and requestId.
        TuyaExecutor.getInstance().excutorCallerRunsPolicy(new SubDevSyncTask(this, groupRespBeans));
    }
}
