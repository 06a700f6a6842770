package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.util.TimeStampManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;

/**
 * Fills a data point command's fields: the device, its gateway (where it has one), the time and the signed-in
 * user; the QoS is the channel's, not the message's.
 */
public class DpRequestFiller {

    public static void fillRequest(String devId, String gwId, int qos, JSONObject postObj) {
        postObj.put("devId", devId);
        if (!TextUtils.isEmpty(gwId)) {
            postObj.put("gwId", gwId);
        }
        postObj.put("t", TimeStampManager.instance().getCurrentTimeStamp());
        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        if (userPlugin != null) {
            User user = userPlugin.getUserInstance().getUser();
            if (user != null) {
                postObj.put("uid", user.getUid());
            }
        }
    }
}
