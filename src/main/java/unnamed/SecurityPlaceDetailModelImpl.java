/*
 * Wraps the divide setting use case's save and query of a defence zone's details, turning each
 * callback into a handler message. saveDefenceZoneDetail posts 1106 on success or 1107 on failure.
 * queryDefenceZoneDetail posts the zone bean with 1108, or the failure with 1109. onDestroy passes
 * teardown to the use case.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;
import com.tuya.smart.community.house.security.model.ISecurityPlaceDetailModel;

import java.util.List;

public class SecurityPlaceDetailModelImpl extends BaseModel implements ISecurityPlaceDetailModel {

    private ISecurityDivideSettingUseCase useCase;

    public SecurityPlaceDetailModelImpl(Context mContext, SafeHandler mHandler) {
        super(mContext, mHandler);
        useCase = HouseSecurityManagerImpl.create().getDivideSettingUseCase();
    }

    @Override
    public void saveDefenceZoneDetail(String roomId, String defenceZoneId, String defenceZoneName, String defenceZoneModeId, int defenceZoneType, List<String> deviceIds) {
        // All six arguments, including the device id list, go to the use case unchanged, and the
        // success result is posted as received.
        useCase.saveDefenceZoneDetail(roomId, defenceZoneId, defenceZoneName, defenceZoneModeId, defenceZoneType, deviceIds, new ICommunityHouseSecurityResultCallback() {
            @Override
            public void onSuccess(Object result) {
                resultSuccess(1106, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1107, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void queryDefenceZoneDetail(String defenceZoneId, String buildingId) {
        useCase.queryDefenceZoneDetail(defenceZoneId, buildingId, new ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean>() {
            @Override
            public void onSuccess(TuyaCommunityDefenceZoneBean communityDefenceZoneBean) {
                // SecurityModeSettingModelImpl uses these same codes for its mode settings list,
                // so a handler shared between both models could not tell the payloads apart by
                // what alone.
                resultSuccess(1108, communityDefenceZoneBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1109, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only the use case is torn down here; this method adds no other cleanup.
        if (useCase != null) {
            useCase.onDestroy();
        }
    }
}
