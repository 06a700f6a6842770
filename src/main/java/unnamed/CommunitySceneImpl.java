/*
 * Runs, enables and disables one scene, identified by the id given at construction, and reports
 * each outcome through a community callback. To run a scene it first checks the shared SceneCache.
 * For a cached scene flagged as a new local scene that has at least one action, the device behind
 * its first action picks the route: a local run through the device plugin when the device it
 * communicates through is online on the local network, an MQTT run through that same device when
 * it is not, or the cloud trigger request in every other case. Enabling, disabling and the cloud
 * run all go through SceneBusiness.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.scene.api.ITuyaCommunityScene;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.community.android.scene.bean.CommunitySceneTask;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

public class CommunitySceneImpl implements ITuyaCommunityScene {

    /**
     * Each scene object creates its own network helper, so onDestroy here affects only this
     * object's helper.
     */
    private SceneBusiness business;
    /**
     * Sent as the rule id to the cloud endpoints and also used as the SceneCache key, so it must
     * match the id the scene was cached under.
     */
    private String sceneId;


    /**
     * Only stores the id and creates the helper; nothing is fetched until a method is called.
     */
    public CommunitySceneImpl(String sceneId) {
        this.sceneId = sceneId;
        business = new SceneBusiness();
    }

    /**
     * SceneCache is filled only by CommunitySceneManagerImpl's list and detail calls. If neither
     * has run, the lookup returns null and the scene is triggered in the cloud.
     */
    @Override
    public void executeScene(final ITuyaCommunityCallback callback) {
        CommunitySceneBean localSceneBean = SceneCache.getInstance().getSceneById(sceneId);
        if (localSceneBean != null && localSceneBean.isNewLocalScene() && localSceneBean.getActions() != null && !localSceneBean.getActions().isEmpty()) {
            // Only the first action decides the route. For example, if the first action targets a
            // device that talks for itself, the scene goes to the cloud even when later actions
            // sit behind another device.
            CommunitySceneTask communitySceneTask = localSceneBean.getActions().get(0);
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(communitySceneTask.getEntityId());
            // A communication id that is empty or equal to the device's own id means there is no
            // separate device to run the scene on, so the cloud request is used.
            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getCommunicationId()) && !TextUtils.equals(deviceBean.getCommunicationId(), deviceBean.getDevId())) {
                DeviceBean gatewayDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getCommunicationId());
                // The communicating device is missing from the local device data, so its online
                // state cannot be checked and the cloud trigger is used instead.
                if (gatewayDevice == null) {
                    business.triggerScene(sceneId, new Business.ResultListener<Boolean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                            callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                            callback.onSuccess();
                        }
                    });
                } else {
                    // Both local paths address the communicating device's id, not the id of the
                    // action's own device.
                    if (gatewayDevice.getIsLocalOnline()) {
                        executeLocalScene(deviceBean.getCommunicationId(), sceneId, callback);
                    } else {
                        executeMqttScene(deviceBean.getCommunicationId(), sceneId, callback);
                    }
                }
            } else {
                business.triggerScene(sceneId, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                        callback.onSuccess();
                    }
                });
            }
        } else {
            // On the cloud paths the callback is called without a null check, so executeScene
            // needs a non-null callback.
            business.triggerScene(sceneId, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                    callback.onSuccess();
                }
            });
        }
    }

    @Override
    public void enableScene(final ITuyaCommunityCallback resultCallback) {
        // Sends the same request as disableScene with the flag set to true. A null callback is
        // allowed, and the result is then dropped.
        business.setSceneEnabled(true, sceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    @Override
    public void disableScene(final ITuyaCommunityCallback resultCallback) {
        // Mirrors enableScene with the flag set to false, which makes SceneBusiness pick the
        // disable endpoint.
        business.setSceneEnabled(false, sceneId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }
        });
    }

    /**
     * Finds the device plugin service and asks the device model for gwId to run the scene locally.
     * If no plugin service is registered, no request is sent.
     */
    private void executeLocalScene(String gwId, String sceneId, final ITuyaCommunityCallback resultCallback) {
        ITuyaDevicePlugin pluginManager = PluginManager.service(ITuyaDevicePlugin.class);
        if (pluginManager != null) {
            pluginManager.getDevModel(TuyaSdk.getApplication(), gwId).localSceneExecuteNew(sceneId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(code, error);
                    }

                }

                @Override
                public void onSuccess() {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                }
            });
        }
    }

    /**
     * Works like executeLocalScene, except the device model sends the run command over MQTT.
     */
    private void executeMqttScene(String gwId, String sceneId, final ITuyaCommunityCallback resultCallback) {
        ITuyaDevicePlugin pluginManager = PluginManager.service(ITuyaDevicePlugin.class);
        if (pluginManager != null) {
            pluginManager.getDevModel(TuyaSdk.getApplication(), gwId).sceneExecuteMqtt(sceneId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    if (resultCallback != null) {
                        resultCallback.onFailure(code, error);
                    }

                }

                @Override
                public void onSuccess() {
                    if (resultCallback != null) {
                        resultCallback.onSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Passes teardown only to this scene's SceneBusiness; entries in the shared SceneCache are
        // left as they are.
        if (business != null) {
            business.onDestroy();
        }
    }

}
