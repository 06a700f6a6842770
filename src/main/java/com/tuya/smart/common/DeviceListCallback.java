/*
 * Receives a loaded home list, pushes its products and devices into the device plugin's caches,
 * then reports plain true to the wrapped ActionCallback. A null bean is reported as failure
 * "10011" with "data is error". Failures arriving from upstream pass through unchanged.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

public class DeviceListCallback implements ActionCallback {

    public final ActionCallback callback;

    public DeviceListCallback(HomeCacheModel homeCacheModel, ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String errcode, String errMsg) {
        if(this.callback != null) {
            this.callback.onFailure(errcode, errMsg);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        TuyaListDataBean bean = (TuyaListDataBean) obj;
        if (bean != null) {
            // The plugin may be absent. In that case both cache updates are skipped but success is
            // still reported.
            ITuyaDevicePlugin dm = PluginManager.service(ITuyaDevicePlugin.class);
            if (bean.getProductBeen() != null) {
                if (dm != null) {
                    // Products are added before devices, each only when its list is non-null.
                    dm.getTuyaSmartDeviceInstance().addProductList(bean.getProductBeen());
                }
            }
            if (bean.getDeviceRespBeen() != null) {
                if (dm != null) {
                    dm.getTuyaSmartDeviceInstance().addDevList(bean.getDeviceRespBeen());
                }
            }
            if(this.callback != null) {
                // The caller receives only true, not the bean itself.
                this.callback.onSuccess(true);
            }

        } else {
            if(this.callback != null) {
                this.callback.onFailure("10011", "data is error");

            }
        }
    }
}
