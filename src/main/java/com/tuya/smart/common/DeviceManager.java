package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.sdk.api.ITuyaDeviceListManager;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's device list (the device plugin's {@code getTuyaSmartDeviceInstance}): the devices that home details
 * gave, kept by {@link HomeDataManagerImpl}, their products and their data points' schemas. The channel is the
 * local one, always up, and there is no radio to start.
 */
public class DeviceManager implements ITuyaDeviceListManager {
    private static final DeviceManager instance = new DeviceManager();

    /** The products of the devices of the user's homes, by product id. */
    public final Map<String, ProductRefBean> productRefs = new ConcurrentHashMap<>();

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
}
