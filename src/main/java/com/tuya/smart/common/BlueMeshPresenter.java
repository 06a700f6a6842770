/*
 * Runs operations on one Bluetooth mesh, fixed by meshId at construction: cloud requests to join,
 * remove and rename nodes or the mesh, lookups in the shared device-list cache, and local control
 * commands. Each cloud call builds parameters, requires a session, and hands the reply to a
 * listener that holds the caller's callback. Control calls first look up the mesh in BlueMeshCache
 * and report an error code through the callback instead of sending when a check fails. onDestroy
 * releases the model.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.bluemesh.bean.SubDevGetDpBean;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.Base64;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.ITuyaDevListCacheManager;
import com.tuya.smart.interior.device.bean.CloudControlRawBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddGroupCallback;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import unnamed.BlueMeshSubDevType;

public class BlueMeshPresenter extends BasePresenter implements ITuyaBlueMesh {
    public final String meshId;
    /**
     * Created in the constructor as a BlueMeshModel2 bound to the presenter's handler. Every cast
     * to BlueMeshModel2 in this class relies on that concrete type.
     */
    public BlueMeshModelApi model;

    public BlueMeshPresenter(String meshId) {
        this.meshId = meshId;
        model = new BlueMeshModel2(TuyaSdk.getApplication(), mHandler);
    }

    /**
     * Joins a node through the 2.0 join request with an encrypted auth key. SubDevAddListener
     * receives the DeviceRespBean and then loads the new sub-device from a cache manager.
     */
    @Override
    public void addSubDev(String uuid, String nodeId, String encryptedAuthKey, String productKey, String version, IAddSubDevCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        Business business = blueMeshModel.business;
        SubDevAddListener listener = new SubDevAddListener(blueMeshModel, callback, meshId);
        TuyaApiParams params = new ApiParams("tuya.m.device.ble.mesh.join", "2.0");
        params.putPostData("meshId", meshId);
        params.putPostData("nodeId", nodeId);
        params.putPostData("productKey", productKey);
        params.putPostData("encryptedAuthKey", encryptedAuthKey);
        params.putPostData("uuid", uuid);
        params.setSessionRequire(true);
        params.putPostData("ver", version);
        business.asyncRequest(params, DeviceRespBean.class, listener);
    }

    /**
     * Asks the cloud to take the node out of this mesh and expects a Boolean reply. The listener
     * receives devId along with the callback.
     */
    @Override
    public void removeMeshSubDev(String devId, IResultCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        L.d("SubDevCache", "dismissMeshSubDev");
        Business business = blueMeshModel.business;
        SubDevDismissListener listener = new SubDevDismissListener(blueMeshModel, callback, devId);
        TuyaApiParams params = new ApiParams("tuya.m.device.ble.mesh.leave", "1.0");
        params.putPostData("devId", devId);
        params.setSessionRequire(true);
        params.putPostData("meshId", meshId);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public DeviceBean getMeshSubDevBean(String nodeId) {
        return getDevListCacheManager().getDev(nodeId);
    }

    @Override
    public DeviceBean getMeshSubDevBeanByMac(String mac) {
        return getDevListCacheManager().getDevByMac(meshId, mac);
    }

    @Override
    public DeviceBean getMeshSubDevBeanByNodeId(String nodeId) {
        return getDevListCacheManager().getDev(meshId, nodeId);
    }

    @Override
    public List<DeviceBean> getMeshSubDevList() {
        return getDevListCacheManager().getSubDevList(meshId);
    }

    @Override
    public void renameMesh(final String name, final IResultCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        Business business = blueMeshModel.business;
        MeshRenameListener listener = new MeshRenameListener(blueMeshModel, callback, meshId, name);
        TuyaApiParams params = new ApiParams("tuya.m.device.ble.mesh.name.update", "1.0");
        params.putPostData("meshId", meshId);
        params.putPostData("name", name);
        params.setSessionRequire(true);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void renameMeshSubDev(String nodeId, final String name, final IResultCallback callback) {
        DeviceBean bean = getMeshSubDevBean(nodeId);
        if (bean != null) {
            ((BlueMeshModel2) model).renameSubDev(bean.getParentId(), nodeId, name, callback);
        } else {
            ((BlueMeshModel2) model).renameSubDev(meshId, nodeId, name, callback);
        }
    }

    @Override
    public void removeMesh(IResultCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        Business business = blueMeshModel.business;
        MeshDismissListener listener = new MeshDismissListener(blueMeshModel, callback, meshId);
        TuyaApiParams params = new ApiParams("tuya.m.device.ble.mesh.dismiss", "1.0");
        params.putPostData("meshId", meshId);
        params.setSessionRequire(true);
        business.asyncRequest(params, Boolean.class, listener);
    }

    @Override
    public void getDataByDpIds(String subDevId, List<Integer> dpIds, IResultCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        BlueMeshBean meshBean = BlueMeshCache.InstanceHolder.INSTANCE.meshBeans.get(meshId);
        if (meshBean == null) {
            if (callback != null) {
                callback.onError("13003", "ble mesh is not exist");
            }
        } else {
            DeviceBean dev = PluginManager.service(ITuyaDevicePlugin.class).getDevListCacheManager()
                    .getDev(meshId, subDevId);
            if (dev == null) {
                if (callback != null) {
                    callback.onError("13003", "ble sub dev is not exist");
                }
            } else {
                Boolean isOnline = dev.getIsOnline();
                if (isOnline != null && isOnline) {
                    BlueMeshControlModel controlModel = blueMeshModel.controlModel;
                    SubDevGetDpBean getDpBean = new SubDevGetDpBean();
                    getDpBean.setDpId(dpIds);
                    getDpBean.setDevId(subDevId);
                    // Sends the requested dp id list for this sub-device, using the device's pv
                    // and the mesh local key, with 24 as the numeric argument.
                    controlModel.controlBlueMesh(meshId, dev.getPv(), meshBean.getLocalKey(), getDpBean, 24, callback);
                } else if (callback != null) {
                    callback.onError("13002", "device is offline");
                }
            }
        }
    }

    /**
     * Goes through publishMeshDps with both nodeId and groupId and 0 as its numeric argument.
     * broadcastDps reuses this path with 1 and no node.
     */
    @Override
    public void publishDps(String dps, String nodeId, String groupId, IResultCallback callback) {
        ((BlueMeshModel2) model).publishMeshDps(meshId, dps, nodeId, groupId, 0, callback);
    }

    @Override
    public void multicastDps(String dps, String nodeId, String groupId, IResultCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        // Only the mesh is checked here, not any device's online state. The mesh's pv is used
        // rather than a device's.
        BlueMeshBean meshBean = BlueMeshCache.InstanceHolder.INSTANCE.meshBeans.get(meshId);
        if (meshBean == null) {
            if (callback != null) {
                callback.onError("13003", "ble mesh is not exist");
            }
        } else {
            blueMeshModel.controlModel.sendGroupDps(meshId, groupId, meshBean.getLocalKey(), nodeId, dps, meshBean.getPv(), 2, callback);
        }

    }

    @Override
    public void publishRawData(byte[] data, IResultCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        BlueMeshBean meshBean = BlueMeshCache.InstanceHolder.INSTANCE.meshBeans.get(meshId);
        if (meshBean == null) {
            if (callback != null) {
                callback.onError("13003", "ble mesh is not exist");
            }
        } else {
            BlueMeshControlModel controlModel = blueMeshModel.controlModel;
            String localKey = meshBean.getLocalKey();
            String pv = meshBean.getPv();
            L.d("BlueMeshControlModel", "meshID : " + meshId + "  " + pv);
            ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
            // When the device plugin service lookup returns null, the method returns without
            // calling the callback.
            if (plugin != null) {
                List<DeviceBean> subDevList = plugin.getDevListCacheManager().getSubDevList(meshId);
                if (subDevList == null) {
                    if (callback != null) {
                        callback.onError("13001", "the subdevice is empty and may not have been initialized");
                    }
                } else if (controlModel.findOnlineDevice(subDevList) == null) {
                    if (callback != null) {
                        callback.onError("13002", "ble mesh is offline");
                    }
                } else {
                    L.d("BlueMeshControlModel", "controlBlueMesh");
                    CloudControlRawBean rawBean = new CloudControlRawBean();
                    rawBean.setRaw(new String(Base64.encodeBase64(data)));
                    L.d("BlueMeshControlModel", rawBean.getRaw());
                    controlModel.controlBlueMesh(meshId, pv, localKey, rawBean, 28, callback);
                }
            }
        }
    }

    /**
     * The version string goes in the position where publishDps passes groupId, with nodeId null
     * and 1 as the numeric argument.
     */
    @Override
    public void broadcastDps(String dps, String version, IResultCallback callback) {
        ((BlueMeshModel2) model).publishMeshDps(meshId, dps, null, version, 1, callback);
    }

    @Override
    public boolean isCloudOnline() {
        List<DeviceBean> subDevs = getMeshSubDevList();
        if (subDevs == null) {
            return false;
        }

        for (DeviceBean subDev : subDevs) {
            if (subDev.isBleMeshWifi()) {
                if (subDev.isCloudOnline()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the plugin's cache manager on every call, so each lookup uses whatever the plugin
     * returns at that moment.
     */
    public final ITuyaDevListCacheManager getDevListCacheManager() {
        return PluginManager.service(ITuyaDevicePlugin.class).getDevListCacheManager();
    }

    @Override
    public void addSubDev(String uuid, String nodeId, String productKey, String version, String devKey, String mac, String options, IAddSubDevCallback callback) {
        BlueMeshModel2 blueMeshModel = (BlueMeshModel2) model;
        Business business = blueMeshModel.business;
        SigMeshSubDevAddListener listener = new SigMeshSubDevAddListener(blueMeshModel, callback, meshId);
        TuyaApiParams params = new ApiParams("tuya.m.device.ble.mesh.join", "3.0");
        params.putPostData("meshId", meshId);
        params.putPostData("nodeId", nodeId);
        params.putPostData("productKey", productKey);
        params.putPostData("uuid", uuid);
        params.putPostData("devKey", devKey);
        params.putPostData("mac", mac);
        if (!TextUtils.isEmpty(options)) {
            params.putPostData("options", options);
        }
        params.setSessionRequire(true);
        params.putPostData("ver", version);
        business.asyncRequest(params, DeviceRespBean.class, listener);
    }

    @Override
    public void addGroup(String gwNodeId, String cid, String address, IAddGroupCallback callback) {
        if (MeshSessionHolder.InstanceHolder.INSTANCE.getSigMeshBean(meshId) != null) {
            ((BlueMeshModel2) model).addGroup(gwNodeId, address, meshId, BlueMeshSubDevType.MESH.getType(), cid, 3, callback);
        } else {
            ((BlueMeshModel2) model).addGroup(gwNodeId, address, meshId, BlueMeshSubDevType.MESH.getType(), cid, 1, callback);
        }
    }

    @Override
    public void onDestroy() {
        // Runs the base cleanup first, then releases the model created in the constructor.
        super.onDestroy();
        model.onDestroy();
    }
}
