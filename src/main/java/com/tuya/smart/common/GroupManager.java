/*
 * Serves the ITuyaHome calls for one home id, which is given to the constructor and kept in
 * groupId. Reads come from the shared home data cache, detail fetches go through the cache model,
 * and device sorting is sent as a cloud request. onDestroy unregisters the instance from
 * HomeSession and tears down each business model it created.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.DeviceSortResponseBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RoomItemType;

public class GroupManager extends BaseModel implements ITuyaHome {
    public WeatherBusiness deviceModel;
    public BusinessRequest3 sceneModel;
    public GwBusiness roomModel;
    public GroupDataBusiness dataModel;
    public HomeCacheModel cloudModel;
    public ITuyaGroupModel groupModel;
    public final long groupId;

    public GroupManager(long id) {
        super(TuyaSdk.getApplication());
        groupId = id;
        deviceModel = new WeatherBusiness();
        sceneModel = new BusinessRequest3();
        roomModel = new GwBusiness();
        dataModel = new GroupDataBusiness();
        cloudModel = new HomeCacheModel(TuyaSdk.getApplication());
        // groupModel stays null when no group plugin is registered, and onDestroy checks for that.
        ITuyaGroupPlugin iTuyaGroupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (iTuyaGroupPlugin != null) {
            groupModel = iTuyaGroupPlugin.newGroupModelInstance();
        }
    }

    /** The home as the SDK keeps it: from the house list, or its last detail. */
    @Override
    public HomeBean getHomeBean() {
        return HomeDataManagerImpl.getInstance().getHomeBean(groupId);
    }

    @Override
    public void getHomeDetail(ITuyaHomeResultCallback callback) {
        cloudModel.getHomeDetail(groupId, new HomeResultAdapter(this, callback));
    }

    @Override
    public void sortDevInHome(Long roomId, List<String> devIds, IResultCallback callback) {
        ApiParams params = new ApiParams("tuya.m.device.relation.sort", "1.0");
        // One entry is built per device, kept in the order of devIds.
        List<Map<String, Object>> bizs = new ArrayList<>();
        for (String devId : devIds) {
            Map<String, Object> biz = new HashMap<>();
            biz.put("bizId", devId);
            biz.put("bizType", RoomItemType.DEVICE.getType());
            bizs.add(biz);
        }
        params.putPostData("bizs", bizs);
        // A null roomId sorts at home level. For devIds a and b with no room, the request holds
        // two DEVICE entries with parentId set to the home id and parentType "home". A room id
        // replaces both with that id and "room".
        params.putPostData("parentId", roomId == null ? groupId : roomId);
        params.putPostData("parentType", roomId == null ? "home" : "room");
        params.setGid(groupId);
        // The answer gives each device's new place, which the listener writes into the cached records.
        roomModel.asyncArrayList(params, DeviceSortResponseBean.class, new DeviceSortResultListener(this, callback));
    }

    @Override
    public void onDestroy() {
        HomeSession session = HomeSession.getInstance();
        synchronized (session) {
            // The instance is unregistered from the session before any of its models are
            // destroyed.
            session.groupManagers.remove(groupId);
        }
        deviceModel.onDestroy();
        sceneModel.onDestroy();
        roomModel.onDestroy();
        dataModel.onDestroy();
        // The cache model is shut down through its business object rather than directly.
        cloudModel.business.onDestroy();
        if (groupModel != null) {
            groupModel.onDestroy();
        }
    }
}
