/*
 * Adapts the community SDK's security and alarm services, plus one direct API call, to
 * ICommunityHouseSecurityResultCallback. Each method resolves the service for the given projectId,
 * issues one asynchronous request and forwards the outcome to resultCallback. A null
 * resultCallback is allowed and drops the outcome. SDK calls that report only success or failure
 * are turned into onSuccess(true), so typed callers still receive a value. Member loading is the
 * one path that goes through the MemberListBusiness field instead of the SDK, and destroy acts on
 * that field alone.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.house.security.domain.api.IHouseSecurityRepository;
import com.tuya.smart.community.house.security.domain.bean.MemberWrapResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HouseSecurityRepository implements IHouseSecurityRepository {
    /**
     * Package-private and not final, which is why destroy checks it for null; it carries only
     * loadMembers requests.
     */
    MemberListBusiness securityRepositoryBusiness = new MemberListBusiness();

    /**
     * Tears down the member-list business only; SDK requests started by the other methods are not
     * touched here.
     */
    public void destroy() {
        if (securityRepositoryBusiness != null) {
            securityRepositoryBusiness.onDestroy();
        }
    }

    public void loadDefenceZones(String projectId, String houseId, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>> resultCallback) {
        // The SDK list is forwarded as is, including an empty one; the null checks on
        // resultCallback let callers pass no callback at all.
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).requestDefenceZoneList(houseId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityDefenceZoneBean> result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Member data comes from MemberListBusiness's API request rather than the SDK, and results
     * arrive through a Business.ResultListener.
     */
    public void loadMembers(String projectId, String houseId, final ICommunityHouseSecurityResultCallback<MemberWrapResponseBean> resultCallback) {
        securityRepositoryBusiness.loadMemberList(projectId, houseId, new Business.ResultListener<MemberWrapResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MemberWrapResponseBean memberWrapResponseBean, String s) {
                if (resultCallback != null) {
                    // On failure, the code and message are read from businessResponse; the bean
                    // and string arguments are ignored.
                    resultCallback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MemberWrapResponseBean memberWrapResponseBean, String s) {
                if (resultCallback != null) {
                    // Only the parsed bean is forwarded on success; businessResponse is dropped.
                    resultCallback.onSuccess(memberWrapResponseBean);
                }
            }
        });
    }

    /**
     * status becomes a boolean through status == 1, so 1 gives true and 0, 2 or -1 all give false.
     */
    public void modifyDefenceZone(String projectId, String houseId, String zoneId, String zoneName, int status, List<String> deviceIds, final ICommunityHouseSecurityResultCallback resultCallback) {
        // The SDK takes zoneName, the flag, deviceIds, zoneId and houseId in that order, which
        // differs from this method's own parameter order.
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceZone(zoneName, status == 1, deviceIds, zoneId, houseId, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    // The SDK success carries no payload, so true is reported to give the callback
                    // a value.
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Loads the house's security summary; the SDK bean reaches the caller unchanged.
     */
    public void loadSecurityInfo(String projectId, String houseId, final ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityBean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).requestSecurityInfo(houseId, new ITuyaCommunityResultCallback<TuyaCommunitySecurityBean>() {
            @Override
            public void onSuccess(TuyaCommunitySecurityBean result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Alarm records use the separate alarm service, not the security service. cursor and isManual
     * go through untouched, so paging is driven by whatever cursor the caller holds.
     */
    public void loadAlarmRecords(String projectId, String houseId, String cursor, int isManual, final ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityAlarmResponseBean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityAlarmService(projectId).alarmList(houseId, cursor, isManual, new ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean>() {
            @Override
            public void onSuccess(TuyaCommunitySecurityAlarmResponseBean result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Deletion on the alarm service is keyed by recordId alone, and success is reported as true.
     */
    public void deleteAlarmRecord(String projectId, String recordId, final ICommunityHouseSecurityResultCallback<Boolean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityAlarmService(projectId).deleteAlarm(recordId, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * modefyDefenceMode takes houseId, two longs, an int and a device list. Each of the four set
     * methods here supplies one of the last four and passes -1 or null for the others; this one
     * supplies only devIds, with -1 in both longs and the int.
     */
    public void setDefenceModeWithDevices(String projectId, String houseId, List<String> devIds, final ICommunityHouseSecurityResultCallback resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceMode(houseId, -1L, -1L, -1, devIds, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    public void setDefenceMode(String projectId, String houseId, int modeId, final ICommunityHouseSecurityResultCallback resultCallback) {
        // modeId is widened to long and placed in the second long argument. The first long and the
        // int stay -1, and the device list is null.
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceMode(houseId, -1L, modeId, -1, null, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    public void setDefenceModeType(String projectId, String houseId, int modeType, final ICommunityHouseSecurityResultCallback resultCallback) {
        // modeType fills the first long argument, while the second long and the int stay -1 and no
        // device list is sent.
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceMode(houseId, modeType, -1L, -1, null, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    public void setDefenceModeIndex(String projectId, String houseId, int specIndex, final ICommunityHouseSecurityResultCallback resultCallback) {
        // specIndex fills the int argument, both longs stay -1 and the list is null; for example,
        // specIndex 2 sends (houseId, -1, -1, 2, null).
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceMode(houseId, -1L, -1L, specIndex, null, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    /**
     * Makes the same modefyDefenceZone call as modifyDefenceZone and saveDefenceZone, with groupId
     * in the zone-id slot; status again becomes true only when it equals 1.
     */
    public void changeDefenceZone(String projectId, String houseId, String groupId, String zoneName, int status, List<String> deviceIds, final ICommunityHouseSecurityResultCallback resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceZone(zoneName, status == 1, deviceIds, groupId, houseId, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    /**
     * Only projectId and groupId are needed; the zone is looked up without a houseId.
     */
    public void loadDefenceZoneDetail(String projectId, String groupId, final ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).defenceZoneDetail(groupId, new ITuyaCommunityResultCallback<TuyaCommunityDefenceZoneBean>() {
            @Override
            public void onSuccess(TuyaCommunityDefenceZoneBean result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    /**
     * Returns the house's available security modes as the ArrayList the SDK delivers.
     */
    public void loadModeList(String projectId, String houseId, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).requestModeList(houseId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunityHouseSecurityModeBean> result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * isShow is reduced to a boolean with isShow == 1, so 1 asks with true and any other value
     * with false; the Long result is forwarded as is.
     */
    public void loadDefenceMode(String projectId, String houseId, int isShow, ICommunityHouseSecurityResultCallback<Long> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).requestDefenceMode(houseId, isShow == 1, new ITuyaCommunityResultCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * The SDK takes houseId, deviceType and zoneId in that order, so zoneId and deviceType swap
     * places relative to this method's parameters. deviceType is a boxed Long and is passed
     * through as given, even if null.
     */
    public void loadDevicesInZone(String projectId, String houseId, String zoneId, Long deviceType, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).deviceListInDefenceZone(houseId, deviceType, zoneId, new ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>>() {
            @Override
            public void onSuccess(ArrayList<TuyaCommunitySecurityDeviceBean> result) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (resultCallback != null) {
                    resultCallback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Creates a zone from a name and a device id list. The SDK returns no zone id, only success or
     * failure, which becomes true or the error pair.
     */
    public void createDefenceZone2(String projectId, String houseId, String name, List<String> devIdList, ICommunityHouseSecurityResultCallback<Boolean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).createDefenceZone(houseId, name, devIdList, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    /**
     * The SDK's deleteDefenceZone takes groupId before houseId, the reverse of this method's
     * parameters.
     */
    public void deleteDefenceZone2(String projectId, String houseId, String groupId, ICommunityHouseSecurityResultCallback<Boolean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).deleteDefenceZone(groupId, houseId, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }

    /**
     * A third method issuing the identical modefyDefenceZone call; unlike the other two, it
     * declares Boolean on its callback type. status 1 saves with true, and any other value with
     * false.
     */
    public void saveDefenceZone(String projectId, String houseId, String groupId, String zoneName, int status, List<String> deviceIds, ICommunityHouseSecurityResultCallback<Boolean> resultCallback) {
        TuyaCommunitySDK.getTuyaCommunitySecurityService(projectId).modefyDefenceZone(zoneName, status == 1, deviceIds, groupId, houseId, new ISuccessFailureCallback() {
            @Override
            public void onSuccess() {
                if (resultCallback != null) {
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                if (resultCallback != null) {
                    resultCallback.onFailure(s, s1);
                }
            }
        });
    }
}
