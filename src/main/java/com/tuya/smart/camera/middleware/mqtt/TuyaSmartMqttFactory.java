/*
 * Lazily creates one process-wide MQTT camera device manager, using double-checked locking on a
 * volatile field. Later calls return that same instance whatever devId they pass, until
 * onDestroyTuyaSmartCamera destroys it and clears the field. If construction throws, the exception
 * is printed, null is returned, and the next call tries again.
 */
package com.tuya.smart.camera.middleware.mqtt;

import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.devicecontrol.MqttIPCCameraDeviceManager;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;

/**
 * 1. 在这里创建 IP Camera Mqtt 对象，并且保证它是一个单例对象。
 * 2. 当不再使用 IP Camera 时，在{@link #onDestroyTuyaSmartCamera()}方法中销毁它，并将实例设置为null。
 */
public final class TuyaSmartMqttFactory {
    public static volatile ITuyaMqttCameraDeviceManager mTuyaSmartMqtt;

    public static ITuyaMqttCameraDeviceManager generateTuyaSmartMqtt(String devId) {

        // Once an instance exists, devId is ignored; a different device needs
        // onDestroyTuyaSmartCamera first.
        if (mTuyaSmartMqtt == null) {
            synchronized (TuyaSmartCameraP2PFactory.class) {
                if (mTuyaSmartMqtt == null) {
                    try {
                        mTuyaSmartMqtt = new MqttIPCCameraDeviceManager(devId, TuyaSmartMqttFactory.class.getSimpleName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return mTuyaSmartMqtt;
    }

    public static void onDestroyTuyaSmartCamera() {
        if (mTuyaSmartMqtt != null) {
            mTuyaSmartMqtt.onDestroy();
            // Clearing the field lets the next generateTuyaSmartMqtt call build a fresh manager.
            mTuyaSmartMqtt = null;
        }
    }


}
