/*
 * Process-wide store that reads SIG mesh beans kept as a JSON array in the "sig_mesh_storage"
 * preferences file. The key is tied to the user session. getInstance builds the store once from
 * the application context and fixes the key at that moment.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.List;

public class SigMeshStorage {
    public static SigMeshStorage instance;
    public SharedPreferences preferences;
    /**
     * Static key, extended with the session id by the constructor. Only getInstance keeps this to
     * one construction; a second construction would append the id again.
     */
    public static String storageKey = "sig_mesh";

    public SigMeshStorage(Context context) {
        preferences = context.getSharedPreferences("sig_mesh_storage", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        ITuyaUserPlugin plugin = PluginManager.service(ITuyaUserPlugin.class);
        // Without the user plugin, the key stays "sig_mesh".
        String sid = "";
        if(plugin!=null){
            sid = plugin.getUserInstance().getUser().getSid();
        }
        storageKey += sid;
    }

    /**
     * Synchronized so that parallel first calls create one instance; a session id that changes
     * after this point is not picked up.
     */
    public synchronized static SigMeshStorage getInstance() {
        if (instance == null) {
            instance = new SigMeshStorage(TuyaSmartSdk.getApplication());
        }
        return instance;
    }

    /**
     * Never returns null: nothing stored or a null parse result gives a new empty list.
     */
    public List<SigMeshBean> getMeshBeans() {
        String json = preferences.getString(storageKey, null);
        List<SigMeshBean> meshBeans = null;
        if (json != null) {
            meshBeans = JSONObject.parseArray(json, SigMeshBean.class);
        }
        return meshBeans != null ? meshBeans : new ArrayList<SigMeshBean>();
    }
}
