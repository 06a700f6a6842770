package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;

/**
 * The scene requests: the request helper a scene's operations and the scene listeners share.
 */
public class BusinessRequest2 {
    public final Business business = new Business();

    /** Turns a scene on or off. */
    public void setSceneEnabled(boolean enabled, String sceneId, IResultCallback callback) {
        TuyaApiParams params = new ApiParams(enabled ? "tuya.m.linkage.rule.enable" : "tuya.m.linkage.rule.disable", "1.0");
        params.setSessionRequire(true);
        params.putPostData("ruleId", sceneId);
        business.asyncRequestBoolean(params, new EnableSceneWithTimeListener(this, callback));
    }

    public void onDestroy() {
        business.onDestroy();
    }

    /** The records of a list reply as the result list handed to a callback: a new list, empty for no reply. */
    public static ArrayList toResultList(ArrayList list) {
        return list == null ? new ArrayList() : new ArrayList(list);
    }
}
