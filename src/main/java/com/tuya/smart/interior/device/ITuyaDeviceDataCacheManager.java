/*
 * Declares the device cache the SDK reads devices, data points, schemas and groups from. The
 * synchronous methods answer from what is already held. The methods taking an ITuyaDataCallback
 * answer later, through that callback. onDestroy ends the cache's life.
 */
package com.tuya.smart.interior.device;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

/** The devices the SDK keeps, by id, and their records, schemas and groups asked of the cloud. */
public interface ITuyaDeviceDataCacheManager {
    DeviceBean getDev(String devId);

    List<DeviceBean> getDevList();

    void getDevice(String devId, ITuyaDataCallback<DeviceBean> dataCallback);

    /**
     * Same lookup as the three-argument form, with a long trace id passed along with the request.
     */
    void getDevice(long traceId, String devId, ITuyaDataCallback<DeviceBean> dataCallback);

    /** The sub-device of the mesh (or gateway) by its id. */
    void getSubDev(String meshId, String devId, ITuyaDataCallback<DeviceBean> dataCallback);

    void getSubDevList(String meshId, ITuyaDataCallback<List<DeviceBean>> dataCallback);

    /**
     * Reads one data point of a device by its code; the value comes back untyped, for the caller
     * to cast.
     */
    Object getDp(String devId, String code);

    Map<String, Object> getDps(String devId);

    /**
     * Turns the cloud's raw device records into DeviceBean objects, delivered through the
     * callback.
     */
    void getSchemaBean(List<DeviceRespBean> deviceBeans, ITuyaDataCallback<List<DeviceBean>> dataCallback);

    Map<String, SchemaBean> getSchemaBean(String devId);

    void getGroup(Long groupId, ITuyaDataCallback<GroupBean> dataCallback);

    /**
     * Does for the cloud's raw group records what the device form does, answering with GroupBean
     * objects.
     */
    void getGroupSchemaBean(List<GroupRespBean> groupBeans, ITuyaDataCallback<List<GroupBean>> dataCallback);

    void onDestroy();

    boolean removeDev(String devId);

    void setTraceIdAndBizDm(String traceId, String bizDm);

    void queryDps(String devId);
}
