/*
 * A per-room model that sends room edits to the server and mirrors each accepted change into local
 * caches. The edits are renaming, adding or removing devices and groups, and reordering. Each
 * method starts an asynchronous call on one of two business objects and passes a ResultListener.
 * On success, that listener updates the room cache or the house relation cache first and only then
 * calls the caller's optional onSuccess. On failure it changes no cache and just forwards the
 * error code and message. The fixed roomId targets every request and cache write, and onDestroy
 * releases both business objects.
 */
package com.tuya.community.internal.sdk.android.house.model;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.android.house.bean.UniversalBean;
import com.tuya.community.internal.sdk.android.core.PluginManager2;
import com.tuya.community.internal.sdk.android.house.cache.RoomCacheManager;
import com.tuya.community.internal.sdk.android.house.cache.TuyaHouseRelationCacheManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.TuyaBaseSdk;

import java.util.ArrayList;
import java.util.List;

import unnamed.RelationBusiness;
import unnamed.RelationType;
import unnamed.RoomBusiness;

public class RoomKitModelImpl extends BaseModel implements IRoomKitModel {

    private final RoomBusiness roomBusiness;
    private final RelationBusiness relationBusiness;
    /**
     * The room this model acts on; set once in the constructor and used as the target or parent in
     * every server request and cache update.
     */
    private final long roomId;

    public RoomKitModelImpl(long roomId) {
        // The base model is built on the SDK's application context, so the model does not hold any
        // caller's context.
        super(TuyaBaseSdk.getApplication());
        this.roomId = roomId;
        roomBusiness = new RoomBusiness();
        relationBusiness = new RelationBusiness();
    }

