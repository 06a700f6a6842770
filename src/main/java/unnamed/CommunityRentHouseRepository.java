/*
 * Carries out the rental repository's five calls by handing each one to the cloud api from
 * RentHouseRemoteSource. The two reads, detail and params, wrap their callback with
 * RentHouseRemoteSource.result. The three writes, state, create and update, wrap it with done. No
 * call does work of its own, and the class keeps no state beyond the source.
 */
package unnamed;

import com.tuya.smart.community.renthouse.domain.bean.CommunityCreateHouseInfoRequest;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseCallback;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseResultCallback;

/** The rental repository over the cloud (RentHouseRemoteSource). */
public class CommunityRentHouseRepository implements RentHouseRepository {
    /**
     * Every call asks source.getApi() again, so no api object is kept in this class.
     */
    private final RentHouseRemoteSource source;

    public CommunityRentHouseRepository(RentHouseRemoteSource source) {
        this.source = source;
    }

    @Override
    public void getRentHouseDetail(String blockId, String houseRentId, ICommunityRentHouseResultCallback callback) {
        source.getApi().getRentDetail(blockId, houseRentId, RentHouseRemoteSource.result(callback));
    }

    @Override
    public void getParamSnapshots(String blockId, ICommunityRentHouseResultCallback callback) {
        source.getApi().getRentParams(blockId, RentHouseRemoteSource.result(callback));
    }

    @Override
    public void updateHouseState(String blockId, String houseRentId, int state, ICommunityRentHouseCallback callback) {
        // The state value is passed on as given, and no range is checked here.
        source.getApi().setRentOnline(blockId, houseRentId, state, RentHouseRemoteSource.done(callback));
    }

    @Override
    public void createHouse(CommunityCreateHouseInfoRequest request, ICommunityRentHouseCallback callback) {
        source.getApi().publishRent(request, RentHouseRemoteSource.done(callback));
    }

    @Override
    public void updateHouse(CommunityCreateHouseInfoRequest request, ICommunityRentHouseCallback callback) {
        // This differs from createHouse only in the api method, republishRent instead of
        // publishRent, and both take the same request type.
        source.getApi().republishRent(request, RentHouseRemoteSource.done(callback));
    }
}
