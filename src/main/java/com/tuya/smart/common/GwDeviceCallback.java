/*
 * Handles the result of a gateway device request: on success it turns the stored GwDevResp into a
 * device bean through the owner's plugin cache manager and passes it to owner.onDeviceResult;
 * errors are ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.api.IResultCallback;

public class GwDeviceCallback implements IResultCallback {

    public final GwDeviceManager owner;
    public final GwDevResp gwDevResp;

    public GwDeviceCallback(GwDeviceManager owner, GwDevResp gwDevResp) {
        this.owner = owner;
        this.gwDevResp = gwDevResp;
    }

    @Override
    public void onSuccess() {
        ITuyaDevicePlugin plugin = owner.tuyaDevicePlugin;
        // Nothing is delivered while the owner has no plugin.
        if (plugin != null) {
            owner.onDeviceResult(plugin.getDevListCacheManager().gwToDeviceBean(gwDevResp));
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {

    }
}
