/*
 * Implements the mesh "more" manager by handing out panel presenters and by running three mesh
 * operations through the home SDK: dismissing a group, removing a sub-device and querying data
 * points. Each operation first looks up the device or group and uses that record to pick a SIG
 * mesh or a plain Bluetooth mesh instance. The caller's IResultCallback is then passed through to
 * the SDK. A device that cannot be found is reported through the callback with a code and message,
 * but dismissGroup stays silent when it has no group. No state is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.mesh.IBlueMeshMoreManager;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeSet;

public class BlueMeshManager implements IBlueMeshMoreManager {
    /**
     * The view object is cast to IPanelMoreView, so passing any other type fails with a
     * ClassCastException.
     */
    public PanelMorePresenter createPanelMorePresenter(Context context, Intent intent, Object panelMoreView) {
        return new PanelMorePresenter(context, intent, (IPanelMoreView) panelMoreView);
    }

    public PanelMoreExtraPresenter createPanelMoreExtraPresenter(Context context, Intent intent, Object panelMoreView) {
        return new PanelMoreExtraPresenter(context, intent, (IPanelMoreView) panelMoreView);
    }

    /**
     * The interface getters return Object and only forward to the typed factories above, which
     * build a new presenter on every call.
     */
    @Override // com.tuya.smart.mesh.IBlueMeshMoreManager
    public Object getPanelMoreExtraPresenter(Context context, Intent intent, Object panelMoreView) {
        return createPanelMoreExtraPresenter(context, intent, panelMoreView);
    }

    @Override // com.tuya.smart.mesh.IBlueMeshMoreManager
    public Object getPanelMorePresenter(Context context, Intent intent, Object panelMoreView) {
        return createPanelMorePresenter(context, intent, panelMoreView);
    }

    @Override // com.tuya.smart.mesh.IBlueMeshMoreManager
    public void dismissGroup(GroupBean groupBean, IResultCallback callback) {
        ITuyaBlueMeshGroup newBlueMeshGroupInstance = null;
        // A group counts as SIG mesh when its mesh id resolves to a SIG mesh bean; otherwise the
        // plain Bluetooth mesh group instance is used.
        if (groupBean != null) {
            if (TuyaHomeSdk.getSigMeshInstance().getSigMeshBean(groupBean.getMeshId()) != null) {
                newBlueMeshGroupInstance = TuyaHomeSdk.newSigMeshGroupInstance(groupBean.getId());
            } else {
                newBlueMeshGroupInstance = TuyaHomeSdk.newBlueMeshGroupInstance(groupBean.getId());
            }
        }
        // With a null groupBean no instance is made, so nothing is dismissed and the callback is
        // never called.
        if (newBlueMeshGroupInstance != null) {
            newBlueMeshGroupInstance.dismissGroup(callback);
        }
    }

    @Override // com.tuya.smart.mesh.IBlueMeshMoreManager
    public void removeSubDevice(String meshId, final String devId, final IResultCallback callback) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // The cached device record decides the mesh flavour, so a device missing from it is
        // reported as 13003 before any mesh call is made.
        if (deviceBean == null) {
            callback.onError("13003", "device_not_exist");
            return;
        }
        ITuyaBlueMeshDevice newBlueMeshDeviceInstance = deviceBean.isSigMesh() ? TuyaHomeSdk.newSigMeshDeviceInstance(meshId)
                : TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
        newBlueMeshDeviceInstance.removeMeshSubDev(devId, new IResultCallback() {
            @Override // com.tuya.smart.sdk.api.IResultCallback
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override // com.tuya.smart.sdk.api.IResultCallback
            public void onSuccess() {
                // The caller hears of success before the local cleanup for the removed device
                // runs.
                callback.onSuccess();
                MeshDeviceCleaner.onSubDeviceRemoved(devId);
            }
        });
    }

    @Override // com.tuya.smart.mesh.IBlueMeshMoreManager
    public void queryDps(String meshId, String devId, ArrayList<Object> dpIds, IResultCallback callback) {
        // A null or empty id list is reported as 11002, the same code used when the device is not
        // found.
        if (dpIds != null && !dpIds.isEmpty()) {
            String dpId = String.valueOf(dpIds.get(0));
            Set dpsIdSet = new TreeSet();
            dpsIdSet.add(dpId);
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean == null) {
                callback.onError("11002", "device is not found");
            } else if (deviceBean.isBlueMesh()) {
                String venderId = MeshUtils.parseVenderId(dpsIdSet, deviceBean.getCategory());
                DpsParseBean dpsParse = MeshUtils.getMeshParseBean(venderId, dpId);
                if (dpsParse != null) {
                    ITuyaBlueMeshDevice deviceInstance = TuyaHomeSdk.newBlueMeshDeviceInstance(meshId);
                    deviceInstance.publishDps(venderId, deviceBean.getNodeId(), dpsParse, callback);
                    return;
                }
                callback.onError("11004", "this dpId not support query");
            } else {
                // Every other device goes through the SIG mesh instance with all ids at once, sent
                // as a JSON object with null values. For example, ids "1" and "20" give
                // {"1":null,"20":null}. LinkedHashMap keeps the caller's order, each id is cast to
                // String, and WriteMapNullValue stops fastjson from dropping the null-valued keys.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator<Object> it = dpIds.iterator();
                while (it.hasNext()) {
                    linkedHashMap.put((String) it.next(), null);
                }
                TuyaHomeSdk.newSigMeshDeviceInstance(meshId).publishDps(deviceBean.getNodeId(), deviceBean.getCategory(), JSONObject.toJSONString(linkedHashMap, SerializerFeature.WriteMapNullValue), callback);
            }
        } else {
            callback.onError("11002", "dpId is empty");
        }
    }
}
