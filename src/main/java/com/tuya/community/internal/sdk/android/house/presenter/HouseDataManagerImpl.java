/*
 * Serves house, room, group and device data by sending each query to one of two sources: the
 * device plugin taken from PluginManager (devices, products, schemas, DP values, LAN discovery) or
 * the house relation cache manager (houses, rooms, groups, mesh lists). Single-device lookups,
 * sub-device lookups and asynchronous device queries add business properties from
 * DeviceBizPropCache through attachBizProp. They do this either directly or through the
 * DeviceCallback and DeviceListCallback wrappers. One lazily created instance holds both sources,
 * which are captured once in the private constructor.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.house.api.ITuyaCommunityHouseCacheManager;
import com.tuya.community.android.house.api.ITuyaCommunityHouseDataManager;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.internal.sdk.android.house.cache.DeviceBizPropCache;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.IStandardConverter;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaSearchDeviceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseDataManagerImpl implements ITuyaCommunityHouseDataManager {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread that skips the
     * lock never sees a half-constructed instance.
     */
    private static volatile HouseDataManagerImpl instance;

    public static ITuyaCommunityHouseDataManager getInstance() {
        // The outer check avoids taking the lock once the instance exists; the inner check stops
        // two threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (HouseDataManagerImpl.class) {
                if (instance == null) {
                    instance = new HouseDataManagerImpl();
                }
            }
        }
        return instance;
    }

    private ITuyaDevicePlugin devicePlugin;
    private final ITuyaCommunityHouseCacheManager cacheManager;

    /**
     * Both sources are resolved once here and kept for the singleton's lifetime; every delegating
     * method below reads these fields and never looks them up again.
     */
    private HouseDataManagerImpl() {
        devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        cacheManager = TuyaHouseRelationCacheManager.getInstance();
    }

    /**
     * The methods from here down to getSubDevRespBean mostly pass calls straight through to one of
     * the two sources, with no caching or conversion of their own.
     */
    @Override
    public void addDevRespList(List<DeviceRespBean> deviceRespBeans) {
        devicePlugin.getTuyaSmartDeviceInstance().addDevList(deviceRespBeans);
    }

    @Override
    public void addProductList(List<ProductBean> productBeans) {
        devicePlugin.getTuyaSmartDeviceInstance().addProductList(productBeans);
    }

    @Override
    public void discoveredLanDevice(ITuyaSearchDeviceListener listener) {
        devicePlugin.getTuyaSmartDeviceInstance().discoveredLanDevice(listener);
    }

    @Override
    public DeviceRespBean getDevRespBean(String deviceId) {
        // Raw DeviceRespBean data comes from the plugin's device list cache; no business
        // properties are attached to it.
        return devicePlugin.getDevListCacheManager().getDevRespBean(deviceId);
    }

    @Override
    public List<DeviceRespBean> getDevRespBeanList() {
        return devicePlugin.getDevListCacheManager().getDevRespBeanList();
    }

    @Override
    public DeviceBean getDeviceBean(String deviceId) {
        // A null result for an unknown id passes through unchanged, because attachBizProp ignores
        // null.
        DeviceBean deviceBean = devicePlugin.getTuyaSmartDeviceInstance().getDev(deviceId);
        attachBizProp(deviceBean);
        return deviceBean;
    }

    @Override
    public TuyaCommunityRoomBean getDeviceRoomBean(String deviceId) {
        return cacheManager.getRoomBeanBydevice(deviceId);
    }

    @Override
    public Object getDp(String deviceId, String dpId) {
        return devicePlugin.getTuyaSmartDeviceInstance().getDp(deviceId, dpId);
    }

    @Override
    public Map<String, Object> getDps(String deviceId) {
        return devicePlugin.getTuyaSmartDeviceInstance().getDps(deviceId);
    }

    @Override
    public GroupBean getGroupBean(long groupId) {
        return cacheManager.getGroupBean(groupId);
    }

    @Override
    public List<DeviceBean> getGroupDeviceList(long groupId) {
        GroupBean groupBean = cacheManager.getGroupBean(groupId);
        // An empty list stands in for a group with no device list, so callers can iterate without
        // a null check.
        if (groupBean.getDeviceBeans() == null) {
            return new ArrayList<>();
        }
        return groupBean.getDeviceBeans();
    }

    @Override
    public TuyaCommunityRoomBean getGroupRoomBean(long groupId) {
        return cacheManager.getRoomBeanByGroup(groupId);
    }

    @Override
    public TuyaCommunityHouseBean getHouseBean(long houseId) {
        return cacheManager.getHouseBean(houseId);
    }

    @Override
    public List<DeviceBean> getHouseDeviceList(long houseId) {
        // Device lists from the house cache are returned as stored; unlike getDeviceBean, no
        // business properties are attached here.
        return cacheManager.getDevList(houseId);
    }

    @Override
    public List<GroupBean> getHouseGroupList(long houseId) {
        return cacheManager.getGroupList(houseId);
    }

    @Override
    public List<TuyaCommunityRoomBean> getHouseRoomList(long houseId) {
        return cacheManager.getHouseRoomList(houseId);
    }

    @Override
    public List<DeviceBean> getMeshDeviceList(String meshId) {
        return cacheManager.getMeshDeviceList(meshId);
    }

    @Override
    public List<GroupBean> getMeshGroupList(String meshId) {
        return cacheManager.getMeshGroupList(meshId);
    }

    @Override
    public ProductBean getProductBean(String productId) {
        return devicePlugin.getTuyaSmartDeviceInstance().getProductBean(productId);
    }

    @Override
    public ProductRefBean getProductRefBean(String productId) {
        return devicePlugin.getTuyaSmartDeviceInstance().getProductRefBean(productId);
    }

    @Override
    public HashMap<String, ProductRefBean> getProductRefList() {
        return devicePlugin.getTuyaSmartDeviceInstance().getProductRefList();
    }

    @Override
    public TuyaCommunityRoomBean getRoomBean(long roomId) {
        // The room's device and group lists are rebuilt from the cache on each call and set on the
        // bean the cache returns, so they follow the current relations.
        TuyaCommunityRoomBean roomBean = cacheManager.getRoomBeanByRoomId(roomId);
        roomBean.setDeviceList(cacheManager.getRoomDeviceList(roomId));
        roomBean.setGroupList(cacheManager.getRoomGroupList(roomId));
        return roomBean;
    }

    @Override
    public List<DeviceBean> getRoomDeviceList(long roomId) {
        return cacheManager.getRoomDeviceList(roomId);
    }

    @Override
    public List<GroupBean> getRoomGroupList(long roomId) {
        return cacheManager.getRoomGroupList(roomId);
    }

    @Override
    public Map<String, SchemaBean> getSchema(String productId) {
        return devicePlugin.getTuyaSmartDeviceInstance().getSchema(productId);
    }

    @Override
    public IStandardConverter getStandardConverter() {
        return devicePlugin.getTuyaSmartDeviceInstance().getStandardConverter();
    }

    @Override
    public ProductStandardConfig getStandardProductConfig(String productId) {
        return devicePlugin.getTuyaSmartDeviceInstance().getStandardProductConfig(productId);
    }

    @Override
    public DeviceRespBean getSubDevRespBean(String parentDeviceId, String devId) {
        return devicePlugin.getDevListCacheManager().getSubDev(parentDeviceId, devId);
    }

    /**
     * This overwrites the bean's business property with whatever the cache holds for its devId and
     * skips null beans. It is static so the nested callback classes can call it.
     */
    private static void attachBizProp(DeviceBean deviceBean) {
        if (null != deviceBean) {
            deviceBean.setDeviceBizPropBean(DeviceBizPropCache.getInstance().getDeviceBizPropBean(deviceBean.getDevId()));
        }
    }

    @Override
    public List<DeviceBean> getSubDeviceBean(String parentId) {
        // A null or empty list is returned as is; otherwise each element gets its business
        // properties before the list is returned.
        List<DeviceBean> deviceBeans = devicePlugin.getDevListCacheManager().getSubDevList(parentId);
        if(deviceBeans != null && !deviceBeans.isEmpty()) {
            for(DeviceBean d: deviceBeans) {
                attachBizProp(d);
            }
        }
        return deviceBeans;
    }

    @Override
    public DeviceBean getSubDeviceBeanByNodeId(String parentId, String nodeId) {
        DeviceBean deviceBean = devicePlugin.getTuyaSmartDeviceInstance().getSubDeviceBeanByNodeId(parentId, nodeId);
        attachBizProp(deviceBean);
        return deviceBean;
    }

    @Override
    public boolean isStandardProduct(String productId) {
        return devicePlugin.getTuyaSmartDeviceInstance().isStandardProduct(productId);
    }

    @Override
    public void queryDev(String devId, ITuyaDataCallback<DeviceBean> callback) {
        // The wrapper attaches business properties before the caller's callback sees the device.
        devicePlugin.getTuyaSmartDeviceInstance().queryDev(devId, new DeviceCallback(callback));
    }

    @Override
    public void queryGroup(long groupId, ITuyaDataCallback<GroupBean> callback) {
        // The group result goes to the caller's callback unwrapped, so no business properties are
        // added to its devices here.
        devicePlugin.newTuyaDeviceDataCacheManager().getGroup(groupId, callback);
    }

    @Override
    public void querySubDev(String parentDeviceId, String nodeId, ITuyaDataCallback<DeviceBean> callback) {
        devicePlugin.getTuyaSmartDeviceInstance().querySubDev(parentDeviceId, nodeId, new DeviceCallback(callback));
    }

    @Override
    public void unRegisterDiscoveredLanDeviceListener(ITuyaSearchDeviceListener listener) {
        devicePlugin.getTuyaSmartDeviceInstance().unRegisterDiscoveredLanDeviceListener(listener);
    }

    /**
     * Because it implements the raw interface, onSuccess receives an Object and casts it to
     * DeviceBean; a result of any other type would throw ClassCastException.
     */
    private static final class DeviceCallback implements ITuyaDataCallback {

        private ITuyaDataCallback<DeviceBean> callback;

        DeviceCallback(ITuyaDataCallback<DeviceBean> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Object result) {
            deliverSuccess((DeviceBean) result);
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            // A null caller callback makes errors silent rather than throwing.
            if (null != callback) {
                callback.onError(errorCode, errorMessage);
            }
        }

        /**
         * If the callback or the device is null, nothing is delivered: the caller gets neither
         * onSuccess nor onError for a null result.
         */
        public void deliverSuccess(final DeviceBean deviceBean) {
            if (null != callback && null != deviceBean) {
                attachBizProp(deviceBean);
                callback.onSuccess(deviceBean);
            }
        }
    }

    /**
     * This is the list counterpart of DeviceCallback, with generic types, so no cast is needed.
     */
    private static final class DeviceListCallback implements ITuyaDataCallback<List<DeviceBean>> {

        private ITuyaDataCallback<List<DeviceBean>> callback;

        DeviceListCallback(ITuyaDataCallback<List<DeviceBean>> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<DeviceBean> result) {
            // Each device is enriched in place, then the same list is passed on; a null result is
            // dropped without notifying the caller.
            if(null != callback && null != result) {
                for(DeviceBean d: result) {
                    attachBizProp(d);
                }
                callback.onSuccess(result);
            }
        }

        @Override
        public void onError(String errorCode, String errorMessage) {
            if (null != callback) {
                callback.onError(errorCode, errorMessage);
            }
        }
    }

    /**
     * The synchronous cache lookup runs first. For example, when a config is found locally and a
     * callback is given, the caller is answered at once on the current thread. Otherwise,
     * including when the callback is null, the request goes to the plugin's asynchronous lookup.
     */
    @Override
    public void getStandardProductConfig(String productId, ITuyaDataCallback<ProductStandardConfig> callback) {
        final ProductStandardConfig productStandardConfig = getStandardProductConfig(productId);
        if (null != productStandardConfig && null != callback) {
            callback.onSuccess(productStandardConfig);
        } else {
            devicePlugin.getTuyaSmartDeviceInstance().getStandardProductConfig(productId, callback);
        }
    }

    @Override
    public void queryDev(long groupId, String devId, ITuyaDataCallback<DeviceBean> callback) {
        // This is the group-scoped device query; it uses the same DeviceCallback wrapper, so the
        // result is enriched the same way as in the single-id queryDev.
        devicePlugin.getTuyaSmartDeviceInstance().queryDev(groupId, devId, new DeviceCallback(callback));
    }

    @Override
    public void getSubDevList(String devId, ITuyaDataCallback<List<DeviceBean>> callback) {
        // Sub-device lists come from the plugin's data cache manager; DeviceListCallback attaches
        // business properties to each device before the caller receives the list.
        devicePlugin.newTuyaDeviceDataCacheManager().getSubDevList(devId, new DeviceListCallback(callback));
    }
}
