/*
 * Carries out room operations for one room through a BlueMeshModel. The constructor creates the
 * model from the room id, and every method casts roomDelegate back to BlueMeshModel, so any other
 * ModelLifecycle there causes a ClassCastException. Rename, icon signing, sorting and moving send
 * ApiParams through a Business. Adding and removing devices and groups go through addRelation or
 * removeRelation on cacheHelper. Each call is asynchronous and gives a dedicated listener the
 * model and the caller's callback.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.RoomDeviceResponseBean;
import com.tuya.sdk.home.bean.StorageSignV3;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.UniversalBean;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager.HomeDataType;

public class TuyaRoomImpl implements ITuyaRoom {
    public ModelLifecycle roomDelegate;

    /**
     * The requests below send the model's ownerId as the room id.
     */
    public TuyaRoomImpl(long j) {
        this.roomDelegate = new BlueMeshModel(j);
    }

    @Override
    public void updateRoom(String str, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        Business roomBusiness = model.dataHelper;
        long roomId = model.ownerId;
        RoomRenameListener listener = new RoomRenameListener(model, iResultCallback, str);
        TuyaApiParams params = new ApiParams("tuya.m.room.update", "1.0");
        params.putPostData("roomId", roomId);
        params.putPostData("name", str);
        roomBusiness.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void updateIcon(File file, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        // numeric sum of the timestamp and a random offset, used as the upload file name
        String fileName = System.currentTimeMillis() + new SecureRandom().nextInt(100) + ".png";
        Business roomBusiness = model.dataHelper;
        StorageSignListener listener = new StorageSignListener(model, iResultCallback, file);
        TuyaApiParams params = new ApiParams("tuya.m.storage.upload.sign", "3.0");
        params.setSessionRequire(true);
        params.putPostData("uploadFileName", fileName);
        // type, method and biz describe a PUT of an image for the room business.
        params.putPostData("type", "image");
        params.putPostData("method", "PUT");
        params.putPostData("biz", "room");
        roomBusiness.asyncRequest(params, StorageSignV3.class, listener);
    }

    @Override
    public void addDevice(String str, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        // The device id is the child and ownerId the parent. The DEVICE and ROOM types set the
        // direction of the relation.
        model.cacheHelper.addRelation(str, HomeDataType.DEVICE, model.ownerId, HomeDataType.ROOM,
                new AddDeviceToRoomListener(model, iResultCallback, str));
    }

    @Override
    public void addGroup(long j, IResultCallback iResultCallback) {
        ModelLifecycle roomDelegate = this.roomDelegate;
        // The id is boxed once, so the same Long goes to addRelation and to GroupRoomCallback.
        Long groupId = Long.valueOf(j);
        BlueMeshModel model = (BlueMeshModel) roomDelegate;
        model.cacheHelper.addRelation(groupId, HomeDataType.GROUP, model.ownerId, HomeDataType.ROOM,
                new GroupRoomCallback(model, iResultCallback, groupId));
    }

    @Override
    public void removeDevice(String str, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        // Same child and parent order and types as addDevice, but the relation is removed.
        model.cacheHelper.removeRelation(str, HomeDataType.DEVICE, model.ownerId, HomeDataType.ROOM,
                new RemoveDeviceFromRoomListener(model, iResultCallback, str));
    }

    @Override
    public void removeGroup(Long l, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        // Unlike addGroup, this takes a boxed Long, and a null id is not checked here before being
        // passed to removeRelation.
        model.cacheHelper.removeRelation(l, HomeDataType.GROUP, model.ownerId, HomeDataType.ROOM,
                new RemoveGroupFromRoomListener(model, iResultCallback, l));
    }

    @Override
    public void sortDevInRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        Business relationBusiness = model.cacheHelper;
        Long roomId = model.ownerId;
        HomeDataType parentType = HomeDataType.ROOM;
        RoomDeviceSortAdapter listener = new RoomDeviceSortAdapter(model, iResultCallback);
        TuyaApiParams params = new ApiParams("tuya.m.device.relation.sort", "1.0");
        // The list is posted as given under bizs, with the room as parent. The reply is parsed as
        // a list of RoomDeviceResponseBean.
        params.putPostData("bizs", list);
        params.putPostData("parentId", roomId);
        params.putPostData("parentType", parentType.getType());
        relationBusiness.asyncArrayList(params, RoomDeviceResponseBean.class, listener);
    }

    @Override
    public void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> list, IResultCallback iResultCallback) {
        BlueMeshModel model = (BlueMeshModel) this.roomDelegate;
        Business relationBusiness = model.cacheHelper;
        Long roomId = model.ownerId;
        HomeDataType parentType = HomeDataType.ROOM;
        HomeSortResultListener listener = new HomeSortResultListener(model, iResultCallback, list);
        TuyaApiParams params = new ApiParams("tuya.m.device.relations.selected.save", "2.0");
        params.putPostData("bizs", list);
        params.putPostData("parentId", roomId);
        params.putPostData("parentType", parentType.getType());
        // onlyParent is sent as true. The caller's list is also handed to HomeSortResultListener
        // so it is available when the reply arrives.
        params.putPostData("onlyParent", Boolean.TRUE);
        relationBusiness.asyncArrayList(params, UniversalBean.class, listener);
    }
}
