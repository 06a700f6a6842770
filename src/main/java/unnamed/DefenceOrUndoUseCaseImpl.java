/*
 * Switches a house's defence mode by forwarding the requested zoneMode to a
 * HouseSecurityRepository owned by each instance, and the Long result arrives through the
 * callback. cancelRequests destroys that repository.
 */
package unnamed;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceOrUndoUseCase;

public class DefenceOrUndoUseCaseImpl implements IHouseSecurityDefenceOrUndoUseCase {

    private HouseSecurityRepository api;

    public DefenceOrUndoUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static IHouseSecurityDefenceOrUndoUseCase create() {
        return new DefenceOrUndoUseCaseImpl();
    }

    @Override
    public void switchDefence(String communityId, String houseId, int zoneMode, final ICommunityHouseSecurityResultCallback<Long> callback) {
        api.loadDefenceMode(communityId, houseId, zoneMode, callback);
    }

    @Override
    public void cancelRequests() {
        // There is no null check here, unlike the sibling classes, because the constructor always
        // assigns api.
        api.destroy();
    }
}
