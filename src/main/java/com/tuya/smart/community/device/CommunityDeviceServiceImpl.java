/*
 * Loads the devices of a project's device group into the SDK's device and mesh caches, either on
 * request or when a device-add event arrives on the SDK event bus. initDeviceGroupInfo splits a
 * scope into concrete scopes. For each one, loadDeviceGroupInfo either uses a group id already
 * stored for that project and scope or asks the cloud for one through requestDeviceGroupInfo. Both
 * paths end in loadDeviceListByDgid, which pushes products, devices and meshes into the plugins
 * and then reports through OnDeviceGroupInfoCallback. onCreate must run before any load because it
 * creates deviceGroupApi and subscribes to events; onDestroy clears the stored ids and
 * unsubscribes.
 */
package com.tuya.smart.community.device;

import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.device.api.AbstractCommunityDeviceService;
import com.tuya.smart.community.device.api.OnCommunityDeviceUpdateListener;
import com.tuya.smart.community.device.api.OnDeviceGroupInfoCallback;
import com.tuya.smart.community.device.api.event.CommunityDeviceEvent;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextProvider;
import unnamed.GroupScope;
import unnamed.DeviceListBusiness;

public class CommunityDeviceServiceImpl extends AbstractCommunityDeviceService {

    private static final String TAG = "CommunityDeviceServiceImpl";

    private DeviceListBusiness deviceGroupApi;

    /**
     * Maps a project-and-scope key to the device group id (dgid) last loaded successfully, not to
     * a time; written in dispatchListData, read in loadDeviceGroupInfo, cleared in onDestroy.
     */
    private Map<String, Long> lastUpdateTimes = new HashMap<>();

