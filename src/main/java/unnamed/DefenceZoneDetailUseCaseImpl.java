/*
 * Fetches a house's defence-zone detail by delegating to a HouseSecurityRepository created for
 * each instance, and cancels outstanding work by destroying that repository.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefanceZoneDetailUseCase;

public class DefenceZoneDetailUseCaseImpl implements IHouseSecurityDefanceZoneDetailUseCase {

    private final HouseSecurityRepository api;

    public DefenceZoneDetailUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static DefenceZoneDetailUseCaseImpl create() {
        return new DefenceZoneDetailUseCaseImpl();
    }

    @Override
    public void getDefenceZoneDetail(String communityId, String houseId, ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean> callback) {
        api.loadDefenceZoneDetail(communityId, houseId, callback);
    }

    @Override
    public void cancelRequests() {
        // api is final and is assigned in the constructor, so this check always passes and destroy
        // runs on every call.
        if (api != null) {
            api.destroy();
        }
    }
}
