/*
 * Receives the standard product config list from the server and stores it in the device plugin's
 * smart device instance. Failures are only logged, and the constructor argument is unused.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import java.util.ArrayList;

public class StandardProductConfigListener implements Business.ResultListener<ArrayList> {

    public StandardProductConfigListener(CallBackOwner home) {
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList result, String apiName) {
        L.e("HomeCacheModel","getStandardProductConfigList onFailure: "+businessResponse);
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList result, String apiName) {
        L.d("HomeCacheModel","getStandardProductConfigList onSuccess: "+result);
        // If the device plugin service is not registered, the fetched list is logged but dropped.
        ITuyaDevicePlugin iTuyaDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        if (iTuyaDevicePlugin != null){
            // The raw, untyped list is passed on as received, with no filtering or conversion.
            iTuyaDevicePlugin.getTuyaSmartDeviceInstance().putStandardProductConfig(result);
        }
    }
}
