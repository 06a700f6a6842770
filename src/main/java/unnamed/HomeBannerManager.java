/*
 * Exposes the banner interface through one shared instance that forwards each call to a single
 * HomeBannerApi. It adapts that API's ResultListener callbacks to the community result callback.
 * Failures pass on only the error code and message from the business response, while successes
 * pass on the parsed bean or list. A null callback is allowed and simply drops the result.
 * onDestory forwards to the API object's onDestroy.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBanner;
import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class HomeBannerManager implements ITuyaCommunityHomeBanner {

    private HomeBannerApi bannerApi   = null;

    /**
     * Holder idiom: the nested class is initialised on the first getInstance call, which creates
     * the instance exactly once without explicit locking.
     */
    private static class SingletonHolder {
        private static final HomeBannerManager INSTANCE= new HomeBannerManager();
    }

    public static HomeBannerManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HomeBannerManager() {
        bannerApi = new HomeBannerApi();
    }

    @Override
    public void getCommunityHomeBannerType(String projectId, final ITuyaCommunityResultCallback<BannerTypeResponseBean> resultCallback) {
        bannerApi.getHomeDetail(projectId, new Business.ResultListener<BannerTypeResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BannerTypeResponseBean bannerTypeResponseBean, String e) {
                if (resultCallback != null) {
                    // bizResponse is dereferenced without a check. The parsed body and the string
                    // argument passed to onFailure are ignored.
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BannerTypeResponseBean bannerTypeResponseBean, String e) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bannerTypeResponseBean);
                }
            }
        });
    }

    @Override
    public void getBannerList(String projectId, final ITuyaCommunityResultCallback<ArrayList<BannerListResponseBean>> resultCallback) {
        bannerApi.listCarousels(projectId, new Business.ResultListener<ArrayList<BannerListResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> bannerListResponseBeans, String e) {
                if (resultCallback != null) {
                    // Same failure adaptation as above: only the error code and message reach the
                    // caller.
                    resultCallback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BannerListResponseBean> bannerListResponseBeans, String e) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bannerListResponseBeans);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // The field is not cleared afterwards, so later calls on the singleton keep using the same
        // API object.
        if (bannerApi != null) {
            bannerApi.onDestroy();
        }
    }
}
