/*
 * Handles one poll of a BLE Wi-Fi configuration check for BleWifiV1Controller, doing nothing once
 * the controller is idle. An online first device triggers a device query with a
 * DeviceQueryListener. An offline device, an empty or null list, or a non-EXPIRE failure reposts
 * checkResultTask on mainHandler after 2000 ms, so polling continues. An EXPIRE code sets
 * errorCode and reports through notifyError.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.analysis.BleWifiStatHelper;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.config.bean.ConfigDevResp;
import com.tuya.smart.interior.device.bean.GwDevResp;

import java.util.ArrayList;

public class WifiConfigCheckListener implements Business.ResultListener<ConfigDevResp> {
    public final BleWifiV1Controller controller;

    public WifiConfigCheckListener(BleWifiV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ConfigDevResp configDevResp, String s) {
        // Responses that arrive after the controller has gone idle are dropped, so a late poll
        // does not repost the task.
        if (!BleWifiV1Controller.isIdle(this.controller)) {
            ArrayList successDevices = configDevResp.getSuccessDevices();
            if (successDevices == null) {
                successDevices = new ArrayList();
            }
            L.i("tyble_WifiV1Controller", "onCheckResult  size = " + successDevices.size());
            if (successDevices.size() > 0) {
                // Only the first device is checked; an online first entry ends polling here by
                // querying its id instead of reposting.
                if (((GwDevResp) successDevices.get(0)).isOnline) {
                    String id = ((GwDevResp) successDevices.get(0)).getId();
                    BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("update_device");
                    ModuleBusiness.INSTANCE.queryDev(id, new DeviceQueryListener(this.controller));
                } else {
                    BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("online");
                    this.controller.mainHandler.postDelayed(this.controller.checkResultTask, 2000L);
                }
            } else {
                this.controller.mainHandler.postDelayed(this.controller.checkResultTask, 2000);
            }
        }
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ConfigDevResp configDevResp, String s) {
        if (!BleWifiV1Controller.isIdle(this.controller)) {
            BleWifiStatHelper.INSTANCE.traceBleWifiConfigRecord("token_failure");
            // EXPIRE stops polling; any other error code retries after the same 2000 ms delay.
            if (TextUtils.equals(businessResponse.getErrorCode(), "EXPIRE")) {
                this.controller.errorCode = "108";
                this.controller.notifyError("token check error msg = " + businessResponse.getErrorMsg() + ", code = " + businessResponse.getErrorCode());
                return;
            }
            this.controller.mainHandler.postDelayed(this.controller.checkResultTask, 2000);
        }
    }
}
