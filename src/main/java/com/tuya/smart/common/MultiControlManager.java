/*
 * Implements the device multi-control API by turning each call into an asynchronous request on one
 * MultiControlBusiness, paired with a listener that relays the answer to the caller's callback.
 * Calls tied to a device first resolve its home id through the home plugin from PluginManager.
 * They fail early through the callback if the plugin is absent or the id is 0. The two save
 * overloads differ only in whether the bean is serialized to JSON here or a ready string is passed
 * through.
 */
package com.tuya.smart.common;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.device.api.ITuyaDeviceMultiControl;
import com.tuya.smart.android.device.bean.DeviceDpInfoBean;
import com.tuya.smart.android.device.bean.DeviceMultiControlRelationBean;
import com.tuya.smart.android.device.bean.MultiControlBean;
import com.tuya.smart.android.device.bean.MultiControlDevInfoBean;
import com.tuya.smart.android.device.bean.MultiControlLinkBean;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class MultiControlManager implements ITuyaDeviceMultiControl {

    /**
     * Shared by every method, so all requests from one manager go through this business object.
     */
    public MultiControlBusiness business = new MultiControlBusiness();

    @Override
    public void disableMultiControl(long multiControlId, final ITuyaResultCallback<Boolean> callback) {
        // Posts multiControlId to the disable endpoint with a session required; the outcome
        // arrives later on the listener, not on return.
        DisableResultListener listener = new DisableResultListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.disable", "1.0");
        params.setSessionRequire(true);
        params.putPostData("multiControlId", multiControlId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void enableMultiControl(long multiControlId, final ITuyaResultCallback<Boolean> callback) {
        EnableResultListener listener = new EnableResultListener(this, callback);
        // Same request shape as disable; only the API name and the listener class differ.
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.enable", "1.0");
        params.setSessionRequire(true);
        params.putPostData("multiControlId", multiControlId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void getDeviceDpInfoList(String deviceId, final ITuyaDataCallback<ArrayList<DeviceDpInfoBean>> callback) {
        // The callback must be non-null, because the early exits call it directly without the null
        // check the listeners make.
        ITuyaHomePlugin iTuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);

        if (iTuyaHomePlugin==null){
            callback.onError("","home module not exist");
            return;
        }

        long gid = iTuyaHomePlugin.getRelationInstance().getHomeIdByDevId(deviceId);
        // A home id of 0 is treated as the device not belonging to a home, so no request is sent.
        if (gid == 0) {
            callback.onError("", "The device not belongs this home or it has been removed");
            return;
        }
        DpInfoListListener listener = new DpInfoListListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.query.i18n", "1.0");
        params.putPostData("devId", deviceId);
        params.setGid(gid);
        params.setSessionRequire(true);
        // asyncArrayList parses the response as a list of DeviceDpInfoBean rather than a single
        // object.
        business.asyncArrayList(params, DeviceDpInfoBean.class, listener);
    }

    @Override
    public void getDeviceDpLinkRelation(String deviceId,
                                        final ITuyaDataCallback<DeviceMultiControlRelationBean> callback) {
        ITuyaHomePlugin iTuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);

        // Folds a missing plugin into gid -1 so that one check covers it; a lookup that itself
        // returns -1 is reported the same way.
        long gid= iTuyaHomePlugin == null ? -1 : iTuyaHomePlugin.getRelationInstance().getHomeIdByDevId(deviceId);
        if (gid==-1){
            callback.onError("","home module not exist");
            return;
        }

        if (gid == 0) {
            callback.onError("", "The device not belongs this home or it has been removed");
            return;
        }
        DpLinkRelationListener listener = new DpLinkRelationListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.device.multi.datapoint", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", deviceId);
        params.setGid(gid);
        business.asyncRequest(params, DeviceMultiControlRelationBean.class, listener);
    }

    @Override
    public void getMultiControlDeviceList(long homeId, final ITuyaDataCallback<ArrayList<MultiControlDevInfoBean>> callback) {
        MultiControlDeviceListListener listener = new MultiControlDeviceListListener(this, callback);
        // The home id comes from the caller instead of the relation lookup, so no early-exit check
        // runs; the same id is posted as gid and set on the params.
        TuyaApiParams params = new ApiParams("tuya.m.linkage.dev.list", "3.0");
        params.setSessionRequire(true);
        params.putPostData("gid", homeId);
        params.putPostData("sourceType", "multiControlGroup");
        params.setGid(homeId);
        business.asyncArrayList(params, MultiControlDevInfoBean.class, listener);
    }

    @Override
    public void queryLinkInfoByDp(String deviceId, String dpId, final ITuyaDataCallback<MultiControlLinkBean> callback) {
        ITuyaHomePlugin iTuyaHomePlugin = PluginManager.service(ITuyaHomePlugin.class);

        long gid= iTuyaHomePlugin == null ? -1 : iTuyaHomePlugin.getRelationInstance().getHomeIdByDevId(deviceId);
        if (gid==-1){
            callback.onError("","home module not exist");
            return;
        }

        if (gid == 0) {
            callback.onError("", "The device not belongs this home or it has been removed");
            return;
        }
        LinkInfoListener listener = new LinkInfoListener(this, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.list", "1.0");
        params.putPostData("devId", deviceId);
        // Integer.parseInt turns "1" into 1 but throws NumberFormatException for a non-numeric
        // dpId before any request is sent.
        params.putPostData("dpId", Integer.parseInt(dpId));
        params.setGid(gid);
        business.asyncRequest(params, MultiControlLinkBean.class, listener);
    }

    @Override
    public void saveDeviceMultiControl(long multiControlId, MultiControlBean controlBean, final ITuyaResultCallback<MultiControlBean> callback) {
        // fastjson serializes the bean so that both overloads give saveMultiControl a JSON string;
        // both listeners relay a MultiControlBean result.
        String data = JSON.toJSONString(controlBean);
        business.saveMultiControl(multiControlId, data, new MultiControlSaveListener(this, callback));
    }

    @Override
    public void saveDeviceMultiControl(long multiControlId, String datas, final ITuyaResultCallback<MultiControlBean> callback) {
        business.saveMultiControl(multiControlId, datas, new MultiControlStringSaveListener(this, callback));
    }
}
