package unnamed;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyCallback;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.HouseRepository;

import java.util.List;

/**
 * Maps House objects onto HouseRepository calls. A null repository or null house makes each call
 * do nothing, and the callback never fires.
 */
public class HouseRepository2 {
    private final HouseRepository repository;

    public HouseRepository2(HouseRepository repository) {
        this.repository = repository;
    }

    public void listHouses(ICommunityFamilyResultCallback<List<House>> callback){
        if (repository!=null) {
            repository.fetchHouseList(callback);
        }
    }

    /**
     * Sends only the id and name to updateHouse.
     */
    public void saveHouse(House house, ICommunityFamilyCallback callback) {
        if (repository!=null && house!=null) {
            repository.updateHouse(house.getHouseId(), house.getHouseName(), callback);
        }
    }
    /**
     * This call unbinds the house from its room; it does not edit the house.
     */
    public void updateHouse(House house, ICommunityFamilyCallback callback) {
        if (repository!=null && house!=null) {
            repository.unbindHouse(house.getHouseId(), house.getRoomId(), callback);
        }
    }
    public void getHouseAuditInfo(House house, ICommunityFamilyResultCallback<AuditResult> callback) {
        if (repository!=null && house!=null) {
            repository.fetchHouseAuditInfo(house.getHouseId(), house.getRoomId(), callback);
        }
    }
}
