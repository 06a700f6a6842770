package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's device list (the device plugin's {@code getTuyaSmartDeviceInstance}): the devices that home details
 * gave, kept by {@link HomeDataManagerImpl}, their products and their data points' schemas. The channel is the
 * local one, always up, and there is no radio to start.
 */
public class DeviceManager implements ITuyaDeviceListManager {
    private static final DeviceManager instance = new DeviceManager();

    /** The products of the devices of the user's homes, by product id. */
    public final Map<String, ProductRefBean> productRefs = new ConcurrentHashMap<>();

    /** The group requests of the device list. */
    public final GroupService groupManager = new DeviceDataManager();

    /** The device requests of the device list (the same manager as the group requests). */
    public final DeviceDataManager deviceBusiness = (DeviceDataManager) groupManager;

    public static DeviceManager getInstance() {
        return instance;
    }

    @Override
    public void startServerService() {
    }

    @Override
    public void startHardwareService() {
    }

    /** The local channel is always up. */
    public boolean isServerConnected() {
        return true;
    }

    @Override
    public DeviceBean getDev(String devId) {
        return ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).deviceBeans.get(devId);
    }

    /** Lets go of a kept device (a share of it was removed). */
    @Override
    public void removeDevCache(String devId) {
        ((DevListCacheManager) DevListCacheManager.getInstance()).removeDev(devId);
    }

    @Override
    public void putProductRefList(List<ProductRefBean> productRefBeans) {
        for (ProductRefBean productRefBean : productRefBeans) {
            productRefs.put(productRefBean.getProductId(), productRefBean);
        }
    }

    /** The data points of a kept device's schema, by id; null for a device not kept or with no schema. */
    public Map<String, SchemaBean> getSchema(String devId) {
        DeviceBean deviceBean = getDev(devId);
        return deviceBean == null ? null : deviceBean.getSchemaMap();
    }

    /** The data points of a kept device as last known; null for a device not kept. */
    public Map<String, Object> getDps(String devId) {
        DeviceBean deviceBean = getDev(devId);
        return deviceBean == null ? null : deviceBean.getDps();
    }

    /** The listeners of the device MQTT messages, by the messages' class. */
    public final Map<Class<?>, List<Object>> mqttListeners = new ConcurrentHashMap<>();

    @Override
    public void registerDeviceMqttListener(Class<?> type, Object listener) {
        List<Object> listeners = mqttListeners.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>());
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unRegisterDeviceMqttListener(Class<?> type, Object listener) {
        List<Object> listeners = mqttListeners.get(type);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /** Nothing registers a listener of the local network's gateways coming on and off line: none to let go. */
    @Override
    public void unRegisterTuyaHardwareOnlineStatusListener(com.tuya.smart.interior.device.ITuyaHardwareOnlineStatusListener listener) {
    }

    /** The local MQTT channel is always connected. */
    public boolean isMqttConnected() {
        return true;
    }

    /** The device list's record of a kept device (its communication modes among it); null for a device not kept. */
    public DeviceRespBean getDeviceResp(String devId) {
        return ((HomeDataManagerImpl) HomeDataManagerImpl.getInstance()).getDevRespBean(devId);
    }

    /** The name the standard code converter asks for the device list's record. */
    public DeviceRespBean getDeviceRespBean(String devId) {
        return getDeviceResp(devId);
    }

    /** The products' standard instruction sets, by product id. */
    public final Map<String, ProductStandardConfig> standardConfigs = new ConcurrentHashMap<>();

    public void putStandardProductConfig(List<ProductStandardConfig> configs) {
        for (ProductStandardConfig config : configs) {
            standardConfigs.put(config.getProductId(), config);
        }
    }

    /** A product's standard instruction set; null for a product that has none kept. */
    public ProductStandardConfig getStandardProductConfig(String productId) {
        return productId == null ? null : standardConfigs.get(productId);
    }

    /** The data points of a kept device's schema, by code; empty for a device not kept or with no schema. */
    public Map<String, SchemaBean> getDpCodeSchemaMap(String devId) {
        Map<String, SchemaBean> byCode = new java.util.HashMap<>();
        Map<String, SchemaBean> schema = getSchema(devId);
        if (schema != null) {
            for (SchemaBean bean : schema.values()) {
                byCode.put(bean.getCode(), bean);
            }
        }
        return byCode;
    }

    /** Asks the cloud again for the sub-device devId of the gateway (or mesh) meshId. */
    public void querySubDev(String meshId, String devId, ITuyaDataCallback<DeviceBean> callback) {
        deviceBusiness.getSubDev(meshId, devId, callback);
    }

    /** The products go to the product cache that the data manager reads. */
    @Override
    public void addProductList(List<com.tuya.smart.sdk.bean.ProductBean> productBeans) {
        ProductBeanCache.getInstance().cacheProducts(productBeans);
    }

    /** The devices of the records go to the device cache. */
    @Override
    public void addDevList(List<DeviceRespBean> deviceRespBeans) {
        ((DevListCacheManager) DevListCacheManager.getInstance()).addDevList(deviceRespBeans);
    }

    @Override
    public ProductRefBean getProductRefBean(String productId) {
        return productId == null ? null : productRefs.get(productId);
    }
}
