package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.UUID;

/** The request helper of a pairing: its requests carry one trace id (ctId). */
public class DeviceAddHelper extends Business {
    public final String ctId = UUID.randomUUID().toString().replace("-", "");

    /** Tells the cloud where the phone was when it paired the device (TuyaSdk's last location); a failure is only logged. */
    public void reportLocation(String devId) {
        ApiParams params = new ApiParams("tuya.m.device.location.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("lat", TuyaSdk.getLatitude());
        params.putPostData("lon", TuyaSdk.getLongitude());
        asyncRequest(params, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse response, Object result, String apiName) {
                L.e("DeviceAddHelper", "report location failure: " + response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Object result, String apiName) {
            }
        });
    }
}
