/*
 * Drives activation of Bluetooth mesh sub-devices. The constructor builds a session handler from
 * the builder and mesh bean, and startActivator hands this object to it as the connector. Through
 * the connector methods, activateDevice gets a node address, from the cloud or from a free local
 * one. connectDeviceWithKey then registers the node and stores its DeviceBean by mac.
 * activatorCallback records each attempt's timing and outcome in eventParams, logs them, and
 * passes results to the builder's listener.
 */
package com.tuya.smart.common;

import android.util.SparseBooleanArray;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.bluemesh.IAddSubDevCallback;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMesh;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuyaBlueMeshActivatorImpl implements BleDeviceConnector, ITuyaBlueMeshActivator {
    private static final String TAG = "TuyaBlueMeshActivatorImpl";

    public TuyaBlueMeshActivatorBuilder builder;
    public BlueMeshBean blueMeshBean;
    public final ITuyaBlueMeshActivatorListener listener;
    public DeviceRegistrar business;
    public final ITuyaBlueMesh blueMesh;
    /**
     * Node addresses known to be taken. It is filled from the mesh's device list on the first
     * start, grows in onDeviceReady, and is read only when the cloud cannot allocate an address.
     */
    public SparseBooleanArray usedMeshAddresses;
    public ActivatorController activator;
    /**
     * Keys are macs as the search bean reports them, colons included, which is the same form
     * onDeviceFound looks up.
     */
    public Map<String, DeviceBean> devicesByMac =new HashMap<>();
    /**
     * Shared by all callbacks of one attempt: status 210025 resets it, and the failure or success
     * callback completes and logs it.
     */
    public HashMap eventParams = new HashMap();

    public TuyaBlueMeshActivatorImpl(TuyaBlueMeshActivatorBuilder builder) {
        this.builder = builder;
        blueMeshBean = builder.getBlueMeshBean();
        listener = builder.getTuyaBlueMeshActivatorListener();
        // activatorCallback is a field initializer, so it has already run and is non-null by the
        // time this body calls initActivator.
        initActivator();
        business = new DeviceRegistrar();
        blueMesh = new BlueMeshPresenter(blueMeshBean.getMeshId());
    }


    public void initActivator(){
        SearchState searchState = new SearchState();
        searchState.name = builder.getMeshOriginName();
        searchState.productId = builder.getMeshOriginPassword();
        searchState.address = blueMeshBean.getName();
        searchState.status = blueMeshBean.getPassword();
        searchState.progress = builder.getTimeOut();
        searchState.devices = builder.getSearchDeviceBeans();
        searchState.listener = activatorCallback;
        activator = ApplicationUtils.createLegacySessionHandler(searchState);
    }

    @Override
    public void startActivator() {
        // Built once per instance; later starts reuse the set, so devices added to the mesh after
        // the first start are known only through onDeviceReady.
        if (usedMeshAddresses == null) {
            List<DeviceBean> deviceBeanList = PluginManager.service(ITuyaDevicePlugin.class).getDataInstance()
                    .getMeshDeviceList(blueMeshBean.getMeshId());
            if (deviceBeanList == null) {
                deviceBeanList = new ArrayList<>();
            }
            int size = deviceBeanList.size();
            // Sets a minimum initial capacity: 3 existing devices still give room for 10 entries.
            size = size < 10 ? 10 : size;
            usedMeshAddresses = new SparseBooleanArray(size);
            for (DeviceBean deviceBean : deviceBeanList) {
                try {
                    // A node id that fails to convert is skipped, and the remaining devices are
                    // still recorded.
                    int i = HexStringFormatter.convert(deviceBean.getNodeId());
                    usedMeshAddresses.put(i, true);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Cleared so a device stored in an earlier run cannot be reported as this run's result.
        devicesByMac.clear();
        activator.onActivationError(TuyaBlueMeshActivatorImpl.this);
    }

    @Override
    public void stopActivator() {
        activator.stopActivator();
    }

    @Override
    public void activateDevice(SearchDeviceBean device,  ProgressCallback progressCallback) {
        requestDeviceAddress(device,progressCallback);
    }

    private void requestDeviceAddress(final SearchDeviceBean bean, final ProgressCallback callback) {
        String meshId = blueMeshBean.getMeshId();
        Business.ResultListener resultListener = new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                Integer deviceAddress = (Integer) o;
                L.d(TAG, "meshAddress: " + bean.getMacAdress() + "   deviceAddress:" + deviceAddress);
                callback.onProgress(deviceAddress);
            }

            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                // Only this error code triggers the local fallback; any other failure is reported
                // as code 210027.
                if ("NO_AVAILABLE_NODE_ID".equals(bizResponse.getErrorCode())) {
                    // 云端没有可分配的节点地址时，在本地随机选取一个未使用的地址
                    L.e(TAG, "getLocalDeviceAddress");
                    List<Integer> availablesDeviceAddress = new ArrayList<>();
                    // Candidates are addresses 1 to 254, and any address absent from the set
                    // counts as free.
                    for (int i = 1; i < 0XFF; i++) {
                        if (!usedMeshAddresses.get(i)) {
                            availablesDeviceAddress.add(i);
                        }
                    }
                    if (availablesDeviceAddress.size() == 0) {
                        // 已满
                        o = -1;
                    } else {
                        SecureRandom random = new SecureRandom();
                        // nextDouble lies in [0,1), so the index runs from 0 to size-1: with 3
                        // candidates and 0.7, 2.1 truncates to index 2.
                        o = availablesDeviceAddress.get((int) ((random.nextDouble()) * availablesDeviceAddress.size()));
                    }
                    // -1 marks that every candidate address is taken.
                    if (((Integer) o) == -1) {
                        // 地址已满
                        callback.onError("210027", "mesh address already full");
                    } else {
                        callback.onProgress((Integer) o);
                    }
                } else {
                    callback.onError("210027", bizResponse.getErrorMsg());
                }
            }
        };
        // Asks the cloud to allocate a node address for this mesh; onSuccess receives it as an
        // Integer.
        TuyaApiParams params = new ApiParams("tuya.m.device.ble.mesh.node.alloc", "1.0");
        params.setSessionRequire(true);
        params.putPostData("meshId", meshId);
        business.asyncRequest(params, Integer.class, resultListener);
    }

    @Override
    public void connectDeviceWithKey(final SearchDeviceBean searchDeviceBean, AuthKeyStore.AuthKeyUuidBean authKeyUuidBean,
                                     String key , final CompletionCallback completionCallback) {
        final String ver = searchDeviceBean.getVersion();
        final String productKey = HexStringFormatter.convert(searchDeviceBean.getProductId());
        final String nodeId = HexStringFormatter.convert(searchDeviceBean.getMeshAddress());
        L.d(TAG, "nodeId: " + nodeId + " md5:" + authKeyUuidBean.getMd5());
        blueMesh.addSubDev(authKeyUuidBean.authKey, nodeId, authKeyUuidBean.getMd5(), productKey, ver, new IAddSubDevCallback() {
            @Override
            public void onSuccess(DeviceBean deviceBean) {
                L.d(TAG, "addNodeIdToCloud onSuccess");
                // The bean gets the normalized mac ("AA:BB:CC" becomes "aabbcc"), while the map
                // key keeps the raw form.
                deviceBean.setMac(searchDeviceBean.getMacAdress().replace(":", "").toLowerCase());
                devicesByMac.put(searchDeviceBean.getMacAdress(),deviceBean);
                DeviceRegistrar registrar = new DeviceRegistrar();
                registrar.register(deviceBean.getDevId());
                TuyaCommonUtils.postMeshLogType1(deviceBean.getDevId());
                // Completion is signalled only after the bean is stored, so onDeviceFound can find
                // it.
                completionCallback.onComplete();

            }

            @Override
            public void onError(String code, String error) {
                L.d(TAG, "addNodeIdToCloud onError:" + code + "  " + error);
                // Code 210026 is the one onDeviceFailed maps to the "mesh_register" step.
                completionCallback.onError("210026", error);
            }
        });
    }

    @Override
    public void connectDevice(SearchDeviceBean searchDeviceBean, final AuthKeyStore.AuthKeyUuidBean authKeyUuidBean,
                              MarkerInterface2 marker) {
    }

    public SigMeshProvisionCallback activatorCallback = new SigMeshProvisionCallback() {
        @Override
        public void onDeviceFailed(SearchDeviceBean bean, String errorCode, String errorMsg) {
            // Maps the error code to the step name logged with the event; unknown codes log an
            // empty step.
            String step ="";
            switch (errorCode) {
                case "20019":
                    step = "ble_connect";
                    break;
                case "20011":
                    step = "mesh_login";
                    break;
                case "20013":
                    step = "mesh_auth_key_get";
                    break;
                case "20015":
                    step = "mesh_reset_node_id";
                    break;
                case "20017":
                    step = "mesh_reset_network";
                    break;
                case "20020":
                    step = "mesh_exception";
                    break;
                case "210027":
                    step = "mesh_node_id_get";
                    break;
                case "20021":
                    step = "mesh_timeout";
                    break;
                case "210026":
                    step = "mesh_register";
                    break;
                default:
                    step = "";
                    break;
            }
            // Times are stored as whole seconds since the epoch.
            eventParams.put("endTime",String.valueOf(System.currentTimeMillis()/1000));
            eventParams.put("result","failure");
            eventParams.put("step",step);
            eventParams.put("errorMsg",errorMsg);
            TuyaCommonUtils.logEvent("e6b5236772babeeddbe2f95e5b760eae",eventParams);
            if (listener != null) {
                // A null bean is reported with an empty mac.
                listener.onError(bean != null ? bean.getMacAdress() : "",errorCode, errorMsg);
            }
        }

        @Override
        public void onFinish() {
            if(listener!=null){
                listener.onFinish();
            }
            // The listener hears onFinish before the session handler is stopped.
            stopActivator();
        }


        @Override
        public void onDeviceReady(SearchDeviceBean bean, String status) {
            switch (status) {
                case "210025":
                    // Starts a fresh record for a new attempt, dropping keys left from the
                    // previous one.
                    eventParams.clear();
                    eventParams.put("type","ble_config_bluemesh");
                    eventParams.put("beginTime",String.valueOf(System.currentTimeMillis()/1000));
                    break;
                case "20014":
                    // Marks this device's address as taken, so the local fallback will not hand it
                    // out again.
                    usedMeshAddresses.put(bean.getMeshAddress(),true);
                    break;
                default:
                    // do nothing
                    break;
            }
        }

        @Override
        public void onDeviceFound(SearchDeviceBean device) {
            eventParams.put("result","success");
            eventParams.put("endTime",String.valueOf(System.currentTimeMillis()/1000));
            TuyaCommonUtils.logEvent("e6b5236772babeeddbe2f95e5b760eae",eventParams);
            if (listener != null) {
                String mac = device != null ? device.getMacAdress() : "";
                // Gives null if connectDeviceWithKey stored no bean under this mac.
                listener.onSuccess(mac,devicesByMac.get(mac));
            }
        }
    };


}
