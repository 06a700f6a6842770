package com.tuya.smart.common;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.interior.api.ITuyaGeoFencePlugin;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * A foreign account's scenes may start on entering or leaving a place: the user's geofences are
     * fetched from the cloud and handed to the phone's watcher. Nothing happens without the plugin.
     */
    public static void applyGeoFence(BusinessRequest2 owner, ITuyaGeoFencePlugin plugin, List<SceneBean> scenes) {
        if (plugin != null && scenes != null && !scenes.isEmpty()) {
            plugin.getGeoFenceInstance().batchRegisterGeoFenceFromRemote(new GeoFenceListener(null));
        }
    }
}
