/*
 * Declares the home screen's data operations as abstract callback-based methods. Each takes a
 * project id and returns nothing, delivering its result or error through an
 * ICommunityHomeResultCallback. Subclasses decide where the data comes from.
 */
package unnamed;

import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.domain.callback.ICommunityHomeResultCallback;

import java.util.List;

/**
 * 首页数据定义和加载
 */
public abstract class HomeDataSource {

    /**
     * 获取推荐信息
     * @param pageNo 页码
     * @param pageSize 页容量
     */
    public abstract void getRecommendations(String projectId, int pageNo, int pageSize, ICommunityHomeResultCallback<RecommendResponseBean> callback);

    /**
     * 获取Banner
     */
    public abstract void getBanners(String projectId, ICommunityHomeResultCallback<List<BannerListResponseBean>> callback);

    /**
     * 获取公告
     */
    public abstract void getRecentAnnounces(String projectId, String userId, ICommunityHomeResultCallback<List<AnnounceBean>> callback);

    /**
     * 获取社区服务
     */
    public abstract void getHomeServices(String projectId, String userId, String tag, ICommunityHomeResultCallback<List<CommHomeServiceTypeBean>> callback);

    /**
     * Loads the H5 configuration for a project. As with the other methods, the result arrives only
     * through the callback.
     */
    public abstract void getH5Config(String projectId, ICommunityHomeResultCallback<H5ConfigBean> callback);
}
