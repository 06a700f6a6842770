package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.List;
import java.util.Map;

/**
 * The homes and devices of the user that the SDK knows.
 */
public interface ITuyaHomeDataManager {
    /** The device, or null when the SDK doesn't know it. */
    DeviceBean getDeviceBean(String devId);

    /** The device's record as the cloud's list gave it, or null when the SDK doesn't know it. */
    DeviceRespBean getDevRespBean(String devId);

    /** The home, or null when the SDK doesn't know it. */
    HomeBean getHomeBean(long homeId);

    /** The group, or null when the SDK doesn't know it. */
    GroupBean getGroupBean(long groupId);

    /** The record of a gateway's (or mesh's) device by its node id there, or null when the SDK doesn't know it. */
    DeviceRespBean getSubDevRespBean(String parentId, String nodeId);

    /** The devices of the mesh (or gateway) with this id. */
    List<DeviceBean> getMeshDeviceList(String meshId);

    /** The devices of the home that its last detail gave, empty before it has. */
    List<DeviceBean> getHomeDeviceList(long homeId);

    /** The product, or null when the SDK doesn't know it. */
    ProductBean getProductBean(String productId);

    /** The device of a gateway (or mesh) by its node id there, or null when the SDK doesn't know it. */
    DeviceBean getSubDeviceBeanByNodeId(String parentId, String nodeId);

    /** The data points of a product, by their ids; null when the SDK doesn't know the product. */
    default Map<String, SchemaBean> getSchema(String productId) {
        ProductBean productBean = getProductBean(productId);
        if (productBean == null || productBean.getSchemaInfo() == null) {
            return null;
        }
        return productBean.getSchemaInfo().getSchemaMap();
    }

    /** The room that holds the device, or null when the SDK doesn't know one. */
    RoomBean getDeviceRoomBean(String devId);
}
