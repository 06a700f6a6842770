/*
 * Fetches the security overview of a home through the home use case and turns the callback into
 * handler messages. requestHome posts the bean with code 1048577 on success, or the error pair
 * with 1048578 on failure, for the presenter that owns the handler. onDestroy cancels the use
 * case's pending requests.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityHomeUseCase;
import com.tuya.smart.community.house.security.model.IHouseSecurityHomeModel;

public class HouseSecurityHomeModelImpl extends BaseModel implements IHouseSecurityHomeModel {

    private final IHouseSecurityHomeUseCase useCase;

    public HouseSecurityHomeModelImpl(Context mContext, SafeHandler mHandler) {
        super(mContext, mHandler);
        useCase = HouseSecurityManagerImpl.create().getHomeUseCase();

    }

    @Override
    public void requestHome(String communityId, String roomId) {
        useCase.getSecurityHome(communityId, roomId, new ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityBean>() {
            @Override
            public void onSuccess(TuyaCommunitySecurityBean result) {
                // The bean is posted exactly as the use case returned it, including null.
                resultSuccess(1048577, result);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                resultError(1048578, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (useCase != null) {
            useCase.cancelRequests();
        }
    }
}
