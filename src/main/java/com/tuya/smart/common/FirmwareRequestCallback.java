/*
 * Finishes a SigMesh OTA by comparing the firmware version returned by the request with the
 * expected version held on the SigMeshOta. If they match, the version is registered through
 * DeviceRegistrar and the result of that call becomes success or failure. A request error or a
 * version mismatch reports failure directly. Every path then destroys the OTA's connector and sets
 * the field to null, so a later path finds it already cleared.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

public class FirmwareRequestCallback implements StringResultCallback {
    public final SigMeshOta ota;


    public FirmwareRequestCallback(SigMeshOta ota) {
        this.ota = ota;
    }

    @Override
    public void onError(String code, String message) {
        ota.callback.onFail(code, message);
        if (ota.connector != null) {
            ota.connector.onDestroy();
            ota.connector = null;
        }

    }

    @Override
    public void onSuccess(String firmwareVersion) {

        L.e("TuyaSigMeshOtaImpl", "requestFirmware:" + firmwareVersion + "  mVersion：" +  ota.version);

        // equals is called on the returned version, so a null firmwareVersion throws. Example:
        // returned "1.0.2" against expected "1.0.2" takes the registration path.
        if (firmwareVersion.equals(ota.version)) {
            DeviceRegistrar register = new DeviceRegistrar();
            // Registration is asynchronous, so the connector stays open until one of these
            // listener methods runs; success is reported only after the cloud accepts the version.
            register.register(ota.deviceId,  ota.version, new Business.ResultListener() {

                @Override
                public void onFailure(BusinessResponse response, Object result, String apiName) {

                    ota.callback.onFail(response.getErrorCode(), response.getErrorMsg());
                    if (ota.connector  != null) {
                        ota.connector.onDestroy();
                        ota.connector = null;
                    }
                }

                @Override
                public void onSuccess(BusinessResponse response, Object result, String apiName) {

                    ota.callback.onUpgradeSuccess();
                    if (ota.connector != null) {
                        ota.connector.onDestroy();
                        ota.connector = null;
                    }

                }
            });

        } else {
            // On a mismatch the connector is released as well.
            ota.callback.onFail("-1", "version not equal");
            if (ota.connector != null) {
                ota.connector.onDestroy();
                ota.connector = null;
            }
        }

    }
}
