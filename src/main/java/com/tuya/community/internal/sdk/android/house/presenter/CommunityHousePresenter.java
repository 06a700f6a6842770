/*
 * Exposes one community house, fixed by a non-zero id, through the ITuyaCommunityHouse interface.
 * Nearly every data call is forwarded unchanged to a HouseModel built for that same id. Status,
 * device and upgrade listeners are handed to the shared HouseListenerManager singleton, and all
 * but the upgrade listener are filed under this house's id. onDestroy releases the model and the
 * mesh instances from the plugin, and unSubscribeTopics drops the house's MQTT topics.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.api.ITuyaHouseDeviceStatusListener;
import com.tuya.community.android.house.api.ITuyaHouseStatusListener;
import com.tuya.community.android.house.bean.CommunityDeviceAndGroupInHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherBean;
import com.tuya.community.android.house.bean.TuyaCommunityWeatherSketchBean;
import com.tuya.community.internal.sdk.android.house.model.HouseModel;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaMqttPlugin;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.Map;

public class CommunityHousePresenter implements ITuyaCommunityHouse {

    /**
     * Set once and used outside the model as the listener key, as an argument to sortDeviceOrGroup
     * and inside MQTT topic names.
     */
    private final long houseId;

    private HouseModel houseModel;

    public CommunityHousePresenter(long houseId) {
        this.houseId = houseId;
        // The id is checked only after it is assigned, but the exception means no instance and no
        // HouseModel ever exists for id 0.
        if (houseId == 0) {
            throw new RuntimeException("houseId can't be 0");
        }
        houseModel = new HouseModel(houseId);
    }

    @Override
    public void registerHouseStatusListener(ITuyaHouseStatusListener listener) {
        // The listener is filed under this houseId, so it must be removed through a presenter for
        // the same id.
        HouseListenerManager.getInstance().addHouseListener(houseId, listener);
    }

    @Override
    public void unRegisterHouseStatusListener(ITuyaHouseStatusListener listener) {
        HouseListenerManager.getInstance().removeHouseListener(houseId, listener);
    }

    @Override
    public void registerHomeDeviceStatusListener(ITuyaHouseDeviceStatusListener listener) {
        HouseListenerManager.getInstance().addDeviceListener(houseId, listener);
    }

    @Override
    public void unRegisterHomeDeviceStatusListener(ITuyaHouseDeviceStatusListener listener) {
        HouseListenerManager.getInstance().removeDeviceListener(houseId, listener);
    }

    @Override
    public void onDestroy() {
        // The model is released before the mesh instances.
        houseModel.onDestroy();
        ITuyaBlueMeshPlugin service = PluginManager.service(ITuyaBlueMeshPlugin.class);
        // PluginManager.service can return null when the mesh plugin is not present, so teardown
        // then stops after the model.
        if (service != null) {
            service.getMeshInstance().onDestroy();
            service.getSigMeshInstance().onDestroy();
        }
    }

    @Override
    public void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback listener) {
        // Unlike the other listeners, this one is not keyed by houseId, and this class offers no
        // matching unregister call.
        HouseListenerManager.getInstance().addUpgradeListener(listener);
    }

    @Override
    public List<TuyaCommunityRoomBean> queryRoomInfoByGroup(List<GroupBean> list) {
        return houseModel.queryRoomInfoByGroup(list);
    }

    @Override
    public List<TuyaCommunityRoomBean> queryRoomInfoByDevice(List<DeviceBean> list) {
        return houseModel.queryRoomInfoByDevice(list);
    }

    @Override
    public void bindNewConfigDevs(List<String> list, ISuccessFailureCallback callback) {
        houseModel.bindNewConfigDevs(list, callback);
    }

    @Override
    public TuyaCommunityHouseBean getHouseBean() {
        return houseModel.getHouseBean();
    }

    @Override
    public void updateHouseLocation(double latitude, double longitude, String name, ISuccessFailureCallback callback) {
        houseModel.updateHouseLocation(latitude, longitude, name, callback);
    }

    @Override
    public void getHouseDetail(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        houseModel.getHouseDetail(callback);
    }

    @Override
    public void getHouseLocalCache(ITuyaCommunityResultCallback<TuyaCommunityHouseBean> callback) {
        houseModel.getHouseLocalCache(callback);
    }

    @Override
    public void getHouseWeatherSketch(double latitude, double longitude, ITuyaCommunityResultCallback<TuyaCommunityWeatherSketchBean> callback) {
        houseModel.getHouseWeatherSketch(latitude, longitude, callback);
    }

    @Override
    public void getHouseWeatherDetail(int location, Map<String, Object> map, ITuyaCommunityResultCallback<List<TuyaCommunityWeatherBean>> callback) {
        houseModel.getHouseWeatherDetail(location, map, callback);
    }

    @Override
    public void sortHouseRoom(List<Long> rooms, ISuccessFailureCallback callback) {
        houseModel.sortHouseRoom(rooms, callback);
    }

    @Override
    public void sortDeviceOrGroup(List<CommunityDeviceAndGroupInHouseBean> list, ISuccessFailureCallback callback) {
        // This is the only forwarded call that passes houseId again, even though the model was
        // already built with it.
        houseModel.sortDeviceOrGroup(houseId, list, callback);
    }

    @Override
    public void addHouseRoom(String roomName, ITuyaCommunityResultCallback<TuyaCommunityRoomBean> callback) {
        houseModel.addHouseRoom(roomName, callback);
    }

    @Override
    public void removeHouseRoom(long roomId, ISuccessFailureCallback callback) {
        houseModel.removeHouseRoom(roomId, callback);
    }

    @Override
    public void unSubscribeTopics(List<String> topics) {
        ITuyaMqttPlugin plugin = PluginManager.service(ITuyaMqttPlugin.class);
        // Without the MQTT plugin the whole method does nothing.
        if (null != plugin) {
            // The house-level topic is always dropped, even when topics is null. For example,
            // houseId 42 with topics ["g1"] unsubscribes from "m/ug/42" and then "smart/mb/in/g1".
            // A null callback is passed, so the result of each unsubscribe is not reported.
            plugin.getMqttServerInstance().unSubscribe("m/ug/" + houseId, null);
            // A null topics list skips only the per-group topics. An empty list gives the same
            // result.
            if (topics != null) {
                for (String groupId : topics) {
                    plugin.getMqttServerInstance().unSubscribe("smart/mb/in/" + groupId, null);
                }
            }
        }
    }
}
