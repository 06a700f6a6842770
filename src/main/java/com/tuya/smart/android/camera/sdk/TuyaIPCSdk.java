package com.tuya.smart.android.camera.sdk;

import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDoorbell;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDpHelper;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCHomeProxy;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;
import com.tuya.smart.camera.middleware.p2p.TuyaIPCCore;
import com.tuya.smart.p2p.toolkit.P2PBuilder;
import com.tuya.smart.p2p.toolkit.api.IBuilder;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.Map;

/**
 * The camera SDK's entry: the home SDK it works with, and its cameras' data points.
 */
public class TuyaIPCSdk {
    private static final ITuyaIPCHomeProxy HOME_PROXY = TuyaHomeSdk::getDataInstance;

    public static ITuyaIPCHomeProxy getHomeProxy() {
        return HOME_PROXY;
    }

    /** Reads the data points of the camera {@code devId} by code; null when the home has no such device. */
    public static ITuyaIPCDpHelper createIPCDpHelper(String devId) {
        final DeviceBean device = HOME_PROXY.getDataInstance().getDeviceBean(devId);
        if (device == null) {
            return null;
        }
        return new ITuyaIPCDpHelper() {
            @Override
            public <T> T getCurrentValue(String dpCode, Class<T> type) {
                Map<String, SchemaBean> schema = device.getSchemaMap();
                if (schema == null || device.getDps() == null) {
                    return null;
                }
                for (SchemaBean bean : schema.values()) {
                    if (dpCode.equals(bean.getCode())) {
                        Object value = device.getDps().get(bean.getId());
                        return type.isInstance(value) ? type.cast(value) : null;
                    }
                }
                return null;
            }

            @Override
            public void onDestroy() {
            }
        };
    }

    private static final ITuyaIPCCore CAMERA_CORE = new TuyaIPCCore();

    /** The camera core, which makes the cameras' P2P sessions. */
    public static ITuyaIPCCore getCameraInstance() {
        return CAMERA_CORE;
    }

    /** A set-up of the P2P library: its log, library loader, executor and statistics. */
    public static IBuilder P2PBuilder() {
        return new P2PBuilder();
    }

    private static final TuyaIPCDoorBellManager DOORBELL_MANAGER = new TuyaIPCDoorBellManager();

    /** The doorbell part: the calls of this phone. */
    public static ITuyaIPCDoorbell getDoorbell() {
        return () -> DOORBELL_MANAGER;
    }
}
