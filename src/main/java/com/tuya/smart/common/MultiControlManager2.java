/*
 * Carries out multi-control operations by building ApiParams for the linkage APIs and sending them
 * through the Business object of one shared MultiControlManager, with a separate listener class
 * for each call's reply. Enable and disable post only the multi-control id. The three device
 * queries resolve the device's home id through the home plugin first, and fail at once through the
 * callback, with an empty code, when the plugin is missing or no home is found. Both save
 * overloads pass a JSON string to the business object's saveMultiControl.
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
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class MultiControlManager2 implements ITuyaDeviceMultiControl {

    /**
     * Every method reads its manager and business from this one instance, so all requests go
     * through the same objects.
     */
    public MultiControlManager controller = new MultiControlManager();

    /**
     * Being volatile, a write to this field is seen by all threads.
     */
    public static volatile MultiControlManager2 INSTANCE;

    @Override
    public void disableMultiControl(long id, final ITuyaResultCallback<Boolean> callback) {
        MultiControlManager manager = controller;
        Business business = manager.business;
        DisableResultListener listener = new DisableResultListener(manager, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.disable", "1.0");
        params.setSessionRequire(true);
        params.putPostData("multiControlId", id);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void enableMultiControl(long id, final ITuyaResultCallback<Boolean> callback) {
        MultiControlManager manager = controller;
        Business business = manager.business;
        EnableResultListener listener = new EnableResultListener(manager, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.enable", "1.0");
        params.setSessionRequire(true);
        params.putPostData("multiControlId", id);
        business.asyncRequest(params, Boolean.class, listener);
    }


    @Override
    public void getDeviceDpInfoList(String devId,  ITuyaDataCallback<ArrayList<DeviceDpInfoBean>> callback) {
        MultiControlManager manager = controller;
        ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
        if (plugin == null) {
            callback.onError("", "home module not exist");
        } else {
            long homeId = plugin.getRelationInstance().getHomeIdByDevId(devId);
            // A home id of 0 means the device is not found in any home, so no request is sent.
            if (homeId == 0L) {
                callback.onError("", "The device not belongs this home or it has been removed");
            } else {
                Business business = manager.business;
                DpInfoListListener listener = new DpInfoListListener(manager, callback);
                TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.query.i18n", "1.0");
                params.putPostData("devId", devId);
                params.setGid(homeId);
                params.setSessionRequire(true);
                // asyncArrayList parses the reply as a list of DeviceDpInfoBean for the listener.
                business.asyncArrayList(params, DeviceDpInfoBean.class, listener);
            }
        }
    }

    @Override
    public void getDeviceDpLinkRelation(String devId,  ITuyaDataCallback<DeviceMultiControlRelationBean> callback) {
        MultiControlManager manager = controller;
        ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
        long homeId;
        if (plugin == null) {
            homeId = -1L;
        } else {
            homeId = plugin.getRelationInstance().getHomeIdByDevId(devId);
        }
        if (homeId == -1L) {
            callback.onError("", "home module not exist");
        } else if (homeId == 0L) {
            callback.onError("", "The device not belongs this home or it has been removed");
        } else {
            Business business = manager.business;
            DpLinkRelationListener listener = new DpLinkRelationListener(manager, callback);
            TuyaApiParams params = new ApiParams("tuya.m.linkage.device.multi.datapoint", "1.0");
            params.setSessionRequire(true);
            params.putPostData("devId", devId);
            params.setGid(homeId);
            business.asyncRequest(params, DeviceMultiControlRelationBean.class, listener);
        }
    }

    @Override
    public void getMultiControlDeviceList(long groupId,  ITuyaDataCallback<ArrayList<MultiControlDevInfoBean>> callback) {
        MultiControlManager manager = controller;
        Business business = manager.business;
        MultiControlDeviceListListener listener = new MultiControlDeviceListListener(manager, callback);
        TuyaApiParams params = new ApiParams("tuya.m.linkage.dev.list", "3.0");
        params.setSessionRequire(true);
        params.putPostData("gid", groupId);
        params.putPostData("sourceType", "multiControlGroup");
        params.setGid(groupId);
        business.asyncArrayList(params, MultiControlDevInfoBean.class, listener);
    }

    @Override
    public void queryLinkInfoByDp(String devId, String dpId,  ITuyaDataCallback<MultiControlLinkBean> callback) {
        MultiControlManager manager = controller;
        ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
        long homeId;
        if (plugin == null) {
            homeId = -1L;
        } else {
            homeId = plugin.getRelationInstance().getHomeIdByDevId(devId);
        }
        if (homeId == -1L) {
            callback.onError("", "home module not exist");
        } else if (homeId == 0L) {
            callback.onError("", "The device not belongs this home or it has been removed");
        } else {
            Business business = manager.business;
            LinkInfoListener listener = new LinkInfoListener(manager, callback);
            TuyaApiParams params = new ApiParams("tuya.m.linkage.multi.control.list", "1.0");
            params.putPostData("devId", devId);
            // dpId arrives as a string and is parsed here; a non-numeric value throws
            // NumberFormatException before the request is sent.
            params.putPostData("dpId", Integer.parseInt(dpId));
            params.setGid(homeId);
            business.asyncRequest(params, MultiControlLinkBean.class, listener);
        }
    }

    @Override
    public void saveDeviceMultiControl(long id, MultiControlBean bean, final ITuyaResultCallback<MultiControlBean> callback) {
        MultiControlManager manager = controller;
        manager.business.saveMultiControl(id, JSON.toJSONString(bean), new MultiControlSaveListener(manager, callback));
    }

    @Override
    public void saveDeviceMultiControl(long id, String beanJson, final ITuyaResultCallback<MultiControlBean> callback) {
        MultiControlManager manager = controller;
        manager.business.saveMultiControl(id, beanJson, new MultiControlStringSaveListener(manager, callback));
    }
}
