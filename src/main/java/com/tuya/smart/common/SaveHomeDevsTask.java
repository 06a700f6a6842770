package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts devices into their home's local cache (the detail a home keeps to show before the cloud answers): each
 * device with its product's schema takes the place of the one of the same id. A home with no cache keeps none.
 */
public class SaveHomeDevsTask implements Runnable {
    private final HomeCacheModel model;
    private final long homeId;
    private final List<DeviceRespBean> devices;
    private final List<ProductBean> products;

    public SaveHomeDevsTask(HomeCacheModel model, long homeId, List<DeviceRespBean> devices, List<ProductBean> products) {
        this.model = model;
        this.homeId = homeId;
        this.devices = devices;
        this.products = products;
    }

    @Override
    public void run() {
        String json = HomeCacheModel.readCachedHomeJson(model, homeId);
        TuyaListDataBean bean = json == null ? null : JSON.parseObject(json, TuyaListDataBean.class);
        if (bean == null) {
            return;
        }
        List<DeviceBean> deviceBeans = bean.getDeviceBeen() == null ? new ArrayList<>() : bean.getDeviceBeen();
        for (DeviceRespBean device : devices) {
            DeviceBean deviceBean = new DeviceBean();
            deviceBean.setDevId(device.getDevId());
            deviceBean.setProductId(device.getProductId());
            for (ProductBean product : products) {
                if (product.getId().equals(device.getProductId())) {
                    deviceBean.setProductBean(product);
                    if (product.getSchemaInfo() != null) {
                        deviceBean.setSchema(product.getSchemaInfo().getSchema());
                    }
                }
            }
            deviceBeans.removeIf(kept -> device.getDevId().equals(kept.getDevId()));
            deviceBeans.add(deviceBean);
        }
        bean.setDeviceBeen(deviceBeans);
        HomeCacheModel.updateHomeDetail(model, homeId, bean);
    }
}
