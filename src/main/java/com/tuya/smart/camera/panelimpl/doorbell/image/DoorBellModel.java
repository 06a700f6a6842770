/*
 * Backs the doorbell ring screen. initDeviceBean looks up the device and, when it is found, starts
 * takePicture, which chains connect, startPreview and snapshot on a fresh P2P session, each step
 * starting from the previous one's success. The snapshot's file path becomes a file URI string on
 * channel "1001"; getLiveData creates that channel on first request, so the screen can observe it
 * before any value arrives. answer, refuse and onDestroy all end in release(), which destroys the
 * session and clears the field the steps check.
 */
package com.tuya.smart.camera.panelimpl.doorbell.image;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2PFactory;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellModel;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A doorbell call's model: the doorbell's device of the home, and the picture of who rings, which it takes from the
 * camera (connect, preview, snapshot) and hands out on channel "1001" as the picture's address. Answering or refusing
 * lets the camera go, for the panel to take it.
 */
public class DoorBellModel extends BaseModel implements IDoorBellModel {
    private static final int SDK_PROVIDER = 2;
    private final String devId;
    /**
     * One LiveData per key, created lazily and kept for the model's life, so producer and observer
     * share it whichever asks first.
     */
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();
    private ITuyaSmartCameraP2P<Object> camera;

    public DoorBellModel(String devId) {
        super(AppUtils.getContext());
        this.devId = devId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> LiveData<T> getLiveData(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        // Cast through LiveData<?> because the stored type is Object; the caller's T is unchecked,
        // so a wrong T shows up only where the value is read.
        return (LiveData<T>) (LiveData<?>) channel;
    }

    @Override
    public void initDeviceBean(Function2<DeviceBean, Boolean, Unit> callback) {
        // A null devId or an unknown device yields (null, false), and no picture is taken.
        DeviceBean deviceBean = devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        callback.invoke(deviceBean, deviceBean != null);
        if (deviceBean != null) {
            takePicture();
        }
    }

    private void takePicture() {
        final ITuyaSmartCameraP2P<Object> p2p = TuyaSmartCameraP2PFactory.generateTuyaSmartCamera(SDK_PROVIDER);
        camera = p2p;
        p2p.connect(devId, new Step() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Stops the chain when release() or a later takePicture has replaced this session,
                // so a destroyed session is not driven further.
                if (camera != p2p) {
                    return;
                }
                p2p.startPreview(new Step() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        if (camera != p2p) {
                            return;
                        }
                        p2p.snapshot(IPCCameraUtils.recordSnapshotPath(devId), mContext, ICameraP2P.PLAYMODE.LIVE, new Step() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String path) {
                                ((MutableLiveData<Object>) (LiveData<?>) getLiveData("1001")).setValue(Uri.fromFile(new File(path)).toString());
                            }
                        });
                    }
                });
            }
        });
    }

    /** A step towards the picture; a failed one leaves the call without it. */
    private abstract class Step implements OperationDelegateCallBack {
        @Override
        public void onFailure(int sessionId, int requestId, int errCode) {
        }
    }

    @Override
    public void answer() {
        release();
    }

    @Override
    public void refuse() {
        release();
    }

    @Override
    public void onDestroy() {
        release();
    }

    /**
     * After the first call the field is null, so repeated calls do nothing.
     */
    private void release() {
        if (camera != null) {
            camera.destroyP2P();
            camera = null;
        }
    }
}
