/*
 * Sends the two home-screen banner requests. Both are session-flagged, keyed under projectId, and
 * report asynchronously through the listener.
 */
package unnamed;

import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 *
 * @Description 首页轮播图相关操作
 */
public class HomeBannerApi extends Business {

    /**
     * 获取banner图列表接口
     */
    public void listCarousels(String homeId, ResultListener<ArrayList<BannerListResponseBean>> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.carousel.list", "2.0");
        // The homeId argument is sent under the projectId key.
        apiParams.putPostData("projectId", homeId);
        apiParams.setSessionRequire(true);
        // asyncArrayList parses the response into a list of banner beans.
        asyncArrayList(apiParams, BannerListResponseBean.class, resultListener);
    }

    /**
     * 获取首页详情
     */
    public void getHomeDetail(String spaceId, ResultListener<BannerTypeResponseBean> resultListener) {
        ApiParams apiParams = new ApiParams("tuya.industry.estate.app.home.detail", "1.0");
        // spaceId is likewise sent under the projectId key.
        apiParams.putPostData("projectId", spaceId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, BannerTypeResponseBean.class, resultListener);
    }


}
