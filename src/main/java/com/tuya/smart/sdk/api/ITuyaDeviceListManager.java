package com.tuya.smart.sdk.api;

import com.tuya.smart.home.sdk.bean.ProductRefBean;

import java.util.List;

public interface ITuyaDeviceListManager {
    void startServerService();

    void startHardwareService();

    /** A device the SDK keeps, or null. */
    com.tuya.smart.sdk.bean.DeviceBean getDev(String devId);

    /** Lets go of a kept device. */
    void removeDevCache(String devId);

    /** Keeps the products' standard instruction sets. */
    void putStandardProductConfig(List<com.tuya.smart.sdk.bean.ProductStandardConfig> configs);

    /** Keeps the products that the devices of a home are made of. */
    void putProductRefList(List<ProductRefBean> productRefBeans);

    /** Keeps a listener of the device MQTT messages of one kind (the message's class). */
    void registerDeviceMqttListener(Class<?> type, Object listener);

    void unRegisterDeviceMqttListener(Class<?> type, Object listener);

    void unRegisterTuyaHardwareOnlineStatusListener(com.tuya.smart.interior.device.ITuyaHardwareOnlineStatusListener listener);

    /** Keeps the products of the cloud's list. */
    void addProductList(List<com.tuya.smart.sdk.bean.ProductBean> productBeans);

    /** Keeps the devices of the cloud's records. */
    void addDevList(List<com.tuya.smart.interior.device.bean.DeviceRespBean> deviceRespBeans);

    /** The product reference kept for this product id, or null. */
    ProductRefBean getProductRefBean(String productId);

    /** The device of a gateway (or mesh) by its node id there, or null when the SDK doesn't know it. */
    default com.tuya.smart.sdk.bean.DeviceBean getSubDeviceBeanByNodeId(String parentId, String nodeId) {
        return com.tuya.smart.home.sdk.TuyaHomeSdk.getDataInstance().getSubDeviceBeanByNodeId(parentId, nodeId);
    }
}
