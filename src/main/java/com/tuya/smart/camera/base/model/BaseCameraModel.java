package com.tuya.smart.camera.base.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.middleware.mqtt.TuyaSmartMqttFactory;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of a camera screen's model: the camera's device, its P2P session and its data point functions; it hears
 * the camera events of the event bus while it lives, and knows whether its screen is in front.
 */
public abstract class BaseCameraModel extends BaseModel implements CameraNotifyEvent {
    /** The P2P SDK the panel's sessions go through. */
    private static final int SDK_PROVIDER = 2;

    protected DeviceBean mDeviceBean;
    protected ITuyaSmartCameraP2P<Object> mTuyaSmartCamera;
    protected ITuyaMqttCameraDeviceManager mMQTTCamera;
    protected IPCOTAManager mIPCOTAManager;
    protected boolean isFont;

    public BaseCameraModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        mTuyaSmartCamera = TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(getSdkProvider());
        mMQTTCamera = TuyaSmartMqttFactory.generateTuyaSmartMqtt(devId);
        TuyaSdk.getEventBus().register(this);
    }

    public String getDevId() {
        return mDeviceBean == null ? null : mDeviceBean.getDevId();
    }

    public boolean inOnline() {
        return mDeviceBean != null && mDeviceBean.getIsOnline();
    }

    public int getSdkProvider() {
        return SDK_PROVIDER;
    }

    public void onResume() {
        isFont = true;
    }

    public void onPause() {
        isFont = false;
    }

    @Override
    public void onEventMainThread(CameraNotifyModel model) {
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        TuyaSmartMqttFactory.onDestroyTuyaSmartCamera();
    }
}
