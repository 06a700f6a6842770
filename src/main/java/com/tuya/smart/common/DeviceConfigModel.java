/*
 * Requests the devices registered under a pairing token and reports the outcome through
 * resultError and resultSuccess with numeric codes. Failure is reported as 8. Success sends 9 with
 * the devices that were added, then 18 with the per-device errors if there are any. Requests go
 * through the DeviceAddHelper in api, whose ctId is copied into each request, and onDestroy hands
 * teardown to that helper.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.bean.ConfigDevResp;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;

public class DeviceConfigModel extends BaseModel implements WifiConfigModel {

    public DeviceConfigModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /**
     * Shared request helper: its ctId tags the request built in addDevicesByToken, and onDestroy
     * tears it down.
     */
    public DeviceAddHelper api = new DeviceAddHelper();

    public EventTracker listener;

    public void addDevicesByToken(String token) {
        DeviceAddHelper helper = api;
        Business.ResultListener listener = new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse response, Object map, String toString) {
                ConfigDevResp result = (ConfigDevResp) map;
                DeviceConfigModel.this.resultError(8, response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object map, String toString) {
                ConfigDevResp result = (ConfigDevResp) map;
                ArrayList<GwDevResp> list;
                // A null success list is replaced by an empty one, so code 9 is still reported,
                // with an empty list.
                if (result.getSuccessDevices() == null) {
                    list = new ArrayList<>();
                } else {
                    list = result.getSuccessDevices();
                }
                for (GwDevResp r : list) {
                    // Each device's gwId is set to its own id and its cache time to the response's
                    // timestamp before the list is handed on.
                    r.setGwId(r.getId());
                    r.setUpdateCacheTime(response.getT());

                }
                // Success is always posted first. Code 18 follows only for a non-empty error list,
                // so a partly failed batch yields two results in that order.
                DeviceConfigModel.this.resultSuccess(9, list);
                ArrayList<ConfigErrorRespBean> errorBeans =result.getErrorDevices();
                if (errorBeans!=null && errorBeans.size()>0){
                    DeviceConfigModel.this.resultSuccess(18, result.getErrorDevices());
                }


            }
        };
        DeviceAddHelper requestHelper = helper;
        // Version "3.0" of the token device-list call, with a logged-in session required.
        ApiParams params = new ApiParams("tuya.m.device.list.token", "3.0");
        params.setSessionRequire(true);
        params.putPostData("token", token);
        params.setCtId(requestHelper.ctId);
        params.setBizDM("device_config_add");
        requestHelper.asyncRequest(params, ConfigDevResp.class, listener);
    }



    @Override
    public void onDestroy() {
        api.onDestroy();
    }
}
