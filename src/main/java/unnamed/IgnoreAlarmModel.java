/*
 * Sets or clears the ignore-alarm flag for a house through the ignore-alarm use case. ignoreAlarm
 * sends true and cancelIgnoreAlarm sends false; otherwise both make the same call with projectId
 * and houseId. onDestroy cancels requests still pending on the use case, which is assigned during
 * field initialisation rather than in the constructor.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityIgnoreAlarmUseCase;
import com.tuya.smart.community.house.security.model.IHousesSecurityAlarmSetModel;

public class IgnoreAlarmModel extends BaseModel implements IHousesSecurityAlarmSetModel {


    /**
     * Not final, and set right after the BaseModel constructor runs; onDestroy guards it with a
     * null check.
     */
    private IHouseSecurityIgnoreAlarmUseCase ignoreAlarmUseCase = HouseSecurityManagerImpl.create().getIgnoreAlarmUseCase();

    public IgnoreAlarmModel(Context context, SafeHandler handler) {
        super(context, handler);
    }
    @Override
    public void onDestroy() {
        if (ignoreAlarmUseCase != null) {
            ignoreAlarmUseCase.cancelRequests();
        }
    }

    @Override
    public void ignoreAlarm(String projectId, String houseId) {
        // The third argument is the flag: true here, and false in cancelIgnoreAlarm.
        ignoreAlarmUseCase.ignoreAlarm(projectId, houseId, true, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }

    @Override
    public void cancelIgnoreAlarm(String projectId, String houseId) {
        ignoreAlarmUseCase.ignoreAlarm(projectId, houseId, false, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
            }
        });
    }
}
