/*
 * Passes a room's property detail request to the repository it was built with, unchanged.
 */
package unnamed;

import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;
import com.tuya.community.management.domain.repository.PropertyRepository;

public class PropertyService {

    private final PropertyRepository repository;

    public PropertyService(PropertyRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns nothing; the PropertyDetail for this room and project reaches the caller only
     * through the callback.
     */
    public void getPropertyDetail(String roomId,long projectId,ICommunityFamilyResultCallback<PropertyDetail> callback){
        repository.fetchPropertyInfo(roomId,projectId,callback);
    }
}
