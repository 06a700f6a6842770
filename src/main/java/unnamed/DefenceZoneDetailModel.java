/*
 * Fetches one defence zone's details for the MVP layer. requestZoneDetail asks the zone-detail use
 * case for a zone by groupId and hands the TuyaCommunityDefenceZoneBean to resultSuccess, or the
 * error pair to resultError. The use case is created in the constructor and held for the model's
 * lifetime, so onDestroy can cancel its outstanding requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityDefanceZoneDetailModel;

public class DefenceZoneDetailModel extends BaseModel implements IHouseSecurityDefanceZoneDetailModel {

    private final IHouseSecurityDefanceZoneDetailUseCase defenceZoneDetailUseCase;

    public DefenceZoneDetailModel(Context context, SafeHandler handler) {
        super(context, handler);
        defenceZoneDetailUseCase = HouseSecurityManagerImpl.create().getDefenceZoneDetailUseCase();
    }

    @Override
    public void requestZoneDetail(String groupId, String longitude) {
        defenceZoneDetailUseCase.getDefenceZoneDetail(groupId, longitude, new ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean>() {
            @Override
            public void onSuccess(TuyaCommunityDefenceZoneBean result) {
                // Uses 1179649 on success and 1179650 on failure, the same codes as
                // DefenceOrUndoModel and the delete path of DefenceZoneEditModel; these values are
                // not unique across the models in this package.
                resultSuccess(1179649, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                resultError(1179650, errorCode, errorMsg);
            }
        });
    }


    @Override
    public void onDestroy() {
        if (defenceZoneDetailUseCase!=null){
            defenceZoneDetailUseCase.cancelRequests();
        }
    }

}
