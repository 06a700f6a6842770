/*
 * Receives the product reference list fetched for the home cache and stores it in the device
 * plugin's smart device instance. A failure is only logged under the home cache tag; no caller is
 * told either way.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import java.util.ArrayList;

public class ProductRefCallback implements Business.ResultListener<ArrayList<ProductRefBean>> {

    public ProductRefCallback(HomeCacheModel owner) {
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList<ProductRefBean> productRefBeans, String s) {
        L.e("HomeCacheModel", "getProductRefList onFailure: " + businessResponse.getErrorMsg());
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList<ProductRefBean> refBeanList, String s) {
        // Reads the size before anything else, so a null list would throw here.
        L.d("HomeCacheModel", "getProductRefList onSuccess: " + refBeanList.size());
        ITuyaDevicePlugin pluginManager = PluginManager.service(ITuyaDevicePlugin.class);
        // Without a registered device plugin the fetched list is logged but not stored anywhere.
        if (pluginManager != null) {
            pluginManager.getTuyaSmartDeviceInstance().putProductRefList(refBeanList);
        }
    }
}
