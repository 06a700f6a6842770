/*
 * Declares three synchronous lookups that return a device by string id, a group by numeric id and
 * a product's schema map, with no callback.
 */
package com.tuya.community.android.device.api;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.Map;

/**
 * The community device data service of the SDK.
 */
public interface ITuyaCommunityDataManager {
    DeviceBean getDeviceBean(String devId);

    GroupBean getGroupBean(long groupId);

    Map<String, SchemaBean> getSchema(String productId);
}
