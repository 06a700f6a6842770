/*
 * Local home-data cache that saves one device with its product. It wraps each in a one-element
 * list and queues a SaveHomeDevsTask on the SDK's single-thread executor, backed by a
 * HomeCacheModel built from the application.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.home.ITuyaHomeDataLocalCache;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDataCacheImpl implements ITuyaHomeDataLocalCache {
    public static volatile HomeDataCacheImpl instance;
    public final HomeCacheModel homeDataCache;

    public HomeDataCacheImpl(){
         homeDataCache = new HomeCacheModel(TuyaSdk.getApplication());
    }


    @Override
    public void saveHomeDevToLocalCache(long l, DeviceRespBean deviceRespBean, ProductBean productBean) {
        List<DeviceRespBean> listDevs = new ArrayList<>();
        listDevs.add(deviceRespBean);
        List<ProductBean> productBeans = new ArrayList<>();
        productBeans.add(productBean);
        // The save is queued rather than run inline, so it may not have finished when this method
        // returns.
        TuyaExecutor.getInstance().executeSingleThread(new SaveHomeDevsTask(homeDataCache, l, listDevs, productBeans));
    }
}
