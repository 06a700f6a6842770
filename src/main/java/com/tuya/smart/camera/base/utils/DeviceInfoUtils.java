package com.tuya.smart.camera.base.utils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.ProductBean;

/** What kind of camera a device is. */
public final class DeviceInfoUtils {
    private DeviceInfoUtils() {
    }

    /** Whether the camera is a channel of a network video recorder: the SDK's device beans here have no such parent. */
    public static boolean isNvrSubDevice(String devId) {
        return false;
    }

    /** Whether cameras of this product hang on a base station: the product has no Wi-Fi of its own. */
    public static boolean isSubDevice(String productId) {
        ProductBean productBean = TuyaHomeSdk.getDataInstance().getProductBean(productId);
        return productBean != null && !productBean.hasWifi();
    }
}
