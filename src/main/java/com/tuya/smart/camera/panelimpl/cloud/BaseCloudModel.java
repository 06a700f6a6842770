/*
 * Base model for cloud-video playback of one camera device. The constructor looks up the
 * DeviceBean by id, derives sdkProvider from the device's skills, and picks the ITYCloudCamera
 * implementation: a player loaded by reflection for one UI name, and the factory camera in every
 * other case. The device-id and UUID getters swap in the parent device's values for NVR/DVR
 * sub-devices. As a P2P camera listener it turns decoded-frame callbacks into a handler message
 * carrying the frame timestamp and leaves the other callbacks empty. onDestroy drops the
 * DeviceBean, after which the getters return null.
 */
package com.tuya.smart.camera.panelimpl.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.camerasdk.bean.TuyaVideoFrameInfo;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.tuya.smart.camera.panelimpl.base.util.UICameraFactory;
import com.tuya.smart.camera.utils.ActivityUtils;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.nio.ByteBuffer;

public abstract class BaseCloudModel extends BaseModel implements OnP2PCameraListener {
    protected ITYCloudCamera mCloudCamera;
    private static final String EAPIL_CLOUD_PLAYER = "com.tuya.smart.ipc.fisheye.sdk.EapilCloudPlayer";
    //鱼形球形的标识
    private static final String EAPIL_UINAME = "singleHalfFisheyeCamera";
    protected DeviceBean mDeviceBean;
    /**
     * Provider code from CameraConstant.getsdkProvider on the device skills; the constructor
     * replaces 2 with 4 when the UI name equals EAPIL_UINAME.
     */
    protected int sdkProvider;
    protected boolean isFont;

    public BaseCloudModel(Context context, String devId, SafeHandler mHandler) {
        super(context, mHandler);
        mDeviceBean = TuyaIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
        // When the device is unknown, the camera screen is finished and the constructor returns
        // early, so mCloudCamera stays null and sdkProvider stays 0 for the subclass.
        if (null == mDeviceBean) {
            ActivityUtils.finishCamera();
            return;
        }
        sdkProvider = CameraConstant.getsdkProvider(mDeviceBean.getSkills());
        //魔方判断
        if (sdkProvider == 2) {
            // Only provider 2 together with the exact UI name EAPIL_UINAME takes the reflective
            // path; an empty or different UI name, and any other provider, all go to
            // createCloudCamera.
            if (!TextUtils.isEmpty(mDeviceBean.getUiName())) {
                if (EAPIL_UINAME.equals(mDeviceBean.getUiName())) {
                    sdkProvider = 4;
                    // load the fisheye player by reflection, fall back to the default cloud camera
                    try {
                        // The player is loaded by class name, so any failure falls back to the
                        // factory camera while sdkProvider stays 4, including a missing class, no
                        // public no-arg constructor, or a type that is not an ITYCloudCamera.
                        mCloudCamera = (ITYCloudCamera) Class.forName(EAPIL_CLOUD_PLAYER).getConstructor().newInstance();
                    } catch (Exception e) {
                        mCloudCamera = createCloudCamera();
                    }
                } else {
                    mCloudCamera = createCloudCamera();
                }
            } else {
                mCloudCamera = createCloudCamera();
            }
        } else {
            mCloudCamera = createCloudCamera();
        }
    }

    private ITYCloudCamera createCloudCamera() {
        ITYCloudCamera camera = null;
        camera = UICameraFactory.createCloudCamera(mDeviceBean.getDevId());
        return camera;
    }

    /**
     * True only when the device has a meshId, that id resolves to a known device, and that
     * device's product category is exactly "nvr" or "dvr"; a missing meshId or an unknown parent
     * gives false.
     */
    private boolean isNvrSubDevice(DeviceBean deviceBean) {
        //判断是否是NVR子设备
        String meshId = deviceBean.getMeshId();
        if (meshId == null) {
            return false;
        }
        DeviceBean nvrBean = TuyaIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(meshId);
        if (nvrBean == null) {
            return false;
        }
        String category = nvrBean.getProductBean().getCategory();
        if (category.equals("nvr") || category.equals("dvr")) {
            return true;
        }
        return false;
    }

    public String getDevId() {
        return mDeviceBean != null ? mDeviceBean.getDevId() : null;
    }

    /**
     * Example: a channel whose meshId points to an "nvr" device returns that meshId instead of its
     * own devId, while a standalone camera returns its devId; null after onDestroy or when the
     * device was not found.
     */
    public String getDevIdForCloudUrl() {
        if (mDeviceBean != null) {
            String devId_url = mDeviceBean.getDevId();
            //判断是否是NVR子设备
            if (isNvrSubDevice(mDeviceBean)) {
                //是NVR子设备使用meshId替换devId
                devId_url = mDeviceBean.getMeshId();
            }
            return devId_url;
        }
        return null;
    }

    /**
     * For NVR/DVR sub-devices this returns the UUID of the parent device found by meshId,
     * otherwise the device's own UUID; null when mDeviceBean is null.
     */
    public String getUUID() {
        String uuid = null;
        if (mDeviceBean != null) {
            //判断是否是NVR子设备
            if (isNvrSubDevice(mDeviceBean)) {
                //是NVR子设备使用了NVRUUID
                String meshId = mDeviceBean.getMeshId();
                DeviceBean deviceBean = TuyaIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(meshId);
                uuid = deviceBean.getUuid();
            } else {
                uuid = mDeviceBean.getUuid();
            }
        }
        return uuid;
    }

    @Override
    public void onDestroy() {
        // Only the device reference is cleared and mCloudCamera is left as is; getDevId,
        // getDevIdForCloudUrl and getUUID return null from here on.
        mDeviceBean = null;
    }

    @Override
    public void onSessionStatusChanged(Object o, int i, int i1) {

    }

    @Override
    public void onReceiveAudioBufferData(int i, int i1, int i2, long l, long l1, long l2) {

    }

    @Override
    public void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, int i1, int i2, int i3, int i4, long pts, long l1, long l2, Object o) {
        // Only the presentation timestamp is passed on, to MessageUtil.getMessage with code 2080
        // and 0; the buffers, sizes and frame flags are not used.
        mHandler.sendMessage(MessageUtil.getMessage(2080, 0, pts));
    }

    @Override
    public void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, TuyaVideoFrameInfo tuyaVideoFrameInfo, Object o) {
        // A null frame info drops the frame; otherwise its fields are unpacked into the flat
        // overload above, so both overloads end in the same timestamp message.
        if (null != tuyaVideoFrameInfo) {
            int width = tuyaVideoFrameInfo.getWidth();
            int height = tuyaVideoFrameInfo.getHeight();
            int frameRate = tuyaVideoFrameInfo.getFrameRate();
            int isKeyFrame = tuyaVideoFrameInfo.getIsKeyFrame();
            long timeStamp = tuyaVideoFrameInfo.getTimeStamp();
            long progress = tuyaVideoFrameInfo.getProgress();
            long duration = tuyaVideoFrameInfo.getDuration();
            onReceiveFrameYUVData(i, byteBuffer, byteBuffer1, byteBuffer2, width, height,
                    frameRate, isKeyFrame, timeStamp,
                    progress, duration, o);
        }
    }

    @Override
    public void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean keyFrame, int i3) {

    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer byteBuffer, int i) {

    }
}
