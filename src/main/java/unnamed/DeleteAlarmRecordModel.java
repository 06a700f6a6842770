/*
 * Deletes a single alarm record for the MVP layer. deleteAlarmRecord passes projectId and recordId
 * to the delete use case and reports the Boolean outcome through resultSuccess with 1245185 or
 * resultError with 1245186. DefenceZoneEditModel uses the same pair for creating a zone. onDestroy
 * cancels the use case's pending requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDeleteAlarmRecordUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDeleteAlarmRecordModel;

public class DeleteAlarmRecordModel extends BaseModel implements IHouseSecurityDeleteAlarmRecordModel {

    private final IHouseSecurityDeleteAlarmRecordUseCase deleteAlarmRecordUseCase;

    public DeleteAlarmRecordModel(Context context, SafeHandler handler) {
        super(context, handler);
        deleteAlarmRecordUseCase = HouseSecurityManagerImpl.create().getDeleteAlarmRecordUseCase();
    }

    @Override
    public void onDestroy() {
        deleteAlarmRecordUseCase.cancelRequests();
    }

    @Override
    public void deleteAlarmRecord(String projectId, String recordId) {
        // Unlike most calls in this package, no houseId is sent; the record is addressed by
        // project and record id alone.
        deleteAlarmRecordUseCase.deleteAlarmRecord(projectId, recordId, new ICommunityHouseSecurityResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                resultSuccess(1245185, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1245186, errorCode, errorMsg);
            }
        });
    }
}
