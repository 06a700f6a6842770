/*
 * Exposes the security features of one project to app code. It reads the security overview, the
 * arming-mode list, zone lists, devices and zone details. It also sets a mode's enable state and
 * creates, modifies or deletes zones. Each method adds the projectId fixed at construction, calls
 * the matching SecurityBusiness request, and adapts the Business.ResultListener into the caller's
 * callback. On failure it forwards the server's error code and message. Queries pass the parsed
 * result through, except the mode list, which SecurityModeConverter turns into house mode beans.
 * For writes, a false Boolean or an unsuccessful create bean is reported as a failure.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityCreateDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能安防业务
 *
 */

public class SecurityService implements ITuyaCommunitySecurityService {
    /**
     * Set once in the constructor; every request made by this instance is scoped to this project.
     */
    private String projectId;
    /**
     * One SecurityBusiness per service, shared by all calls on this instance.
     */
    private SecurityBusiness business;

    public SecurityService(String projectId) {
        this.projectId = projectId;
        business = new SecurityBusiness();
    }

    /**
     * 获取项目智能安防信息
     */
    @Override
    public void requestSecurityInfo(String roomId, final ITuyaCommunityResultCallback<TuyaCommunitySecurityBean> resultCallback) {
        business.requestSecurityInfo(projectId, roomId, new Business.ResultListener<TuyaCommunitySecurityBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunitySecurityBean bizResult, String apiName) {
                // Null callbacks are tolerated in every method here; the outcome is then
                // discarded.
                if (resultCallback != null)
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunitySecurityBean bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onSuccess(bizResult);
            }
        });
    }

    /**
     * 获取项目智能安防模式列表
     */
    @Override
    public void requestModeList(String roomId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> resultCallback) {
        // The business layer yields TuyaCommunitySecurityModeBean items, but this callback is
        // typed for TuyaCommunityHouseSecurityModeBean, hence the conversion on success.
        business.requestModeList(projectId, roomId, new Business.ResultListener<ArrayList<TuyaCommunitySecurityModeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunitySecurityModeBean> bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunitySecurityModeBean> bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onSuccess(SecurityModeConverter.toHouseSecurityModes(bizResult));
            }
        });
    }

    /**
     * 根据模式ID获取防区列表
     */
    @Override
    public void requestDefenceZoneList(String defenceZoneModeId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>> resultCallback) {
        // Zones are requested by mode id; the list is passed on without conversion.
        business.requestDefenceZoneList(projectId, defenceZoneModeId, new Business.ResultListener<ArrayList<TuyaCommunityDefenceZoneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityDefenceZoneBean> bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityDefenceZoneBean> bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onSuccess(bizResult);
            }
        });
    }

    /**
     * 设置项目智能安防模式
     */
    @Override
    public void requestDefenceMode(String defenceZoneModeId, boolean enable, final ITuyaCommunityResultCallback<Long> resultCallback) {
        // Despite the request prefix, this writes the mode's state: enable is posted as 1 or 0
        // through SecurityBusiness.setDefenceMode.
        business.setDefenceMode(projectId, defenceZoneModeId, enable, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long bizResult, String apiName) {
                if (resultCallback != null)
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long bizResult, String apiName) {
                // The Long reply is passed on unchanged.
                if (resultCallback != null)
                    resultCallback.onSuccess(bizResult);
            }
        });
    }

    /**
     * 获取设备列表
     */
    @Override
    public void deviceListInDefenceZone(String roomId,
                                        long communityRoomId,
                                        String defenceZoneConfigId,
                                        final ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> resultCallback) {
        // roomId, communityRoomId and defenceZoneConfigId go through unchanged, with projectId
        // placed in front.
        business.requestDeviceList(projectId, roomId, communityRoomId, defenceZoneConfigId, new Business.ResultListener<ArrayList<TuyaCommunitySecurityDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunitySecurityDeviceBean> bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunitySecurityDeviceBean> bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 修改防区模式
     */
    @Override
    public void modefyDefenceMode(String defenceZoneModeId,
                                  long delaySetTime,
                                  long delayAlarmTime,
                                  int notifyProperty,
                                  List<String> userIds,
                                  final ISuccessFailureCallback resultCallback) {
        // notifyProperty arrives as an int and widens to the long that
        // SecurityBusiness.modifyDefenceMode expects; after projectId, the other arguments keep
        // the order of that method.
        business.modifyDefenceMode(projectId, defenceZoneModeId, delaySetTime, delayAlarmTime, notifyProperty, userIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    // A true reply maps to onSuccess; false becomes onFailure with no error code
                    // or message.
                    if (bizResult)
                        resultCallback.onSuccess();
                    else
                        resultCallback.onFailure("", "");
                }
            }
        });
    }


    /**
     * 创建防区
     */
    @Override
    public void createDefenceZone(String defenceZoneModeId, String name, List<String> deviceIds, final ISuccessFailureCallback resultCallback) {
        business.createDefenceZone(projectId, defenceZoneModeId, name, deviceIds, new Business.ResultListener<TuyaCommunityCreateDefenceZoneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityCreateDefenceZoneBean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityCreateDefenceZoneBean bizResult, String apiName) {
                if (resultCallback != null) {
                    // The create reply is a bean, not a Boolean. Success needs a non-null bean
                    // whose isSuccess() is true. A missing bean or a false flag both become a
                    // failure without code or message, and the bean itself is never handed to the
                    // caller.
                    if (bizResult != null && bizResult.isSuccess()) {
                        resultCallback.onSuccess();
                    } else {
                        resultCallback.onFailure("", "");
                    }
                }
            }
        });
    }

    /**
     * 修改防区
     */
    @Override
    public void modefyDefenceZone(String name,
                                  boolean enable,
                                  List<String> deviceIds,
                                  String defenceZoneConfigId,
                                  String defenceZoneModeId,
                                  final ISuccessFailureCallback resultCallback) {
        // The arguments are passed positionally in the same order this method receives them, after
        // projectId.
        business.modifyDefenceZone(projectId, name, enable, deviceIds, defenceZoneConfigId, defenceZoneModeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    if (bizResult) {
                        resultCallback.onSuccess();
                    } else {
                        // A false reply is surfaced as a failure with no code or message.
                        resultCallback.onFailure("", "");
                    }
                }
            }
        });
    }

    /**
     * 删除防区
     */
    @Override
    public void deleteDefenceZone(String defenceZoneConfigId, String defenceZoneModeId, final ISuccessFailureCallback resultCallback) {
        // The config id comes before the mode id here and in SecurityBusiness.deleteDefenceZone;
        // both are Strings, so a swapped order would still compile.
        business.deleteDefenceZone(projectId, defenceZoneConfigId, defenceZoneModeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (resultCallback != null) {
                    if (bizResult) {
                        resultCallback.onSuccess();
                    } else {
                        // Same mapping as the other Boolean writes: false becomes a failure
                        // without code or message.
                        resultCallback.onFailure("", "");
                    }
                }
            }
        });
    }

    /**
     * 防区详情
     */
    @Override
    public void defenceZoneDetail(String defenceZoneConfigId, final ITuyaCommunityResultCallback<TuyaCommunityDefenceZoneBean> resultCallback) {
        // Fetches a single zone by its config id, scoped to this service's project.
        business.requestDefenceZoneDetail(projectId, defenceZoneConfigId, new Business.ResultListener<TuyaCommunityDefenceZoneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunityDefenceZoneBean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunityDefenceZoneBean bizResult, String apiName) {
                // The parsed zone bean is passed on unchanged.
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }
}
