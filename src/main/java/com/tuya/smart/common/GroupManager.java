package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.sdk.TuyaSdk;

public class GroupManager extends BaseModel {
    public WeatherBusiness deviceModel;
    public BusinessRequest3 sceneModel;
    public GwBusiness roomModel;
    public GroupDataBusiness dataModel;
    public HomeCacheModel cloudModel;
    public ITuyaGroupModel groupModel;
    public final long groupId;

    /**
     * The group plugin may be absent, in which case groupModel stays null and is skipped on
     * destroy.
     */
    public GroupManager(long id) {
        super(TuyaSdk.getApplication());
        groupId = id;
        deviceModel = new WeatherBusiness();
        sceneModel = new BusinessRequest3();
        roomModel = new GwBusiness();
        dataModel = new GroupDataBusiness();
        cloudModel = new HomeCacheModel(TuyaSdk.getApplication());
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (iTuyaGroupPlugin != null) {
            groupModel = iTuyaGroupPlugin.newGroupModelInstance();
        }
    }

    /**
     * Unregisters this manager from the session under the session lock before tearing down its
     * business models, so the session no longer hands out a destroyed manager.
     */
    @Override
    public void onDestroy() {
        HomeSession session = HomeSession.getInstance();
        synchronized (session) {
            session.groupManagers.remove(groupId);
        }
        deviceModel.onDestroy();
        sceneModel.onDestroy();
        roomModel.onDestroy();
        dataModel.onDestroy();
        cloudModel.business.onDestroy();
        if (groupModel != null) {
            groupModel.onDestroy();
        }
    }
}
