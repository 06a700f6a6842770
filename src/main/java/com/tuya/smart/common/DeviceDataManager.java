/*
 * Fetches device and group records from the cloud and makes sure the products they reference are
 * cached before handing them out; it also reads cached data points and schemas. A device query
 * goes to the sub-device endpoint when the cached device has a parent id, and otherwise to a
 * direct query. Both paths end in resolveSchemaForDevice, which feeds a one-record list into
 * getSchemaBean. getSchemaBean and getGroupSchemaBean request any products missing from
 * ProductBeanCache, then store the records in the device or group cache and return the cached
 * beans. The trace id and business domain set through setTraceIdAndBizDm are attached to
 * sub-device list requests.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceDataManager implements ITuyaDeviceDataCacheManager, GroupService {

    //执行请求
    public TraceBusiness business = new TraceBusiness();
    /**
     * Used only for the single-group request; the product lookups for groups still go through
     * business, and onDestroy tears down both.
     */
    public DeviceState groupBusiness = new DeviceState();

    /**
     * Reads only the shared device list cache and makes no request, so a device never fetched
     * returns whatever the cache holds for an unknown id.
     */
    @Override
    public DeviceBean getDev(String devId) {
        return ((DevListCacheManager) DevListCacheManager.getInstance()).getDev(devId);
    }

    @Override
    public List<DeviceBean> getDevList() {
        return ((DevListCacheManager) DevListCacheManager.getInstance()).getDevList();
    }

    @Override
    public void getDevice(String devId, ITuyaDataCallback<DeviceBean> dataCallback) {
        // -1 is passed when the caller has no trace id; queryDps and the sub-device fallback use
        // the same value.
        getDevice(-1, devId, dataCallback);
    }

    @Override
    public void getDevice(final long traceId, final String devId, final ITuyaDataCallback<DeviceBean> dataCallback) {
        //如果是网关，要选择正确的网关请求
        DeviceBean deviceBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDev(devId);
        // A cached device with a non-empty parent id is fetched from the sub-device endpoint, with
        // the parent id as mesh id. An uncached device, or one with no parent, goes to the direct
        // query; traceId is carried only on that direct path.
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getParentDevId())) {
            getSubDev(deviceBean.getParentDevId(), devId, dataCallback);
        } else {
            business.queryDevice(traceId, devId, new Business.ResultListener() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Object o, String errorMessage) {
                    DeviceRespBean deviceRespBean = (DeviceRespBean) o;
                    if (dataCallback != null) {
                        dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());//返回失败
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Object o, String errorMessage) {
                    final DeviceRespBean deviceRespBean = (DeviceRespBean) o;
                    // The server time is stamped on the record before schema resolution so the
                    // cached entry carries the response time. A null body becomes a "could not get
                    // such device" error rather than a success with no device.
                    if (deviceRespBean != null) {
                        deviceRespBean.setResptime(bizResponse.getT());
                        resolveSchemaForDevice(deviceRespBean, dataCallback);
                    } else if (dataCallback != null) {
                        dataCallback.onError("data exception", "could not get such device");
                    }
                }
            });
        }
    }

    @Override
    public void getSubDev(String meshId, final String devId, final ITuyaDataCallback<DeviceBean> dataCallback) {
        TuyaApiParams params = new ApiParams("tuya.m.device.sub.get", "2.0");
        params.putPostData("meshId", meshId);
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        // The anonymous subclass overrides both outcomes, and the wrapper is also given this
        // manager and the caller's callback.
        business.asyncRequest(params, DeviceRespBean.class, new DeviceDataRequest(this, dataCallback) {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String error) {
                DeviceRespBean deviceRespBean = (DeviceRespBean) o;
                if (dataCallback != null) {
                    dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String error) {
                final DeviceRespBean deviceRespBean = (DeviceRespBean) o;
                //如果返回为空，则走默认的
                if (TextUtils.isEmpty(deviceRespBean.getDevId())) {
                    // An empty devId in the reply means the sub-device endpoint had no record, so
                    // the device is queried directly with no trace id. The listener for that query
                    // is built around this wrapper object, not around dataCallback.
                    business.queryDevice(-1, devId, new DeviceResultListener(this));
                } else {
                    deviceRespBean.setResptime(bizResponse.getT());
                    resolveSchemaForDevice(deviceRespBean, dataCallback);
                }
            }
        });
    }

    /**
     * Wraps one record in a list so the shared list path loads its product, caches the record and
     * returns the cached bean. With a non-null callback, a null list or a null first entry is
     * reported as "could not get such device", and a product failure passes its code and message
     * through.
     */
    public void resolveSchemaForDevice(final DeviceRespBean deviceRespBean, final ITuyaDataCallback<DeviceBean> dataCallback) {
        List<DeviceRespBean> deviceRespBeans = new ArrayList<>();
        deviceRespBeans.add(deviceRespBean);
        getSchemaBean(deviceRespBeans, new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object result) {
                List<DeviceBean> deviceBeans = (List<DeviceBean>) result;
                if (dataCallback != null && deviceBeans != null) {
                    // get(0) is in range because notifyDevices returns one entry per input record
                    // and exactly one was passed; that entry can still be null if the cache does
                    // not return the device.
                    DeviceBean deviceBean = deviceBeans.get(0);
                    if (deviceBean != null) {
                        dataCallback.onSuccess(deviceBean);
                        return;//找到
                    }
                }
                if (dataCallback != null) {
                    dataCallback.onError("data exception", "could not get such device");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (dataCallback != null) {
                    dataCallback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /** A device's record that the sub-device query found no better one for: resolved as any other. */
    public void handleDeviceResult(DeviceRespBean deviceRespBean, ITuyaDataCallback<DeviceBean> dataCallback) {
        resolveSchemaForDevice(deviceRespBean, dataCallback);
    }

    @Override
    public void getSubDevList(final String meshId, final ITuyaDataCallback<List<DeviceBean>> dataCallback) {
        ApiParams params = new ApiParams("tuya.m.device.sub.list", "2.0");
        params.putPostData("meshId", meshId);
        params.setSessionRequire(true);
        // These are the values stored on business by setTraceIdAndBizDm; they stay null until that
        // method is called.
        params.setBizDM(business.bizDm);
        params.setCtId(business.traceId);
        business.asyncArrayList(params
                , DeviceRespBean.class, new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Object o, String errorMessage) {
                        List<DeviceRespBean> deviceRespBeanList = (ArrayList<DeviceRespBean>) o;
                        if (dataCallback != null) {
                            dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Object o, String errorMessage) {
                        final List<DeviceRespBean> deviceRespBeanList = (ArrayList<DeviceRespBean>) o;
                        // With no callback the records are neither stamped nor resolved, so
                        // nothing is added to the device cache.
                        if (dataCallback != null) {
                            for (DeviceRespBean deviceRespBean : deviceRespBeanList) {
                                deviceRespBean.setResptime(bizResponse.getT());
                            }
                            getSchemaBean(deviceRespBeanList, dataCallback);
                        }
                    }
                });

    }

    @Override
    public Object getDp(String devId, String code) {
        // Reads the cached response record, not the network; returns null when the device is not
        // cached, when it has no dps map, or when the code is absent.
        DeviceRespBean deviceRespBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDevRespBean(devId);
        Map<String, Object> dps = deviceRespBean == null ? null : deviceRespBean.getDps();
        if (dps == null) return null;
        Object value = dps.get(code);
        return value;
    }

    @Override
    public Map<String, Object> getDps(String devId) {
        DeviceRespBean deviceRespBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDevRespBean(devId);
        return deviceRespBean == null ? null : deviceRespBean.getDps();
    }

    @Override
    public void getSchemaBean(List<DeviceRespBean> deviceBeans, ITuyaDataCallback<List<DeviceBean>> dataCallback) {

        //看缓存中有没有
        final List<String> productIds = new ArrayList<>();

        // Only products with no cached ProductBean are collected, and ids are not de-duplicated.
        // For example, device A on cached p1 plus devices B and C on uncached p2 gives productIds
        // [p2, p2].
        for (DeviceRespBean deviceRespBean : deviceBeans) {
            ProductBean productBean = ProductBeanCache.getInstance().getProduct(deviceRespBean.getProductId());
            if (productBean == null) {
                productIds.add(deviceRespBean.getProductId());
            }
        }


        // When every product is already cached, the records are stored and returned immediately
        // without any request.
        if (productIds.isEmpty()) {
            //不需要去请求数据了
            notifyDevices(deviceBeans, dataCallback);
            return;
        }

        // The standard-config request runs alongside the product query and does not gate the
        // callback; only the product query decides between success and error.
        fetchStandardProductConfigs(productIds);


        business.queryProducts(productIds, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String errorMessage) {
                ArrayList<ProductBean> productBeanList = (ArrayList<ProductBean>) o;
                // On product failure the device records are not stored in the device cache.
                if (dataCallback != null) {
                    dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String errorMessage) {
                ArrayList<ProductBean> productBeanList = (ArrayList<ProductBean>) o;
                // Products are cached before notifyDevices, so getSchemaBean(devId) can find the
                // product for these devices afterwards.
                ProductBeanCache.getInstance().cacheProducts(productBeanList);
                //成功
                notifyDevices(deviceBeans, dataCallback);
            }
        });

    }


    @Override
    public Map<String, SchemaBean> getSchemaBean(String devId) {
        // Chains two caches: from the device record to its product id, then from the product to
        // its schema info. It returns null at the first missing step, and getDpCodeSchemaMap below
        // follows the same chain to the dp-code map.
        DeviceRespBean respBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDevRespBean(devId);
        if (respBean == null) return null;

        ProductBean bean = ProductBeanCache.getInstance().getProduct(respBean.getProductId());
        if (bean == null) {
            return null;
        }

        ProductBean.SchemaInfo schemaInfo = bean.getSchemaInfo();
        return schemaInfo == null ? null : schemaInfo.getSchemaMap();
    }

    public Map<String, SchemaBean> getDpCodeSchemaMap(String devId) {
        DeviceRespBean respBean = ((DevListCacheManager) DevListCacheManager.getInstance()).getDevRespBean(devId);
        if (respBean == null) return null;

        ProductBean bean = ProductBeanCache.getInstance().getProduct(respBean.getProductId());
        if (bean == null) {
            return null;
        }

        ProductBean.SchemaInfo schemaInfo = bean.getSchemaInfo();
        return schemaInfo == null ? null : schemaInfo.getDpCodeSchemaMap();
    }

    @Override
    public void getGroup(final Long groupId, final ITuyaDataCallback<GroupBean> dataCallback) {
        TuyaApiParams params = new ApiParams("tuya.m.device.group.get", "1.1");
        params.putPostData("id", groupId);
        params.setSessionRequire(true);
        groupBusiness.asyncRequest(params
                , GroupRespBean.class, new GroupQueryCallbackWrapper(this, dataCallback) {

                    @Override
                    public void onFailure(BusinessResponse bizResponse, Object o, String errorMessage) {
                        GroupRespBean groupRespBean = (GroupRespBean) o;
                        if (dataCallback != null) {
                            dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Object o, String errorMessage) {
                        final GroupRespBean groupRespBean = (GroupRespBean) o;
                        List<GroupRespBean> groupRespBeanList = new ArrayList<>();
                        groupRespBean.setResptime(bizResponse.getT());
                        groupRespBeanList.add(groupRespBean);
                        // The resolved one-group list goes to a GroupQueryCallback built from this
                        // wrapper, not straight to dataCallback.
                        getGroupSchemaBean(groupRespBeanList, new GroupQueryCallback(this));
                    }
                });
    }

    @Override
    public void getGroupSchemaBean(final List<GroupRespBean> groupBeans, final ITuyaDataCallback<List<GroupBean>> dataCallback) {

        final List<String> productIds = new ArrayList<>();

        // Same pattern as the device path: only uncached product ids are requested, and the groups
        // are stored in GroupCache once their products are available.
        for (GroupRespBean groupRespBean : groupBeans) {
            ProductBean productBean = ProductBeanCache.getInstance().getProduct(groupRespBean.getProductId());
            if (productBean == null) {
                productIds.add(groupRespBean.getProductId());
            }
        }

        if (productIds.isEmpty()) {
            //不需要去请求数据了
            notifyGroups(groupBeans, dataCallback);
            return;
        }

        fetchStandardProductConfigs(productIds);

        // As with devices, only this query's result decides the callback; on failure no group is
        // stored.
        business.queryProducts(productIds, new Business.ResultListener() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String errorMessage) {
                ArrayList<ProductBean> productBeanList = (ArrayList<ProductBean>) o;
                if (dataCallback != null) {
                    dataCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String errorMessage) {
                ArrayList<ProductBean> productBeanList = (ArrayList<ProductBean>) o;
                ProductBeanCache.getInstance().cacheProducts(productBeanList);
                //成功
                notifyGroups(groupBeans, dataCallback);
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
        groupBusiness.onDestroy();
    }

    @Override
    public boolean removeDev(String devId) {
        return ((DevListCacheManager) DevListCacheManager.getInstance()).removeDev(devId);
    }

    /**
     * Both values are stored on the shared business object and are later read by getSubDevList.
     */
    @Override
    public void setTraceIdAndBizDm(String traceId, String bizDm) {
        business.traceId = traceId;
        business.bizDm = bizDm;
    }

    @Override
    public void queryDps(String devId) {
        // Runs a full getDevice so that, on success, the fetched record lands in the device cache
        // through notifyDevices. The returned bean and any error are both discarded.
        getDevice(-1, devId, new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object result) {
                DeviceBean devResp = (DeviceBean) result;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Stores the records first, then reads each device back by id so callers get the cache's
     * DeviceBean. A device the cache does not return appears as a null entry, which keeps the
     * result the same length and order as the input.
     */
    public final void notifyDevices(List<DeviceRespBean> deviceBeans, ITuyaDataCallback<List<DeviceBean>> dataCallback) {
        ((DevListCacheManager) DevListCacheManager.getInstance()).addDevList(deviceBeans);
        List<DeviceBean> resultBeans = new ArrayList<>();
        for (DeviceRespBean deviceRespBean : deviceBeans) {
            resultBeans.add(((DevListCacheManager) DevListCacheManager.getInstance()).getDev(deviceRespBean.getDevId()));
        }
        if (dataCallback != null) {
            dataCallback.onSuccess(resultBeans);
        }
    }

    public final void notifyGroups(List<GroupRespBean> groupBeans, ITuyaDataCallback<List<GroupBean>> dataCallback) {
        // Mirrors notifyDevices: the cached GroupBean is returned for each input id, in input
        // order, possibly as null.
        GroupCache.getInstance().addGroupList(groupBeans);
        List<GroupBean> resultBeans = new ArrayList<>();
        for (GroupRespBean groupRespBean : groupBeans) {
            resultBeans.add(GroupCache.getInstance().getGroupBean(groupRespBean.getId()));
        }
        if (dataCallback != null) {
            dataCallback.onSuccess(resultBeans);
        }
    }

    /**
     * Nothing waits on this request. A failure only logs the ids, and a success hands the configs
     * to DeviceManager.
     */
    public final void fetchStandardProductConfigs(final List<String> productIds) {
        TuyaApiParams params = new ApiParams("tuya.m.product.standard.config.list", "1.0");
        params.putPostData("productIds", productIds);
        params.setSessionRequire(true);
        business.asyncArrayList(params, ProductStandardConfig.class, new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String errorMessage) {
                ArrayList<ProductStandardConfig> standardConfigBeanList = (ArrayList<ProductStandardConfig>) o;
                L.e("DeviceDataManager", "getStandardProductConfigList onFailure: " + productIds);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String errorMessage) {
                ArrayList<ProductStandardConfig> standardConfigBeanList = (ArrayList<ProductStandardConfig>) o;
                L.d("DeviceDataManager", "getStandardProductConfigList onSuccess: " + standardConfigBeanList);
                DeviceManager.getInstance().putStandardProductConfig(standardConfigBeanList);
            }
        });

    }

}
