package com.tuya.community.android.homebanner.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.homebanner.bean.BannerListResponseBean;
import com.tuya.community.android.homebanner.bean.BannerTypeResponseBean;

import java.util.ArrayList;

/** The community SDK's home banner: the community home's banner kind and its carousel pictures. */
public interface ITuyaCommunityHomeBanner {
    void getCommunityHomeBannerType(String projectId, ITuyaCommunityResultCallback<BannerTypeResponseBean> resultCallback);

    void getBannerList(String projectId, ITuyaCommunityResultCallback<ArrayList<BannerListResponseBean>> resultCallback);

    void onDestory();
}
