/*
 * Builds session-bound API requests for the community home screen and hands them to the
 * asynchronous helpers inherited from Business, which report back through a ResultListener. Each
 * method names an API and version, adds projectId plus any extra post fields, and marks the call
 * as needing a session. List endpoints go through asyncArrayList with the element class, and
 * single-object endpoints go through asyncRequest with the response class.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;

import java.util.ArrayList;

public class HomeApiClient extends Business {

    public void getBanners(String projectId, Business.ResultListener<ArrayList<BannerListResponseBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.carousel.list" , "2.0");
        apiParams.putPostData("projectId", projectId);
        // All four methods set this, so none of these requests is sent without a logged-in
        // session.
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, BannerListResponseBean.class, listener);
    }

    /**
     * servicePageShow and homeShow are both strings and are sent under their own keys, so swapping
     * them at a call site would compile but query the wrong filter.
     */
    public void getHomeServices(String projectId, String servicePageShow, String homeShow, Business.ResultListener<ArrayList<CommHomeServiceTypeBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.community.list.query" , "3.0");
        apiParams.putPostData("projectId" , projectId);
        apiParams.putPostData("homeShow", homeShow);
        apiParams.putPostData("servicePageShow", servicePageShow);
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, CommHomeServiceTypeBean.class, listener);
    }

    public void getRecommendations(String projectId, int pageNo, int pageSize, Business.ResultListener<RecommendResponseBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.recommendation.list" , "1.0");
        apiParams.putPostData("projectId", projectId);
        // pageNo and pageSize are sent as the given ints with no range check here.
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, RecommendResponseBean.class, listener);
    }

    public void getH5Config(String projectId, Business.ResultListener<H5ConfigBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.global.config" , "1.0");
        apiParams.putPostData("projectId", projectId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, H5ConfigBean.class, listener);
    }
}
