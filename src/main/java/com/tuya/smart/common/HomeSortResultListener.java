/*
 * After a successful request, brings the local caches in line with a new home layout. First, each
 * listed device or group is detached from any room in the relation tree and attached directly
 * under the home node, and the tree is saved. Then display orders from the server's UniversalBean
 * list are copied onto the cached device and group beans. The callback hears success only after
 * both steps. Failure forwards the response's error code and message without touching any cache.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.UniversalBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeSortResultListener implements Business.ResultListener {

    public final BlueMeshModel home;
    public final IResultCallback callback;
    /**
     * Devices and groups to move to home level. These drive the tree moves, while the response
     * list drives the display orders.
     */
    public final List beans;

    public HomeSortResultListener(BlueMeshModel home, IResultCallback callback, List beans) {
        this.home = home;
        this.callback = callback;
        this.beans = beans;
    }

    @Override
    public void onFailure(BusinessResponse response, Object map, String toString) {
        ArrayList<UniversalBean> list = (ArrayList<UniversalBean>) map;

        if(this.callback != null) {
            this.callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object map, String toString) {
        ArrayList<UniversalBean> list = (ArrayList<UniversalBean>) map;

        TuyaHomeRelationCacheManager service = (TuyaHomeRelationCacheManager) TuyaHomeRelationCacheManager.getInstance();
        List<DeviceAndGroupInRoomBean> beans = this.beans;
        // The home's node in the relation cache is looked up by home.ownerId.
        long ownerId = home.ownerId;

        TuyaHomeRelationCacheManager.RelationNode homeNode = service.getNode(ownerId);

        // Move each group/device out of its room and attach it directly under the home node
        for (DeviceAndGroupInRoomBean bean : beans) {
            if (bean.getType() == TuyaHomeRelationCacheManager.HomeDataType.GROUP.getType()) {
                // Group ids are numeric strings here. Anything else makes Long.parseLong throw,
                // which stops before the save and the callback.
                long id = Long.parseLong(bean.getId());
                // Detaching from ROOM parents before adding under the home keeps the node from
                // being listed both in a room and at home level.
                service.detachFrom(service.relations, TuyaHomeRelationCacheManager.HomeDataType.ROOM,
                        service.groupKey(id));
                TuyaHomeRelationCacheManager.RelationNode groupNode = service.findNode(service.relations,
                        service.groupKey(id));
                // A node not found in the tree is skipped without error.
                if (groupNode != null) {
                    homeNode.children.add(groupNode);
                }
            } else if (bean.getType() == TuyaHomeRelationCacheManager.HomeDataType.DEVICE.getType()) {
                // Device keys use the id string as is, with no numeric parse.
                String id = bean.getId();
                service.detachFrom(service.relations, TuyaHomeRelationCacheManager.HomeDataType.ROOM,
                        service.deviceKey(id));
                TuyaHomeRelationCacheManager.RelationNode deviceNode = service.findNode(service.relations,
                        service.deviceKey(bean.getId()));
                if (deviceNode != null) {
                    homeNode.children.add(deviceNode);
                }
            }
        }

        // A single save after the loop persists all the moves together.
        service.saveNode(service.relations, homeNode);

        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        // Beans of any other type, or whose plugin is absent, are skipped. A bean missing from the
        // cache changes nothing.
        for (UniversalBean bean : list) {
            if (devicePlugin != null
                    && bean.getType() == TuyaHomeRelationCacheManager.HomeDataType.DEVICE.getType()) {
                DeviceRespBean deviceRespBean = devicePlugin.getDataInstance().getDevRespBean(bean.getId());
                if (deviceRespBean != null) {
                    deviceRespBean.setDisplayOrder(bean.getDisplayOrder());
                }
            } else if (groupPlugin != null
                    && bean.getType() == TuyaHomeRelationCacheManager.HomeDataType.GROUP.getType()) {
                GroupRespBean groupRespBean = groupPlugin.getGroupCacheInstance()
                        .getGroupRespBean(Long.valueOf(bean.getId()));
                if (groupRespBean != null) {
                    groupRespBean.setDisplayOrder(bean.getDisplayOrder());
                }
            }
        }

        // Success is reported only once the tree and the display orders have both been updated.
        if(this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
