/*
 * Polls the server for a gateway's configuration result and feeds the outcome into the WiFi
 * controller's handler. Both callbacks return at once if the controller has already finished
 * configuring. A failure schedules message 403 again after two seconds, unless the code is EXPIRE,
 * which sends 406 at once. On success only the first listed device counts. If it is online, its
 * details are queried through an UpdateDeviceCallback. If it is offline or no device is listed,
 * 403 is scheduled after two seconds, so the check repeats.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.bean.ConfigDevResp;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;
import java.util.List;

public class GwConfigResultListener implements Business.ResultListener {
    public final WifiV2Controller controller;

    public GwConfigResultListener(WifiV2Controller wifiV2Controller) {
        controller = wifiV2Controller;
    }
    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        ConfigDevResp devResp = (ConfigDevResp) o;
        if(WifiV2Controller.isConfigFinished(controller)){
            return;
        }
        BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token_failure");
        // Every failure code other than EXPIRE is treated as passing and retried after the delay.
        if(!TextUtils.equals(businessResponse.getErrorCode(), "EXPIRE")){
            controller.handler.sendEmptyMessageDelayed(403, 2000L);
        }else{
            controller.handler.sendEmptyMessage(406);
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        ConfigDevResp devResp = (ConfigDevResp) o;
        if(WifiV2Controller.isConfigFinished(controller)) {
            return;
        }
        List<GwDevResp> devResps = devResp.getSuccessDevices();
        // A null list is replaced by an empty one, so the size check below takes the retry branch
        // instead of throwing.
        if (devResps == null) {
            devResps = new ArrayList<>();
        }
        controller.logDebug("onSuccess: devResps size= " + devResps.size());
        if (devResps.size() > 0) {
            if (devResps.get(0).isOnline) {
                controller.logDebug("onSuccess: isOnline = true");
                String devId = devResps.get(0).getId();
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device");
                ModuleBusiness.INSTANCE.queryDev(devId, new UpdateDeviceCallback(controller));
            } else {
                BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("online");
                controller.handler.sendEmptyMessageDelayed(403, 2000L);
            }
        } else {
            controller.handler.sendEmptyMessageDelayed(403, 2000L);
        }

    }
}
