package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.GroupBean;

/** The device list's group requests, as the group callbacks name them: {@link DeviceDataManager}'s. */
public interface GroupService {
    /** A group's record from the cloud. */
    void getGroup(Long groupId, ITuyaDataCallback<GroupBean> dataCallback);
}
