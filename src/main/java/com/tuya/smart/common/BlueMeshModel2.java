package com.tuya.smart.common;

import android.content.Context;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The BLE mesh's requests: the cloud calls of its presenter go through {@link #business}; commands for the mesh's
 * nodes go through {@link #controlModel}, for a mesh kept in {@link BlueMeshCache}.
 */
public class BlueMeshModel2 extends BaseModel implements BlueMeshModelApi, ApiClientHolder {
    public final Business business = new Business();
    public final BlueMeshControlModel controlModel = new BlueMeshControlModel();

    public BlueMeshModel2(Context context, SafeHandler handler) {
        super(context, handler);
    }

    /** Renames the mesh's sub-device with this node id: the cloud's device rename, then the device kept. */
    public void renameSubDev(String meshId, String nodeId, final String name, final IResultCallback callback) {
        final DeviceBean deviceBean = PluginManager.service(ITuyaDevicePlugin.class).getDevListCacheManager().getDev(meshId, nodeId);
        if (deviceBean == null) {
            if (callback != null) {
                callback.onError("13003", "ble sub dev is not exist");
            }
            return;
        }
        TuyaApiParams params = new ApiParams("tuya.m.device.name.update", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", deviceBean.getDevId());
        params.putPostData("name", name);
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onError(response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                deviceBean.setName(name);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /** Sends data points to the mesh's nodes in the control model's send mode (the presenter's publish gives 0). */
    public void publishMeshDps(String meshId, String dps, String nodeId, String groupId, int mode, IResultCallback callback) {
        BlueMeshBean meshBean = BlueMeshCache.InstanceHolder.INSTANCE.meshBeans.get(meshId);
        if (meshBean == null) {
            if (callback != null) {
                callback.onError("13003", "ble mesh is not exist");
            }
            return;
        }
        controlModel.sendGroupDps(meshId, groupId, meshBean.getLocalKey(), nodeId, dps, meshBean.getPv(), mode, callback);
    }

    /** Makes a group at the address in the mesh's gateway node; the mode tells a SIG mesh (3) from a BLE mesh (1). */
    public void addGroup(String gwNodeId, String address, String meshId, String type, String cid, int mode, IAddGroupCallback callback) {
        controlModel.addGroup(meshId, gwNodeId, address, type, cid, mode, callback);
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
