/*
 * Implements ITuyaCommunityHouseSecurity as a lazily created singleton that owns one
 * HouseSecurityApi and forwards each interface call to it. Each method wraps the caller's
 * ITuyaCommunityResultCallback in an anonymous Business.ResultListener. On success the parsed
 * result is passed on unchanged. On failure only errorCode and errorMsg from the BusinessResponse
 * are passed on, and the partial result is dropped. Every listener checks the callback for null
 * before calling it, so a null callback still sends the request but discards its outcome.
 * onDestory hands cleanup to the api's onDestroy.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurity;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityModeSettingBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class HouseSecurityManager implements ITuyaCommunityHouseSecurity {

    /**
     * Created once in the private constructor and never reassigned; every forwarding method and
     * onDestory use this same instance.
     */
    private HouseSecurityApi api;

    /**
     * Returns the holder's static field. The JVM initializes HouseSecurityHolder only on its first
     * use, so the manager is built lazily and exactly once without explicit locking.
     */
    public static HouseSecurityManager getInstance() {
        return HouseSecurityHolder.instance;
    }

    /**
     * Private so the holder is the only place an instance is made, which keeps one
     * HouseSecurityApi for the whole process.
     */
    private HouseSecurityManager() {
        api = new HouseSecurityApi();
    }

    /**
     * Forwards projectId and roomId to fetchHomeData and adapts its listener to the caller's
     * callback.
     */
    @Override
    public void getHouseSecurityHomeData(String projectId, String roomId, final ITuyaCommunityResultCallback<HouseSecurityHomeBean> callback) {
        api.fetchHomeData(projectId, roomId, new Business.ResultListener<HouseSecurityHomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HouseSecurityHomeBean result, String apiName) {
                // The request has already been sent at this point, so a null callback only means
                // the outcome is ignored, not that the call is skipped.
                if (callback != null) {
                    // Only the code and message are exposed to the caller; the typed result
                    // argument of onFailure is not forwarded.
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HouseSecurityHomeBean result, String apiName) {
                if (callback != null) {
                    // The bean parsed by Business is handed over as is, with no mapping or checks
                    // in between.
                    callback.onSuccess(result);
                }
            }

        });
    }

    /**
     * Forwards the int enable flag to setDefenceMode and relays the Long from its reply on
     * success.
     */
    @Override
    public void doOrUndoDefance(String projectId, String defenceZoneModeId, int enable, final ITuyaCommunityResultCallback<Long> callback) {
        api.setDefenceMode(projectId, defenceZoneModeId, enable, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    /**
     * Passes all four query arguments, in the same order, to getAlarmRecords; the paging values
     * reach the server untouched.
     */
    @Override
    public void getAlarmRecord(String projectId, String roomId, String alarmRecordId, int pageSize, final ITuyaCommunityResultCallback<HouseSecurityAlarmRecordResponseBean> callback) {
        api.getAlarmRecords(projectId, roomId, alarmRecordId, pageSize, new Business.ResultListener<HouseSecurityAlarmRecordResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HouseSecurityAlarmRecordResponseBean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HouseSecurityAlarmRecordResponseBean result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    /**
     * Relays the raw String reply of the alarm-record delete to the caller.
     */
    @Override
    public void deleteAlarmRecord(String projectId, String alarmRecordId, final ITuyaCommunityResultCallback<String> callback) {
        api.deleteAlarmRecord(projectId, alarmRecordId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }


    /**
     * Maps to modifyDefenceZone, the version 2.0 endpoint, with every argument passed in the same
     * order; the caller gets the parsed Boolean.
     */
    @Override
    public void editDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name,
                                int enable, String deviceIds, final ITuyaCommunityResultCallback<Boolean> callback) {
        api.modifyDefenceZone(projectId, defenceZoneModeId, defenceZoneConfigId, name, enable, deviceIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    @Override
    public void createDefenceZone(String projectId, String defenceZoneModeId, String name, String deviceIds, final ITuyaCommunityResultCallback<String> callback) {
        api.deleteDefenceZone(projectId, defenceZoneModeId, name, deviceIds, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    @Override
    public void deleteDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, final ITuyaCommunityResultCallback<String> callback) {
        api.createDefenceZone(projectId, defenceZoneModeId, defenceZoneConfigId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    /**
     * Forwards to the detail endpoint and relays the CommunitySecurityPlaceDetailBean it produces.
     */
    @Override
    public void getDefenceZoneDetail(String projectId, String defenceZoneConfigId, final ITuyaCommunityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        api.getDefenceZoneDetail(projectId, defenceZoneConfigId, new Business.ResultListener<CommunitySecurityPlaceDetailBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommunitySecurityPlaceDetailBean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommunitySecurityPlaceDetailBean result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Passes operateType through unchanged and relays the String reply.
     */
    @Override
    public void ignoreAlarm(String projectId, String alarmRecordId, int operateType, final ITuyaCommunityResultCallback<String> callback) {
        api.ignoreAlarm(projectId, alarmRecordId, operateType, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                if(callback != null){
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                if(callback != null){
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Hands the list received from asyncArrayList straight to the callback, with no filtering or
     * sorting in between.
     */
    @Override
    public void getDefenceZoneList(String projectId, String defenceZoneModeId, final ITuyaCommunityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback) {
        api.getDefenceZoneList(projectId, defenceZoneModeId, new Business.ResultListener<ArrayList<CommunitySecurityPlaceConfigBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunitySecurityPlaceConfigBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunitySecurityPlaceConfigBean> result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });

    }

    /**
     * Backed by the mode-list endpoint; the ArrayList of mode settings is relayed as received.
     */
    @Override
    public void getSecurityModeSetting(String projectId, String roomId, final ITuyaCommunityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> callback) {
        api.getSecurityModeList(projectId, roomId, new Business.ResultListener<ArrayList<CommunitySecurityModeSettingBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunitySecurityModeSettingBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunitySecurityModeSettingBean> result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Forwards the mode settings unchanged to editSecurityMode, so the int values go to the server
     * exactly as the caller gave them.
     */
    @Override
    public void editSecurityModeSetting(String projectId, String defenceZoneModeId, String userIds, int delaySetTime, int delayAlarmTime, int notifyProperty, final ITuyaCommunityResultCallback<Boolean> callback) {
        api.editSecurityMode(projectId, defenceZoneModeId, userIds, delaySetTime, delayAlarmTime, notifyProperty, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * communityRoomId stays a boxed Long all the way through, so a null from the caller reaches
     * the request unchanged.
     */
    @Override
    public void getDefenceDeviceList(String projectId, String roomId, String defenceZoneConfigId, Long communityRoomId, final ITuyaCommunityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback) {
        api.getDefenceDeviceList(projectId, roomId, defenceZoneConfigId, communityRoomId, new Business.ResultListener<ArrayList<HouseSecurityDefenceDeviceItemBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<HouseSecurityDefenceDeviceItemBean> result, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<HouseSecurityDefenceDeviceItemBean> result, String apiName) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * Delegates to the Business onDestroy of the shared api. The singleton is not reset, so
     * getInstance keeps returning this same manager afterwards.
     */
    @Override
    public void onDestory() {
        if (api != null) {
            api.onDestroy();
        }
    }

    /**
     * Holder idiom: the nested class is loaded only when getInstance first reads it, which delays
     * building the manager and its api until then.
     */
    static class HouseSecurityHolder {
        private static final HouseSecurityManager instance = new HouseSecurityManager();
    }
}
