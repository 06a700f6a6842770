/*
 * Declares the use case that sets an alarm record's ignore state from the isIgnoreType flag and
 * reports a Boolean to the callback, with a cancel call.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityIgnoreAlarmUseCase extends BaseUseCase {

    //忽略安防传感器告警
    void ignoreAlarm(String communityId,String recordId,boolean isIgnoreType,ICommunityHouseSecurityResultCallback<Boolean> callback);

    //取消接口请求
    void cancelRequests();
}
