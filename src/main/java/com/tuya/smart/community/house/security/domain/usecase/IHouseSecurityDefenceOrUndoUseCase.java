/*
 * Declares the use case that switches defence for a community and mode id from a given status,
 * handing a Long to the callback, with a cancel call.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDefenceOrUndoUseCase extends BaseUseCase {

    //切换安防
    void switchDefence(String communityId, String modeId, int statusFrom, ICommunityHouseSecurityResultCallback<Long> callback);

    //取消接口请求
    void cancelRequests();
}
