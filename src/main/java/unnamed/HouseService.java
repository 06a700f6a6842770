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
public class HouseService {
    private final HouseRepository repository;

    public HouseService(HouseRepository repository) {
        this.repository = repository;
    }

    public void listHouses(ICommunityFamilyResultCallback<List<House>> callback){
        if (repository!=null) {
            repository.fetchHouseList(callback);
        }
    }

    /**
     * Takes the house off the resident's list (its community and home id go to unbindHouse).
     */
    public void saveHouse(House house, ICommunityFamilyCallback callback) {
        if (repository!=null && house!=null) {
            repository.unbindHouse(house.getProjectId(), house.getHomeId(), callback);
        }
    }
    /**
     * Moves the resident out of the house: its community and the resident's room user id go to updateHouse.
     */
    public void updateHouse(House house, ICommunityFamilyCallback callback) {
        if (repository!=null && house!=null) {
            repository.updateHouse(house.getProjectId(), house.getRoomUserId(), callback);
        }
    }
    public void getHouseAuditInfo(House house, ICommunityFamilyResultCallback<AuditResult> callback) {
        if (repository!=null && house!=null) {
            repository.fetchHouseDetail(house.getProjectId(), house.getRoomUserId(), callback);
        }
    }
}
