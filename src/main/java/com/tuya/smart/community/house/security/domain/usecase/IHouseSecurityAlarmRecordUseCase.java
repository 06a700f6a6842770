/*
 * Declares the use case that fetches one page of alarm records and delivers a
 * TuyaCommunitySecurityAlarmResponseBean to the callback, plus a cancel call. Its ids come as
 * community, device, house, which differs from the record model's community, house, device order.
 */
package com.tuya.smart.community.house.security.domain.usecase;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;

public interface IHouseSecurityAlarmRecordUseCase extends BaseUseCase {
    //查询安防传感器告警记录列表
    void queryAlarmRecords(String communityId,String deviceId,String houseId,int page,ICommunityHouseSecurityResultCallback<TuyaCommunitySecurityAlarmResponseBean> callback);

    //取消接口请求
    void cancelRequests();
}
