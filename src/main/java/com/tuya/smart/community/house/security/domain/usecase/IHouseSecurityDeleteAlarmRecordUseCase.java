/*
 * Declares the use case that deletes one alarm record by record id, reporting a Boolean to the
 * callback, with a cancel call.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityDeleteAlarmRecordUseCase extends BaseUseCase {

    //删除安防传感器告警
    void deleteAlarmRecord(String communityId,String recordId,ICommunityHouseSecurityResultCallback<Boolean> callback);

    //取消接口请求
    void cancelRequests();
}