    /**
     * Notified from onEvent after a device-add event; set to null in onDestroy.
     */
    private OnCommunityDeviceUpdateListener updateListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created only here, so every load path depends on onCreate having run first.
        deviceGroupApi = new DeviceListBusiness();
        // Subscribes onEvent to CommunityDeviceEvent posts, such as those from the MQTT listener
        // in CommunityThirdDeviceApp.
        TuyaSdk.getEventBus().register(this);
    }

    @Override
    public void initDeviceGroupInfo(String projectId, GroupScope scope, OnDeviceGroupInfoCallback callback) {

        // Invalid input is only logged, so the callback gets neither a result nor an error.
        if (TextUtils.isEmpty(projectId) || scope == null) {
            L.e(TAG, "[initDeviceGroupInfo] projectId or deviceType is null");
            return;
        }

        // ALL is never loaded itself; each other scope value is loaded separately, so one call can
        // fire the callback once per scope and mix successes with errors.
        if (GroupScope.ALL == scope) {
            for (GroupScope t : GroupScope.values()) {
                if (t != GroupScope.ALL) {
                    loadDeviceGroupInfo(projectId, t, callback);
                }
            }
        } else {
            loadDeviceGroupInfo(projectId, scope, callback);
        }
    }

    private void loadDeviceGroupInfo(String projectId, GroupScope scope, OnDeviceGroupInfoCallback callback) {
        // A stored dgid skips the cloud lookup of the group id and goes straight to loading the
        // list; otherwise the id is fetched first.
        if (lastUpdateTimes.containsKey(projectId + "_" + scope)) {
            long dgid = lastUpdateTimes.get(projectId + "_" + scope);
            loadDeviceListByDgid(projectId, scope, dgid, callback);
        } else {
            requestDeviceGroupInfo(projectId, scope, callback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the stored ids gone, the next load for each scope fetches the group id again.
        lastUpdateTimes.clear();
        deviceGroupApi.onDestroy();
        updateListener = null;
        TuyaSdk.getEventBus().unregister(this);

    }

    /**
     * Reloads the list for the event's group id without a project, scope or callback, so
     * dispatchListData neither stores the id nor reports a result.
     */
    public void onEvent(CommunityDeviceEvent event) {
        String dgid = event.getDgid();
        L.d(TAG, "[onEvent] ==> " + dgid);
        if (!TextUtils.isEmpty(dgid)) {
            // The id must be a decimal number; otherwise Long.parseLong throws
            // NumberFormatException.
            long dgidL = Long.parseLong(dgid);
            //派发
            if (dgidL > 0) {
                loadDeviceListByDgid(null, null, dgidL, null);
            }

            // The listener is told right after the reload starts, not after it finishes, and even
            // when the id was not positive.
            if (updateListener != null) {
                updateListener.onDeviceUpdated();
            }
        }
    }


    private void requestDeviceGroupInfo(final String projectId, final GroupScope scope, final OnDeviceGroupInfoCallback callback) {
        // Asks the cloud for the group id of this project and scope.type; the id arrives as a
        // string in s.
        deviceGroupApi.fetchDeviceGroupId(projectId, scope.type, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String error) {

                handleFailure(bizResponse, s, error);

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String errResultPageError) {
                //根据dgid的值
                handleSuccess(bizResponse, s, errResultPageError);
            }


            public void handleFailure(BusinessResponse bizResponse, String s, String error) {
                L.e(TAG, bizResponse.getErrorMsg());
                if (null != callback) {
                    // The callback gets the response's own code and message, not the listener's
                    // error string.
                    callback.onGroupInfoError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            public void handleSuccess(BusinessResponse bizResponse, String s, String errResultPageError) {
                // An empty id ends the request silently, with no list load and no callback.
                if (!TextUtils.isEmpty(s)) {
                    long dgid = Long.parseLong(s);
                    // A positive id such as "1024" becomes 1024L and its list is loaded; zero or a
                    // negative value is reported as error code "10010" with a localized message.
                    if (dgid > 0) {
                        loadDeviceListByDgid(projectId, scope, dgid, callback);
                    } else {
                        if (null != callback) {
                            callback.onGroupInfoError("10010", AppContextProvider.getAppContext().getString(R.string.community_third_device_reqeust_data_err));
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the device list for dgid and passes it to dispatchListData; projectId, scope and
     * callback may all be null, as onEvent passes them, and are used only for storing the id and
     * reporting.
     */
    private void loadDeviceListByDgid(final String projectId, final GroupScope scope, final long dgid, final OnDeviceGroupInfoCallback callback) {
        deviceGroupApi.loadDeviceList(dgid, new ITuyaCommunityResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The cast is unchecked, so the API must deliver a TuyaListDataBean here.
                TuyaListDataBean tuyaListDataBean = (TuyaListDataBean) obj;
                dispatchListData(tuyaListDataBean);

            }

            @Override
            public void onFailure(String code, String error) {
                L.e(TAG, "[getCloudTalkDeviceInfo] " + code);
                if (null != callback) {
                    callback.onGroupInfoError(code, error);
                }
            }


            // Adds products before devices, then updates Bluetooth mesh and SIG mesh data, stores
            // the id and reports success last; without the device plugin, products and devices are
            // skipped, and without the mesh plugin, both mesh updates are skipped.
            public void dispatchListData(TuyaListDataBean bean) {
                List<DeviceRespBean> deviceRespBeen = bean.getDeviceRespBeen();
                List<ProductBean> productBeen = bean.getProductBeen();
                ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
                ITuyaBlueMeshPlugin tuyaBlueMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);

                if (productBeen.size() > 0 && service != null) {
                    service.getTuyaSmartDeviceInstance().addProductList(productBeen);
                }
                // update device list
                if (deviceRespBeen.size() > 0 && service != null) {
                    service.getTuyaSmartDeviceInstance().addDevList(deviceRespBeen);
                    for (DeviceRespBean deviceRespBean : deviceRespBeen) {
                        // Each added device is looked up in the SDK data cache and given IPC
                        // business type 1, which depends on addDevList having put it there.
                        TuyaHomeSdk.getDataInstance().getDevRespBean(deviceRespBean.getDevId()).setIpcBizType(1);
                    }
                }

                // update mesh list
                if (bean.getMeshBeen() != null && tuyaBlueMeshPlugin != null) {
                    tuyaBlueMeshPlugin.getMeshInstance().updateBuleMesh(bean.getMeshBeen());
                }

                // update sig mesh list
                if (bean.getSigMeshBeen() != null && tuyaBlueMeshPlugin != null) {
                    tuyaBlueMeshPlugin.getSigMeshInstance().updateSigMesh(bean.getSigMeshBeen());
                }

                // The id is stored only with a project id and a positive dgid, so reloads from
                // onEvent, which pass null, are never stored.
                if (projectId != null && dgid > 0) {
                    lastUpdateTimes.put(projectId + "_" + scope.type, dgid);
                }
                if (null != callback) {
                    // Reports success with the projectId as given, which may be null.
                    callback.onGroupInfoLoaded(projectId, dgid);
                }
            }
        });
    }

}
