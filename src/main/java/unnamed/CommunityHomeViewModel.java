/*
 * Holds the data behind the community home screen: service types, banners, announcements, paged
 * recommendations and the H5 config. Each public getter creates its LiveData once, starts a new
 * fetch through the repository on every call, and returns that same LiveData, so earlier observers
 * also receive later results. Success posts the fetched value and failure posts null, so observers
 * must accept null. The recommendation getter also keeps paging state across calls.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.domain.callback.ICommunityHomeResultCallback;

import java.util.List;

public class CommunityHomeViewModel extends BaseViewModel {

    /**
     * All fetches go through this HomeDataSource; the constructor wraps a HomeRepositoryImpl in a
     * HomeRepositoryDelegate.
     */
    private final HomeDataSource repository;

    private SettableLiveData<List<CommHomeServiceTypeBean>> serviceTypesData;
    private SettableLiveData<List<BannerListResponseBean>> bannersData;
    private SettableLiveData<List<AnnounceBean>> announcesData;
    private SettableLiveData<RecommendResponseBean> recommendationsData;
    private SettableLiveData<H5ConfigBean> h5ConfigData;

    /**
     * Set from each successful response. Once it is false, load-more calls do nothing until a
     * success reports more, and a refresh does not reset it before its request.
     */
    private boolean recommendHasMore = true;
    /**
     * Current page, 1-based after the first refresh; it starts at 0, so a first load-more asks for
     * page 1.
     */
    private int recommendPage;

    public CommunityHomeViewModel(Application application) {
        super(application);
        HomeRepositoryImpl homeRepository = new HomeRepositoryImpl();
        repository = new HomeRepositoryDelegate(homeRepository);
    }

    public LiveData<List<CommHomeServiceTypeBean>> getServiceTypes(String projectId, String houseId, String homeId) {
        // Created lazily once; repeated calls reuse it and only trigger another fetch.
        if (serviceTypesData == null) {
            serviceTypesData = new SettableLiveData<>();
        }
        fetchServiceTypes(projectId, houseId, homeId);
        return serviceTypesData;
    }

    private void fetchServiceTypes(String projectId, String houseId, String homeId) {
        repository.getHomeServices(projectId, houseId, homeId, new ICommunityHomeResultCallback<List<CommHomeServiceTypeBean>>() {
            @Override
            public void onSuccess(List<CommHomeServiceTypeBean> list) {
                // Pushes the new list into the shared LiveData.
                serviceTypesData.update(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure replaces any earlier list with null.
                serviceTypesData.update(null);
            }
        });
    }


    public LiveData<List<BannerListResponseBean>> getBanners(String projectId) {
        if (bannersData == null) {
            bannersData = new SettableLiveData<>();
        }
        fetchBanners(projectId);
        return bannersData;
    }

    private void fetchBanners(String projectId) {
        repository.getBanners(projectId, new ICommunityHomeResultCallback<List<BannerListResponseBean>>() {
            @Override
            public void onSuccess(List<BannerListResponseBean> list) {
                // Pushes the new banner list into the shared LiveData.
                bannersData.update(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure replaces any earlier banner list with null.
                bannersData.update(null);
            }
        });
    }

    public LiveData<List<AnnounceBean>> getAnnounces(String projectId, String houseId) {
        if (announcesData == null) {
            announcesData = new SettableLiveData<>();
        }
        fetchAnnounces(projectId, houseId);
        return announcesData;
    }

    private void fetchAnnounces(String projectId, String houseId) {
        repository.getRecentAnnounces(projectId, houseId, new ICommunityHomeResultCallback<List<AnnounceBean>>() {
            @Override
            public void onSuccess(List<AnnounceBean> list) {
                // Pushes the new announcement list into the shared LiveData.
                announcesData.update(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure replaces any earlier announcement list with null.
                announcesData.update(null);
            }
        });
    }

    public LiveData<RecommendResponseBean> getRecommendations(boolean isLoadMore, String projectId, int pageSize) {
        if (recommendationsData == null) {
            recommendationsData = new SettableLiveData<>();
        }
        fetchRecommendations(isLoadMore, projectId, pageSize);
        return recommendationsData;
    }

    /**
     * The page number goes up before the request and is rolled back when a load-more request
     * fails, so the next try asks for that page again.
     */
    private void fetchRecommendations(boolean isLoadMore, String projectId, int pageSize) {
        if (isLoadMore) {
            // With no more pages, a load-more returns without posting anything, so observers see
            // no change.
            if (!recommendHasMore) {
                return;
            }
            recommendPage++;
        } else {
            // A refresh always restarts at page 1.
            recommendPage = 1;
        }
        // Captured so the failure handler can tell whether a newer request has changed the page
        // since this one started.
        final int requestedPage = recommendPage;
        repository.getRecommendations(projectId, recommendPage, pageSize, new ICommunityHomeResultCallback<RecommendResponseBean>() {
            @Override
            public void onSuccess(RecommendResponseBean recommendResponseBean) {
                recommendHasMore = recommendResponseBean.isHasMore();
                recommendationsData.update(recommendResponseBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // The rollback happens only if the page is still the one this request used. For
                // example, a load-more of page 3 that fails after a refresh has reset the page to
                // 1 leaves the page at 1.
                if (isLoadMore && recommendPage == requestedPage) {
                    recommendPage--;
                }
                // A failure of either kind posts null, replacing the previously posted response.
                recommendationsData.update(null);
            }
        });
    }

    public LiveData<H5ConfigBean> getH5Config(String projectId) {
        if (h5ConfigData == null) {
            h5ConfigData = new SettableLiveData<>();
        }
        fetchH5Config(projectId);
        return h5ConfigData;
    }

    private void fetchH5Config(String projectId) {
        repository.getH5Config(projectId, new ICommunityHomeResultCallback<H5ConfigBean>() {
            @Override
            public void onSuccess(H5ConfigBean h5ConfigBean) {
                // Pushes the new H5 config into the shared LiveData.
                h5ConfigData.update(h5ConfigBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Failure replaces any earlier config with null.
                h5ConfigData.update(null);
            }
        });
    }
}
