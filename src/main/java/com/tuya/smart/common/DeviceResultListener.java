/*
 * Routes the result of a device data request back to that request. A failure passes the response's
 * error code and message to the request's callback, if one is set. A success stamps the response
 * time onto the bean and hands the bean and the same callback to the request owner's
 * handleDeviceResult.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

public class DeviceResultListener implements Business.ResultListener<DeviceRespBean> {
    public final DeviceDataRequest holder;

    public DeviceResultListener(DeviceDataRequest request) {
        this.holder = request;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, DeviceRespBean deviceRespBean, String apiName) {
        ITuyaDataCallback callback = holder.callback;
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, DeviceRespBean deviceRespBean, String apiName) {
        // The timestamp from getT is copied into the bean first, so the owner gets data that
        // already carries its response time.
        deviceRespBean.setResptime(businessResponse.getT());
        holder.owner.handleDeviceResult(deviceRespBean, holder.callback);
    }
}
