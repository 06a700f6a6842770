/*
 * Handles the result of setting up the local sig mesh manager for one device connection. On
 * success it moves the mesh sequence ahead of the stored value, then marks the device online: it
 * notifies sub-devices, updates the device cache, posts a scene event and schedules a state query
 * on the connector's handler. Errors are only logged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public class SigMeshConnectCallback implements IResultCallback {
    public final DeviceBean device;
    public final ConnectionContext connector;

    public SigMeshConnectCallback(ConnectionContext connector, DeviceBean device) {
        this.connector = connector;
        this.device = device;
    }

    @Override
    public void onError(String code, String error) {
        L.e("TuyaSigMeshConnectImpl", "initSigMeshLocalManager error " + code + "  " + error);
    }

    @Override
    public void onSuccess() {
        // Starts 1000 past the stored sequence for this device id, e.g. stored 250 becomes 1250;
        // this runs before the null check, so it happens even without a device.
        MeshConnectManager.INSTANCE.setSequence(SigMeshManager.Holder.INSTANCE.getSigMeshSeq(connector.deviceId) + 1000);
        DeviceBean devBean = device;
        if (devBean == null) {
            L.e("TuyaSigMeshConnectImpl", "devBean is null");
            return;
        }
        String nodeId = devBean.getNodeId();
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add(String.valueOf(nodeId));
        MeshCommonUtils.notifySubDevices(deviceIds, connector.meshBean.getMeshId(), true);
        MeshDeviceCache.instance.setOnline(connector.meshBean.getMeshId(), nodeId, true);
        MeshCommonUtils.postSceneEvent(connector.meshBean.getMeshId(), deviceIds, null);
        L.d("TuyaSigMeshConnectImpl", "sendEmptyMessageDelayed WHAT_QUREY_STATE");
        // Message 546 fires 300 ms later, after the online state has been published.
        connector.mHandler.sendEmptyMessageDelayed(546, 300L);
        if (connector.marker != null) {
            BlueMeshBean meshBean = connector.meshBean;
            L.d("TuyaSigMeshClient trace", "onSuccess: " + meshBean.getMeshId());
        }
    }
}
