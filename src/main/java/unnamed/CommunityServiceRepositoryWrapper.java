/*
 * Forwards community service queries to a CommServiceRepository given at construction, so the view
 * model depends on this class rather than on a concrete repository.
 */
package unnamed;

import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;
import com.tuya.smart.community.service.domain.repository.CommServiceRepository;

import java.util.ArrayList;

public class CommunityServiceRepositoryWrapper extends AbstractCommunityServiceRepository {
    /**
     * May be null; every query then does nothing.
     */
    private CommServiceRepository repository;

    public CommunityServiceRepositoryWrapper(CommServiceRepository repository) {
        this.repository = repository;
    }

    public void queryCommunityServices(String projectId, String servicePageShow, String homeShow, final ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>> callback) {
        // With no repository the callback is never invoked, so the caller gets neither success nor
        // failure.
        if (repository != null) {
            repository.queryServiceList(projectId, servicePageShow, homeShow, callback);
        }
    }
}
