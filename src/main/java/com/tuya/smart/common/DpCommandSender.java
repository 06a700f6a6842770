/*
 * Builds JSON data-point command payloads for one device and passes them to
 * TuyaCommonUtils.localControl. publishDpsWithMbid lets DpRequestFiller write the request fields,
 * adds an optional mbid and the dps, then sends the result as CONTROL_NEW. publishDps builds the
 * devId and dps itself. It adds a timestamp only when the cached device's gateway passes the 1.1
 * version check, and adds the current user's uid when both a user plugin and a user exist. It then
 * sends the result as CONTROL.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.LinkedHashMap;

import unnamed.DpCallbackTarget;
import unnamed.DpCommandType;

public class DpCommandSender {

    public void publishDpsWithMbid(String devId, String gwId, int qos,
                                    LinkedHashMap<String, Object> dpMaps,
                                    DpCallbackTarget dpTimerResponseCallback, String mbid,
                                    IResultCallback ipcSdkPublishCallback) {
        JSONObject postObj = new JSONObject();
        // The filler writes into postObj first, so keys put below replace any same-named keys it
        // set.
        DpRequestFiller.fillRequest(devId, gwId, qos, postObj);

        // A null or empty mbid leaves the key out rather than sending an empty value.
        if (!TextUtils.isEmpty(mbid)) {
            postObj.put("mbid", mbid);
        }
        postObj.put("dps", dpMaps);
        TuyaCommonUtils.localControl(devId, postObj, dpTimerResponseCallback, DpCommandType.CONTROL_NEW, ipcSdkPublishCallback);
    }

    public void publishDps(String devId, LinkedHashMap<String, Object> dps, DpCallbackTarget callback, IResultCallback
            ipcSdkPublishCallback) {
        JSONObject postObj = new JSONObject();
        postObj.put("dps", dps);
        postObj.put("devId", devId);
        DeviceBean device = ((DevListCacheManager) DevListCacheManager.getInstance()).getDev(devId);
        // A missing device or gateway bean skips the timestamp instead of failing.
        if (null != device && null != device.getHgwBean() && TuyaUtil.checkHgwVersion(device.getHgwBean().getVersion(), 1.1f)) {
            postObj.put("t", TimeStampManager.instance().getCurrentTimeStamp());
        }

        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        // Without a user plugin or a loaded user, the payload is still sent, only without "uid".
        if (userPlugin != null) {
            User user = userPlugin.getUserInstance().getUser();
            if (user != null) {
                postObj.put("uid", user.getUid());
            }
        }
        TuyaCommonUtils.localControl(devId, postObj, callback, DpCommandType.CONTROL, ipcSdkPublishCallback);
    }

}
