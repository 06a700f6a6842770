/*
 * Adapts a HomeRepository to the HomeDataSource contract by forwarding every call, with its
 * arguments and callback unchanged, to the wrapped repository. The repository is fixed at
 * construction and shared by all methods. When it is null, each method returns without doing
 * anything, and the callback is never invoked.
 */
package unnamed;

import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.domain.callback.ICommunityHomeResultCallback;
import com.tuya.smart.community.home.domain.repository.HomeRepository;

import java.util.List;

public class HomeRepositoryDelegate extends HomeDataSource {
    /**
     * May be null, so each method checks it before forwarding.
     */
    private HomeRepository repository;
    public HomeRepositoryDelegate(HomeRepository repository) {
        this.repository = repository;
    }


    @Override
    public void getBanners(String projectId, ICommunityHomeResultCallback<List<BannerListResponseBean>> callback) {
        // With no repository the request is dropped silently, and a caller waiting on the callback
        // gets neither success nor failure.
        if (repository != null) {
            repository.getBanners(projectId, callback);
        }
    }

    @Override
    public void getHomeServices(String projectId, String servicePageShow, String homeShow, ICommunityHomeResultCallback<List<CommHomeServiceTypeBean>> callback) {
        if (repository != null) {
            repository.getHomeServices(projectId, servicePageShow, homeShow, callback);
        }
    }

    /**
     * The parameter names differ from the abstract declaration, but both strings are forwarded by
     * position as the repository's second and third arguments.
     */
    @Override
    public void getRecentAnnounces(String id, String tag, ICommunityHomeResultCallback<List<AnnounceBean>> callback) {
        if (repository != null) {
            repository.getRecentAnnounces(id, tag, callback);
        }
    }

    @Override
    public void getRecommendations(String projectId, int pageNo, int pageSize, ICommunityHomeResultCallback<RecommendResponseBean> callback) {
        if (repository != null) {
            repository.getRecommendations(projectId, pageNo, pageSize, callback);
        }
    }

    @Override
    public void getH5Config(String projectId, ICommunityHomeResultCallback<H5ConfigBean> callback) {
        if (repository != null) {
            repository.getH5Config(projectId, callback);
        }
    }
}
