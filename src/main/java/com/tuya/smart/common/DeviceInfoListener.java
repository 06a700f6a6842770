/*
 * Takes the result of a device-info request and passes it to a DeviceConfigModel. On success the
 * response gets the server's time as its cache-update time and is reported under code 1. On
 * failure the error is reported under code 0, and a listener, if set, gets a step event.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.HashMap;

public class DeviceInfoListener implements Business.ResultListener {

    public final DeviceConfigModel dispatcher;

    public DeviceInfoListener(DeviceConfigModel dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onFailure(BusinessResponse paramBusinessResponse, Object paramObject, String paramString) {
        GwDevResp response = (GwDevResp) paramObject;
        dispatcher.resultError(0, paramBusinessResponse.getErrorCode(), paramBusinessResponse.getErrorMsg());

        // The event is sent with a null first argument, so the map is its only data.
        if (dispatcher.listener != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("step", "get_devinfo_failure");
            dispatcher.listener.onEvent(null, map);
        }
    }

    @Override
    public void onSuccess(BusinessResponse paramBusinessResponse, Object paramObject, String paramString) {
        GwDevResp response = (GwDevResp) paramObject;
        // This has to run before resultSuccess so that the model receives the response with its
        // cache time already set.
        response.setUpdateCacheTime(paramBusinessResponse.getT());
        dispatcher.resultSuccess(1, response);
    }
}
