package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.api.ITuyaHomeSceneManager;
import com.tuya.smart.home.sdk.bean.scene.ConditionActionBean;
import com.tuya.smart.home.sdk.bean.scene.ConditionRespBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.interior.api.ITuyaGeoFenceOperatePlugin;
import com.tuya.smart.interior.api.ITuyaGeoFencePlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenes of the user's homes: the manager the scene listeners of this package report to.
 */
public class SceneLogHost implements ITuyaHomeSceneManager {
    public final Business business = new Business();

    @Override
    public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        TuyaApiParams params = new ApiParams("tuya.m.linkage.rule.simple.query", "2.0");
        params.setSessionRequire(true);
        params.setGid(homeId);
        business.asyncArrayList(params, SceneBean.class, new CallbackListListener(this, callback));
    }

    /**
     * A saved scene may carry a place condition: the user's geofences are fetched again and handed
     * to the phone's watcher, which only exists where the operate plugin is there.
     */
    public void logSceneResult(ITuyaGeoFenceOperatePlugin plugin, SceneBean scene) {
        ITuyaGeoFencePlugin geoFencePlugin = PluginManager.service(ITuyaGeoFencePlugin.class);
        if (plugin != null && scene != null && geoFencePlugin != null) {
            geoFencePlugin.getGeoFenceInstance().batchRegisterGeoFenceFromRemote(new GeoFenceListener(this));
        }
    }

    /**
     * The scene conditions the cloud lists, as tasks of their condition's kind; a null list gives
     * an empty one.
     */
    public static ArrayList<TaskListBean> convertList(ArrayList<ConditionRespBean> list) {
        ArrayList<TaskListBean> taskList = new ArrayList<>();
        if (list != null) {
            for (ConditionRespBean item : list) {
                ConditionActionBean conditionActionBean = new ConditionActionBean(item);
                TaskListBean task = new TaskListBean(conditionActionBean);
                task.setEntityType(conditionActionBean.getEntityType());
                taskList.add(task);
            }
        }
        return taskList;
    }
}
