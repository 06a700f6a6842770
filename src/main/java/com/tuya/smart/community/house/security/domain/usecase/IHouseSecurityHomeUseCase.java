/*
 * Declares the use case that fetches a house's security home data as a TuyaCommunitySecurityBean
 * through the callback, with a cancel call.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityHomeUseCase extends BaseUseCase {

    //获取社区安防首页
    void getSecurityHome(String communityId,String houseId,ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityBean> callback);

    //取消接口请求
    void cancelRequests();
}
