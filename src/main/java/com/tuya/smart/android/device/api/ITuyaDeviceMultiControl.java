/*
 * Declares the asynchronous multi-control calls, each of which hands the cloud's answer to a
 * callback instead of returning it. A home's devices, a device's linkable data points and its
 * existing links can be listed. A data point's link can be looked up, and a linkage can be saved,
 * enabled or disabled by its id.
 */
package com.tuya.smart.android.device.api;

import com.tuya.smart.android.device.bean.DeviceDpInfoBean;
import com.tuya.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.tuya.smart.android.device.bean.MultiControlBean;
import com.tuya.smart.android.device.bean.MultiControlDevInfoBean;
import com.tuya.smart.android.device.bean.MultiControlLinkBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

/**
 * The multi-control API: data points of several devices linked so that they follow each other.
 */
public interface ITuyaDeviceMultiControl {
    void disableMultiControl(long multiControlId, ITuyaResultCallback<Boolean> callback);

    void enableMultiControl(long multiControlId, ITuyaResultCallback<Boolean> callback);

    void getDeviceDpInfoList(String deviceId, ITuyaDataCallback<ArrayList<DeviceDpInfoBean>> callback);

    void getDeviceDpLinkRelation(String deviceId, ITuyaDataCallback<DeviceMultiControlRelationBean> callback);

    void getMultiControlDeviceList(long homeId, ITuyaDataCallback<ArrayList<MultiControlDevInfoBean>> callback);

    void queryLinkInfoByDp(String deviceId, String dpId, ITuyaDataCallback<MultiControlLinkBean> callback);

    /**
     * A save takes the linkage either as a bean or as a prepared string, and both forms answer
     * with the saved MultiControlBean.
     */
    void saveDeviceMultiControl(long multiControlId, MultiControlBean controlBean, ITuyaResultCallback<MultiControlBean> callback);

    void saveDeviceMultiControl(long multiControlId, String datas, ITuyaResultCallback<MultiControlBean> callback);
}
