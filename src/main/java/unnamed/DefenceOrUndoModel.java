/*
 * Wraps the defence-or-undo use case for the MVP layer. switchDefence sends one request and
 * reports its Long result through resultSuccess, or the error code and message through
 * resultError, using 1179649 and 1179650. DefenceZoneDetailModel uses the same pair. onDestroy
 * cancels this use case's pending requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceOrUndoUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceOrUndoModel;

public class DefenceOrUndoModel extends BaseModel implements IHouseSecurityDefanceOrUndoModel {

    private final IHouseSecurityDefenceOrUndoUseCase defenceOrUndoUseCase;

    public DefenceOrUndoModel(Context context, SafeHandler handler) {
        super(context, handler);
        defenceOrUndoUseCase =  HouseSecurityManagerImpl.create().getDefenceOrUndoUseCase();
    }

    @Override
    public void onDestroy() {
            defenceOrUndoUseCase.cancelRequests();
    }

    @Override
    public void switchDefence(String id, String longitude, int isShow) {
        // The three arguments go to the use case in the order received, and the callback maps its
        // outcome onto the base model's result methods.
        defenceOrUndoUseCase.switchDefence(id, longitude, isShow, new ICommunityHouseSecurityResultCallback<Long>() {
            @Override
            public void onSuccess(Long result) {
                resultSuccess(1179649, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1179650, errorCode, errorMsg);
            }
        });
    }
}
