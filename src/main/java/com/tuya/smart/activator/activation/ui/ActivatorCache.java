package com.tuya.smart.activator.activation.ui;

import com.tuya.smart.activator.plug.mesosphere.api.IResponse;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** What the activation page shows and whom it answers: the bean's devices and response, kept before the page opens. */
public final class ActivatorCache {
    private static IResponse response;
    private static List<DeviceBean> devices;

    private ActivatorCache() {
    }

    public static void cacheResponse(IResponse value) {
        response = value;
    }

    public static void cacheDevices(List<DeviceBean> value) {
        devices = value;
    }

    public static IResponse getResponse() {
        return response;
    }

    public static List<DeviceBean> getDevices() {
        return devices;
    }
}
