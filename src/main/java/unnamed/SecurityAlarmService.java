/*
 * Exposes alarm-record operations for one project: list, delete and ignore. Each call takes a room
 * or record id and adds the projectId fixed at construction. It passes these to a SecurityBusiness
 * that is built with the service. The caller's callback is wrapped in a Business.ResultListener
 * that forwards the server's error code and message on failure. For delete and ignore the server
 * returns a Boolean, and a false value is turned into a failure, so callers only ever see success
 * or failure.
 */
package unnamed;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityAlarmService;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * 报警服务接口
 *
 */

public class SecurityAlarmService implements ITuyaCommunitySecurityAlarmService {

    private SecurityBusiness business;
    /**
     * Fixed for the life of the instance; every request from this service is scoped to it, so a
     * different project needs a new service.
     */
    private String projectId;


    public SecurityAlarmService(String projectId) {
        this.projectId = projectId;
        business = new SecurityBusiness();
    }

    /**
     * 报警列表查询
     */
    @Override
    public void alarmList(String roomId, String alarmRecordId, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean> resultCallback) {
        // alarmRecordId and pageSize go to the server unchanged; this class applies no paging
        // logic of its own.
        business.requestAlarmList(projectId, roomId, alarmRecordId, pageSize, new Business.ResultListener<TuyaCommunitySecurityAlarmResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TuyaCommunitySecurityAlarmResponseBean bizResult, String apiName) {
                if (resultCallback != null) {
                    // Error code and message are read from the response's public fields and handed
                    // over as they are.
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TuyaCommunitySecurityAlarmResponseBean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                }
            }
        });
    }

    /**
     * 删除报警记录
     */
    @Override
    public void deleteAlarm(String alarmRecordId, final ISuccessFailureCallback resultCallback) {
        // Only the record id is needed here; the project comes from the field.
        business.deleteAlarm(projectId, alarmRecordId, new Business.ResultListener<Boolean>() {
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
                        // The server answered but reported false, so this is surfaced as a failure
                        // with no error code or message.
                        resultCallback.onFailure("", "");
                    }
                }
            }
        });
    }

    /**
     * 忽略报警记录
     */
    @Override
    public void ignoreAlarm(String alarmRecordId, boolean ignore, final ISuccessFailureCallback resultCallback) {
        // The ignore flag is sent as an operateType value chosen in SecurityBusiness.ignoreAlarm.
        business.ignoreAlarm(projectId, alarmRecordId, ignore, new Business.ResultListener<Boolean>() {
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
                        // Same handling as deleteAlarm: a false reply becomes a failure without
                        // code or message.
                        resultCallback.onFailure("", "");
                    }
                }
            }
        });
    }
}
