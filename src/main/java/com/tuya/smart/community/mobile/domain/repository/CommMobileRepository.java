/*
 * Repository contract that loads CommMobileData for a project and house, reporting the data or an
 * error through the callback.
 */
package com.tuya.smart.community.mobile.domain.repository;

import com.tuya.smart.community.mobile.domain.bean.CommMobileData;
import com.tuya.smart.community.mobile.domain.callback.ICommunityCommMobileResultCallback;

public interface CommMobileRepository {

    void loadCommData(String projectId, String houseId, ICommunityCommMobileResultCallback<CommMobileData> callback);
}
