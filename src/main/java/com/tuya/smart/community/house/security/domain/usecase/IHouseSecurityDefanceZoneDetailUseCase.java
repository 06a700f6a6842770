/*
 * Declares the use case that fetches one defence zone's detail by community and defence id,
 * returning a TuyaCommunityDefenceZoneBean to the callback, with a cancel call.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefanceZoneDetailUseCase extends BaseUseCase {

    //查询安防
    void getDefenceZoneDetail(String communityId,String defenceId,ICommunityHouseSecurityResultCallback<TuyaCommunityDefenceZoneBean> callback);

    //取消接口请求
    void cancelRequests();
}
