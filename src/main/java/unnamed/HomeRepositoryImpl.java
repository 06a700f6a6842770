/*
 * Implements HomeRepository by turning each home-screen request into a network call and
 * translating its outcome into ICommunityHomeResultCallback calls. Banners, services,
 * recommendations and H5 config go through one HomeApiClient created in the constructor. Each of
 * these wraps the caller's callback in a Business.ResultListener that forwards the parsed result
 * on success, or the response's errorCode and errorMsg on failure. Announcements instead go
 * through the CommunityProperty singleton and are converted with AnnounceBeanMapper before
 * delivery. A null caller callback is allowed, and the outcome is then discarded.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.domain.callback.ICommunityHomeResultCallback;
import com.tuya.smart.community.home.domain.repository.HomeRepository;

import java.util.ArrayList;
import java.util.List;

public class HomeRepositoryImpl implements HomeRepository {
    /**
     * Assigned once in the constructor and reused by every network-backed method.
     */
    private final HomeApiClient business;

    public HomeRepositoryImpl() {
        business = new HomeApiClient();
    }

    @Override
    public void getBanners(String projectId, final ICommunityHomeResultCallback<List<BannerListResponseBean>> resultCallback) {
        if (business == null) return;
        // The anonymous listener captures resultCallback, which is declared final for that reason,
        // and runs later once the asynchronous request completes.
        business.getBanners(projectId, new Business.ResultListener<ArrayList<BannerListResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> result, String apiName) {
                if (resultCallback != null) {
                    // Only the error code and message are passed on; the result and apiName given
                    // to the listener are dropped.
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> result, String apiName) {
                if (resultCallback != null) {
                    // The ArrayList from the client is handed over as a List without copying or
                    // filtering.
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getHomeServices(String projectId, String servicePageShow, String homeShow, final ICommunityHomeResultCallback<List<CommHomeServiceTypeBean>> resultCallback) {
        if (business == null) return;
        business.getHomeServices(projectId, servicePageShow, homeShow, new Business.ResultListener<ArrayList<CommHomeServiceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommHomeServiceTypeBean> result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommHomeServiceTypeBean> result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getRecentAnnounces(String projectId, String communityId, final ICommunityHomeResultCallback<List<AnnounceBean>> resultCallback) {
        // Unlike the other methods, this does not use HomeApiClient. It asks the CommunityProperty
        // singleton for the raw announcement list, passing projectId and communityId straight
        // through.
        CommunityProperty.getInstance().getRecentAnnounceList(projectId, communityId, new ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>>() {
            @Override
            public void onSuccess(ArrayList<CommAnnounceResponseBean> result) {
                if (resultCallback != null) {
                    // The raw CommAnnounceResponseBean list is mapped to AnnounceBean objects
                    // first, so a null list from the SDK reaches the callback as null.
                    resultCallback.onSuccess(AnnounceBeanMapper.toAnnounceBeans(result));
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                if (resultCallback != null) {
                    // Failure already arrives here as code and message strings, so they are
                    // forwarded as they are.
                    resultCallback.onFailure(errorCode, errorMessage);
                }
            }
        });
    }

    @Override
    public void getRecommendations(String projectId, int pageNo, int pageSize, final ICommunityHomeResultCallback<RecommendResponseBean> resultCallback) {
        if (business == null) return;
        // The listener is typed to a single RecommendResponseBean because this endpoint goes
        // through asyncRequest and returns one object rather than a list.
        business.getRecommendations(projectId, pageNo, pageSize, new Business.ResultListener<RecommendResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RecommendResponseBean result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RecommendResponseBean result, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(result);
                }
            }
        });
    }

    @Override
    public void getH5Config(String projectId, final ICommunityHomeResultCallback<H5ConfigBean> resultCallback) {
        if (business == null) return;
        business.getH5Config(projectId, new Business.ResultListener<H5ConfigBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, H5ConfigBean resp, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, H5ConfigBean resp, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(resp);
                }
            }
        });
    }
}
