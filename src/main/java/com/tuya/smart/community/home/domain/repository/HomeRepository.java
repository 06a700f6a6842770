/*
 * Contract for loading home-page data: recommendations, banners, recent announcements, home
 * services and an H5 config. Each method returns nothing and hands its outcome to an
 * ICommunityHomeResultCallback typed to the expected bean or list. All but getH5Config take a
 * requestId.
 */
package com.tuya.smart.community.home.domain.repository;

import com.tuya.smart.community.home.domain.bean.AnnounceBean;
import com.tuya.smart.community.home.domain.bean.BannerListResponseBean;
import com.tuya.smart.community.home.domain.bean.CommHomeServiceTypeBean;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;
import com.tuya.smart.community.home.domain.bean.RecommendResponseBean;
import com.tuya.smart.community.home.domain.callback.ICommunityHomeResultCallback;

import java.util.List;

public interface HomeRepository {

    /**
     * Pages through recommendations using page and size, and delivers a single
     * RecommendResponseBean rather than a list.
     */
    void getRecommendations(String requestId, int page, int size, ICommunityHomeResultCallback<RecommendResponseBean> iResultCallback);

    void getBanners(String requestId, ICommunityHomeResultCallback<List<BannerListResponseBean>> iResultCallback);

    void getRecentAnnounces(String requestId, String type, ICommunityHomeResultCallback<List<AnnounceBean>> iResultCallback);

    void getHomeServices(String requestId, String businessIden, String businessType, ICommunityHomeResultCallback<List<CommHomeServiceTypeBean>> iResultCallback);

    /**
     * Looks up the config by key instead of requestId.
     */
    void getH5Config(String key, ICommunityHomeResultCallback<H5ConfigBean> iResultCallback);
}
