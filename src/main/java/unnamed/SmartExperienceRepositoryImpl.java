/*
 * Adapts the repository interface onto a SmartSceneBusiness instance, turning each
 * Business.ResultListener outcome into the repository's two-method result callback. Every method
 * except getSceneList builds an anonymous listener. On failure it forwards the error code and
 * message from the BusinessResponse. On success it forwards either the parsed payload or a fixed
 * true. The callback may be null, and each listener checks it before calling. One api instance is
 * shared by all requests, and release calls its onDestroy.
 */
package unnamed;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.repository.ISmartExperienceRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

public class SmartExperienceRepositoryImpl implements ISmartExperienceRepository {
    /**
     * Created with this object and shared by every request; release is the only method here that
     * calls onDestroy on it.
     */
    private SmartSceneBusiness api = new SmartSceneBusiness();

    @Override
    public void checkSmartMain(String homeId,String projectId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> resultCallback) {
        // Passes homeId then projectId, the same order this method receives them.
        api.checkScene( homeId,projectId,  new Business.ResultListener<SmartMainCheckResponse>() {
            @Override
            public  void onFailure(BusinessResponse bizResponse, SmartMainCheckResponse apiResult, String apiVersion) {
                 // A null callback is allowed: the request is still sent and both outcomes are
                 // silently dropped.
                 if (resultCallback != null) {
                     // Only the code and message from the BusinessResponse are reported; any
                     // apiResult handed to onFailure is discarded.
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }



            @Override
            public void onSuccess(BusinessResponse bizResponse, SmartMainCheckResponse apiResult, String apiVersion) {
                if (resultCallback != null) {
                    // The parsed payload is passed unchanged; SmartMainPresenter treats a null
                    // payload as no data.
                    resultCallback.onSuccess(apiResult);
                }
            }
        });
    }

    @Override
    public void getSmartMainList(String projectId, String groupId, String homeId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> resultCallback) {
        // The parameter order here is projectId, groupId, homeId, unlike checkSmartMain, and it is
        // forwarded as received.
        api.listScenes(projectId, groupId, homeId, new Business.ResultListener<SmartMainListResponse>() {
            @Override
            public  void onFailure(BusinessResponse bizResponse, SmartMainListResponse apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SmartMainListResponse apiResult, String apiVersion) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(apiResult);
                }
            }
        });
    }

    @Override
    public void setSceneEnabled(String projectId, String homeId, String smartId, boolean isOpen, ITuyaSmartExperienceResultCallback<Boolean> resultCallback) {
        api.enableScene(projectId, homeId, smartId, isOpen, new Business.ResultListener<Boolean>() {
            @Override
            public   void onFailure(BusinessResponse bizResponse, Boolean apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean apiResult, String apiVersion) {
                if (resultCallback != null) {
                    // Success is reported as a fixed true rather than apiResult, so the caller
                    // sees true whenever the business layer calls onSuccess, whatever Boolean came
                    // back.
                    resultCallback.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void addScene(String projectId, String groupId, String homeId, String scenId, String name, String type, boolean isSpanDay, int sceneType, String rules, String desc, String startTime, String endTime, int timeType, ITuyaSmartExperienceResultCallback resultCallback) {
        // Raw listener and raw callback: the result is typed Object and never read, because
        // success is always reported as true.
        api.addScene(projectId, groupId, homeId, scenId, name, type, isSpanDay, sceneType, rules, desc, startTime, endTime, timeType, new Business.ResultListener() {
            @Override
            public   void onFailure(BusinessResponse bizResponse, Object apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object apiResult, String apiVersion) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void deleteScene(String projectId, String groupId, String sceneId, ITuyaSmartExperienceResultCallback resultCallback) {
        // Same shape as addScene: failure forwards the error, success reports true and ignores
        // apiResult.
        api.deleteScene(projectId, groupId, sceneId, new Business.ResultListener() {
            @Override
            public   void onFailure(BusinessResponse bizResponse, Object apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object apiResult, String apiVersion) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void editScene(String projectId, String groupId, String roomId, String sceneId, String name, String type, boolean isSpanDay, int sceneType, String rules, String desc, String startTime, String endTime, String timeArea, int timeType, ITuyaSmartExperienceResultCallback resultCallback) {
        // Unlike addScene this takes roomId in place of homeId and an extra timeArea, all
        // forwarded in the same order.
        api.editScene(projectId, groupId, roomId, sceneId, name, type, isSpanDay, sceneType, rules, desc, startTime, endTime, timeArea, timeType, new Business.ResultListener() {
            @Override
            public   void onFailure(BusinessResponse bizResponse, Object apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object apiResult, String apiVersion) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }
        });
    }

    @Override
    public void getSmartScene(String homeId, String projectId, String roomId, String sceneId, ITuyaSmartExperienceResultCallback<SmartSceneBean> resultCallback) {
        // The detail payload is forwarded to the caller unchanged.
        api.getSceneDetail( homeId, projectId,roomId,sceneId, new Business.ResultListener<SmartSceneBean>() {
            @Override
            public   void onFailure(BusinessResponse bizResponse, SmartSceneBean apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SmartSceneBean apiResult, String apiVersion) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(apiResult);
                }
            }
        });
    }

    @Override
    public void getCommunitySceneSubjects(String homeId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> resultCallback) {
        // Community scene subjects are fetched through the business call listVehicles, and the
        // list is forwarded as returned.
        api.listVehicles(homeId, new Business.ResultListener<ArrayList<CommunitySceneSubjectsBean>>() {
            @Override
            public   void onFailure(BusinessResponse bizResponse, ArrayList<CommunitySceneSubjectsBean> apiResult, String apiVersion) {
                 if (resultCallback != null) {
                     resultCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                 }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunitySceneSubjectsBean> apiResult, String apiVersion) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(apiResult);
                }
            }
        });
    }

    @Override
    public void getSceneList(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback) {
        // No listener wrapper here: the caller's callback goes straight to getSceneList2, so any
        // null check is left to that method.
        api.getSceneList2(homeId, callback);
    }

    @Override
    public void release() {
        // Calling release twice calls onDestroy twice, since nothing clears or marks the field.
        if (api != null) {
            api.onDestroy();
        }
    }
}
