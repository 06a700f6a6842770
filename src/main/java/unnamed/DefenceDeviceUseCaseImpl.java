/*
 * Lists a house's security devices for one device provider by delegating to a
 * HouseSecurityRepository owned by each instance. Unlike its sibling use cases, this class defines
 * no cancelRequests, so nothing in it destroys that repository.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.IHouseSecurityDefenceDeviceUseCase;

import java.util.ArrayList;

public class DefenceDeviceUseCaseImpl implements IHouseSecurityDefenceDeviceUseCase {

    private HouseSecurityRepository api;

    public DefenceDeviceUseCaseImpl() {
        api = new HouseSecurityRepository();
    }

    public static DefenceDeviceUseCaseImpl create() {
        return new DefenceDeviceUseCaseImpl();
    }

    @Override
    public void getDefenceDevices(String communityId, String houseId, String deviceProvider, Long offset, ICommunityHouseSecurityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> callback) {
        // offset is a boxed Long, so it may be null, and it is forwarded to the repository
        // unchanged.
        api.loadDevicesInZone(communityId, houseId, deviceProvider, offset, callback);
    }
}
