/*
 * Bridges the alarm-record use case to the MVP model base. requestAlarmRecords forwards a paged
 * query and turns the asynchronous callback into resultSuccess or resultError calls with a fixed
 * code pair. onDestroy cancels requests still in flight. The use case is fetched once at
 * construction and shared by both methods.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityAlarmRecordUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityAlarmRecordModel;

public class AlarmRecordModel extends BaseModel implements IHouseSecurityAlarmRecordModel {

    private final IHouseSecurityAlarmRecordUseCase alarmRecordUseCase;

    public AlarmRecordModel(Context context, SafeHandler handler) {
        super(context, handler);
        // Obtained in the constructor and kept for the model's lifetime, so onDestroy cancels what
        // this same instance started.
        alarmRecordUseCase = HouseSecurityManagerImpl.create().getAlarmRecordUseCase();
    }

    @Override
    public void requestAlarmRecords(String projectId, String houseId, String cursor, int isManual) {
        // cursor and isManual pass through unchanged, and the result bean is handed to
        // resultSuccess as is.
        alarmRecordUseCase.queryAlarmRecords(projectId, houseId, cursor, isManual, new ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityAlarmResponseBean>() {
            @Override
            public void onSuccess(TuyaCommunitySecurityAlarmResponseBean result) {
                resultSuccess(1114113, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1114114, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (alarmRecordUseCase != null) {
            alarmRecordUseCase.cancelRequests();
        }
    }
}