    @Override
    public void renameRoom(String name, final ISuccessFailureCallback successFailureCallback) {
        // Captured so the success handler can write the accepted name into the cached room bean.
        final String fName = name;
        roomBusiness.renameRoom(roomId, name, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse response, Object result, String s) {
                // The cache is touched only after the server accepts the rename; if this room is
                // not cached, nothing local changes but success is still reported.
                RoomBean roomBean = RoomCacheManager.getInstance().getRoomBean(roomId);
                if (roomBean != null) {
                    roomBean.setName(fName);

                }
                if (successFailureCallback != null) {
                    successFailureCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(BusinessResponse error, Object errors, String errorMessage) {
                if (successFailureCallback != null) {
                    successFailureCallback.onFailure(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void addDevice(final String deviceId, final ISuccessFailureCallback successFailureCallback) {
        // The device is the child and this room the parent of the new relation.
        relationBusiness.addRelation(deviceId, RelationType.DEVICE, roomId,
                RelationType.ROOM, new Business.ResultListener() {
                    @Override
                    public void onSuccess(BusinessResponse response, Object result, String s) {
                        // Locally a device sits in one room, so its previous room is looked up
                        // through the house plugin and the device is dropped there before being
                        // added here. Example: a device cached in room 5 and added to room 9 is
                        // removed from 5, then added to 9. If the plugin is not registered or the
                        // device has no room, only the add happens.
                        ITuyaCommunityHousePlugin housePlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
                        if (housePlugin != null) {
                            TuyaCommunityRoomBean communityRoomBean = housePlugin.getDataInstance().getDeviceRoomBean(deviceId);

                            if (communityRoomBean != null) {
                                TuyaHouseRelationCacheManager.getInstance().removeDevFromRoom(communityRoomBean.getRoomId(), deviceId);
                            }
                        }
                        TuyaHouseRelationCacheManager.getInstance().addDevToRoom(roomId, deviceId);
                        if (successFailureCallback != null) {
                            successFailureCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(BusinessResponse error, Object errors, String errorMessage) {
                        if (successFailureCallback != null) {
                            successFailureCallback.onFailure(error.getErrorCode(), error.getErrorMsg());
                        }
                    }
                });
    }

    @Override
    public void sortDevicesAndGroups(final List<CommunityDeviceAndGroupInRoomBean> devices,
                                     final ISuccessFailureCallback callback) {
        // The caller's list is sent as the new order of this room's devices and groups.
        relationBusiness.sortRelations(roomId, RelationType.ROOM, devices, true, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse response, Object result, String s) {
                // The server result is treated as a list of items, each carrying a type, an id and
                // a display order.
                ArrayList<UniversalBean> list = (ArrayList<UniversalBean>) result;
                // The cached membership of this room is replaced with the caller's list, while the
                // display orders below come from the server's reply.
                TuyaHouseRelationCacheManager.getInstance().replaceDevGroupToRoom(devices, roomId);
                ITuyaCommunityHousePlugin housePlugin = PluginManager2.getPlugin(ITuyaCommunityHousePlugin.class);
                ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
                // Each returned item's display order is copied into the cached device or group
                // response bean, chosen by the item's type. Items of any other type, items whose
                // plugin is absent, and items whose bean is not cached are skipped. Group ids
                // arrive as strings and are parsed with Long.valueOf, which throws
                // NumberFormatException on a non-numeric id.
                for (UniversalBean universalBean : list) {
                    if (housePlugin != null && universalBean.getType() == TuyaHouseRelationCacheManager.ItemType.DEVICE.getType()) {
                        DeviceRespBean deviceRespBean = housePlugin.getDataInstance().getDevRespBean(universalBean.getId());
                        if (deviceRespBean != null) {
                            deviceRespBean.setDisplayOrder(universalBean.getDisplayOrder());
                        }
                    } else if (groupPlugin != null && universalBean.getType()
                            == TuyaHouseRelationCacheManager.ItemType.GROUP.getType()) {
                        GroupRespBean groupRespBean = groupPlugin.getGroupCacheInstance()
                                .getGroupRespBean(Long.valueOf(universalBean.getId()));
                        if (groupRespBean != null) {
                            groupRespBean.setDisplayOrder(universalBean.getDisplayOrder());
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(BusinessResponse error, Object errors, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void removeGroup(Long groupId, ISuccessFailureCallback callback) {
        // Unlike the other calls, this listener is typed with Boolean, so the result and error
        // payloads arrive as Boolean.
        relationBusiness.removeRelation(groupId, RelationType.GROUP, roomId, RelationType.ROOM, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String s) {
                // The group is removed from this room's cached relations only after the server
                // confirms.
                TuyaHouseRelationCacheManager.getInstance().removeGroupFromRoom(roomId, groupId.longValue());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(BusinessResponse error, Boolean errors, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void removeDevice(String devId, final ISuccessFailureCallback callback) {
        relationBusiness.removeRelation(devId, RelationType.DEVICE, roomId, RelationType.ROOM, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse response, Object result, String s) {
                // Only this room's cached entry is removed; the device is not placed in any other
                // room locally.
                TuyaHouseRelationCacheManager.getInstance().removeDevFromRoom(roomId, devId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(BusinessResponse error, Object errors, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void addGroup(final Long groupId, final ISuccessFailureCallback callback) {
        relationBusiness.addRelation(groupId, RelationType.GROUP, roomId, RelationType.ROOM, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse response, Object result, String s) {
                // Same move rule as addDevice, except the group's current room is found from the
                // relation cache itself rather than through the house plugin.
                TuyaCommunityRoomBean roomBean = TuyaHouseRelationCacheManager.getInstance().getRoomBeanByGroup(groupId.longValue());
                if (roomBean != null) {
                    TuyaHouseRelationCacheManager.getInstance().removeGroupFromRoom(roomBean.getRoomId(), groupId.longValue());
                }
                // Added after the removal, so a group already cached in this room ends up listed
                // here again rather than dropped.
                TuyaHouseRelationCacheManager.getInstance().addGroupToRoom(roomId, groupId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(BusinessResponse error, Object errors, String errorMessage) {
                if (callback != null) {
                    callback.onFailure(error.getErrorCode(), error.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases both business objects when the owner is done with this model.
        roomBusiness.onDestroy();
        relationBusiness.onDestroy();
    }
}
