/*
 * Reads the stored list of Bluetooth mesh entries from shared preferences, under a key that gets
 * the current user's session id appended when a user is logged in, and parses it from a JSON
 * array.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.bean.BlueMeshBean;

import java.util.ArrayList;
import java.util.List;

public class BlueMeshStorage {
    public static BlueMeshStorage instance = null;
    public SharedPreferences preferences;
    /**
     * Static, so it is shared by every instance, and each constructor call appends the session id
     * to it.
     */
    public static String storageKey = "bule_mesh";

    public BlueMeshStorage(Context context) {
        this.preferences = context.getSharedPreferences("bule_mesh_storage", 4);
        ITuyaUserPlugin userPlugin = PluginManager.service(ITuyaUserPlugin.class);
        if (userPlugin != null) {
            User user = userPlugin.getUserInstance().getUser();
            if (user != null) {
                storageKey += user.getSid();
            }
        }
    }

    /**
     * Returns an empty list, never null, when nothing is stored under the key or parsing yields
     * null.
     */
    public List<BlueMeshBean> getBlueMeshList() {
        List<BlueMeshBean> meshBeanList = null;
        String meshListJson = this.preferences.getString(storageKey, null);
        if (meshListJson != null) {
            meshBeanList = JSONObject.parseArray(meshListJson, BlueMeshBean.class);
        }
        if (meshBeanList == null) {
            return new ArrayList();
        }
        return meshBeanList;
    }
}
