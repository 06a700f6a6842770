/*
 * Lists the data calls of the rental screens. The detail and parameter lookups answer through a
 * result callback that carries a value, while the state change, create and update answer through a
 * callback that only reports success or an error.
 */
package unnamed;

import com.tuya.smart.community.renthouse.domain.bean.CommunityCreateHouseInfoRequest;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseCallback;
import com.tuya.smart.community.renthouse.domain.callback.ICommunityRentHouseResultCallback;

/** The rental screens' data: rentals, their detail, state and form parameters, tenants, policies. */
public interface RentHouseRepository {
    void getRentHouseDetail(String blockId, String houseRentId, ICommunityRentHouseResultCallback callback);

    void getParamSnapshots(String blockId, ICommunityRentHouseResultCallback callback);

    /**
     * The house's new state is passed as a plain int.
     */
    void updateHouseState(String blockId, String houseRentId, int state, ICommunityRentHouseCallback callback);

    void createHouse(CommunityCreateHouseInfoRequest request, ICommunityRentHouseCallback callback);

    /**
     * Takes the same request type as createHouse, so the one form object serves both making and
     * editing a rental.
     */
    void updateHouse(CommunityCreateHouseInfoRequest request, ICommunityRentHouseCallback callback);
}
