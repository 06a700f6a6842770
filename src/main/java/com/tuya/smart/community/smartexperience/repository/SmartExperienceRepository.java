/*
 * Implements the smart-experience repository by forwarding every scene request to one shared
 * SmartSceneBusiness instance and converting its Business.ResultListener replies into
 * ITuyaSmartExperienceResultCallback calls. Each method starts one asynchronous request and
 * returns at once. The result arrives later through the listener. A success either passes the
 * typed payload through or is reduced to true. A failure always becomes onError with the code and
 * message read from the BusinessResponse. release frees the shared business object when the
 * caller is finished with the repository.
 */
package com.tuya.smart.community.smartexperience.repository;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.SmartSceneBusiness;

/**
 * Holds no state of its own apart from the business object, so every request made through one
 * instance goes through the same SmartSceneBusiness.
 */
public class SmartExperienceRepository implements ISmartExperienceRepository {

    /**
     * Created together with the repository and never replaced in this class, so calls made after
     * release still reach the same, already destroyed, business object.
     */
    private SmartSceneBusiness business = new SmartSceneBusiness();


    @Override
    public void deleteScene(String sceneId, String title, String actionId, ITuyaSmartExperienceResultCallback callback) {

        // deleteScene is carried out by business.deleteScene with the same three strings in the
        // same order. The listener is raw, so the success payload is typed as Object and is not
        // used.
        business.deleteScene(sceneId, title, actionId, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                // A null callback is allowed. Both branches check it, so the request still runs
                // and its outcome is simply dropped.
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    // Failure details come only from businessResponse. The payload and message
                    // string passed to onFailure are ignored.
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });

    }

    @Override
    public void getCommunitySceneSubjects(String title, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> callback) {

        // The list returned by listVehicles is passed to the caller as it arrives. It is
        // not copied or filtered, so an empty or null list reaches onSuccess unchanged.
        business.listVehicles(title, new Business.ResultListener<ArrayList<CommunitySceneSubjectsBean>>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CommunitySceneSubjectsBean> binds, String s) {
                if (callback != null) {
                    callback.onSuccess(binds);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CommunitySceneSubjectsBean> binds, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });

    }

    @Override
    public void setSceneEnabled(String ts, String title, String tip, boolean enable, ITuyaSmartExperienceResultCallback<Boolean> callback) {

        // The enable flag is forwarded as given, and the same call serves both enabling and
        // disabling.
        business.enableScene(ts, title, tip, enable, new Business.ResultListener<Boolean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    // Always reports true on success, whatever Boolean the server returned. For
                    // example, a reply carrying false still reaches the caller as onSuccess(true).
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });

    }

    @Override
    public void addScene(String ts, String title, String background, String icon, String actionId, String bgType, boolean danger, int maxDevice, String subjects, String albumId, String headline, String content, int deviceCount, final ITuyaSmartExperienceResultCallback callback) {

        // All thirteen scene fields are forwarded in declaration order. Unlike editScene
        // there is no sceneId or tip, and the caller only learns true on success, with no
        // identifier for the new scene.
        business.addScene(ts, title, background, icon, actionId, bgType, danger, maxDevice, subjects, albumId, headline, content, deviceCount, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void checkSmartMain(String communityId, String sceneId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> callback) {

        // The check result object is handed over unchanged, so any interpretation of its fields is
        // left to the caller.
        business.checkScene(communityId, sceneId, new Business.ResultListener<SmartMainCheckResponse>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, SmartMainCheckResponse smartMainCheckResponse, String s) {
                if (callback != null) {
                    callback.onSuccess(smartMainCheckResponse);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, SmartMainCheckResponse smartMainCheckResponse, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void getSmartScene(String tip, String sceneId, String actionId, String title, ITuyaSmartExperienceResultCallback<SmartSceneBean> callback) {

        // Argument order changes between the two layers: the repository takes tip, sceneId,
        // actionId, title and passes them to getSceneDetail in that same order, so callers must
        // keep that order.
        business.getSceneDetail(tip, sceneId, actionId, title, new Business.ResultListener<SmartSceneBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, SmartSceneBean smartSceneBean, String s) {
                if (callback != null) {
                    callback.onSuccess(smartSceneBean);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, SmartSceneBean smartSceneBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void getSmartMainList(String title, String tip, String ts, ITuyaSmartExperienceResultCallback<SmartMainListResponse> callback) {

        // Arguments are forwarded as title, tip, ts. setSceneEnabled uses a different order, with
        // ts first.
        business.listScenes(title, tip, ts, new Business.ResultListener<SmartMainListResponse>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, SmartMainListResponse smartMainListResponse, String s) {
                if (callback != null) {
                    callback.onSuccess(smartMainListResponse);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, SmartMainListResponse smartMainListResponse, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void editScene(String sceneId, String title, String background, String icon, String actionId, String bgType, boolean danger, int maxDevice, String subjects, String tip, String albumId, String headline, String content, int deviceCount, final ITuyaSmartExperienceResultCallback callback) {

        // Mirrors addScene, but sceneId comes first and tip is inserted between subjects and
        // albumId, so the two parameter lists cannot be swapped without shifting fields.
        business.editScene(sceneId, title, background, icon, actionId, bgType, danger, maxDevice, subjects, tip, albumId, headline, content, deviceCount, new Business.ResultListener() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    // As with saving, only true is reported. The edited scene is not returned and
                    // has to be fetched again, for example through getSmartScene.
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void getSceneList(long i, ITuyaSmartExperienceResultCallback<List<SceneBean>> listITuyaSmartExperienceResultCallback) {

        // This is the only method that passes the caller's callback straight to the business layer
        // without a wrapping listener. Null checks and the mapping of errors are therefore not
        // done here.
        business.getSceneList2(i, listITuyaSmartExperienceResultCallback);
    }

    @Override
    public void release() {
        // The null check guards the release call, even though the field is set when the object is
        // created and nothing shown assigns it null.
        if (business != null) {
            business.onDestroy();
        }
    }
}
