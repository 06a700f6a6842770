/*
 * Drives one door-bell device's P2P camera for a panel presenter and reports each outcome as a
 * message on the handler inherited from BaseModel. Construction looks up the DeviceBean, tags it
 * with IPC biz type 1 and builds a TuyaSmartCameraP2P for provider 2. Without a bean it finishes
 * the camera screen and leaves cameraP2P null, so every guarded call becomes a no-op.
 * requestCameraInfo posts a CameraInfoBean of the kind connectCamera takes, and preview, talk and
 * mute then go through the same P2P object. onResume and onPause attach and detach frame
 * listening, and onDestroy releases everything.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.middleware.p2p.TuyaSmartCameraP2P;
import com.tuya.smart.camera.utils.ActivityUtils;
import com.tuya.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.tuya.smart.community.visual.model.IDoorBellDirectCameraPanelModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.nio.ByteBuffer;

public class DoorBellDirectCameraPanelModel extends BaseModel implements OnP2PCameraListener, IDoorBellDirectCameraPanelModel {

    private CameraBusiness cameraBusiness;
    protected TuyaSmartCameraP2P cameraP2P;
    /**
     * Fixed to 2 by initDevice and passed to the P2P constructor; stays 0 when no device bean was
     * found.
     */
    protected int sdkProvider;
    protected DeviceBean deviceBean;

    private CameraInfoBusiness cameraInfoRequester;
    private int initialMute;
    /**
     * Both flags change only in SDK callbacks, so they lag the requests: previewing turns true
     * only after startPlay succeeds and false only after stopPlay succeeds.
     */
    private boolean talking;
    private boolean previewing;
    /**
     * Stays -1 until initDevice copies sdkProvider into it; createDevice chooses its branch from
     * this value.
     */
    private int deviceType = -1;

    public DoorBellDirectCameraPanelModel(Context context, String deviceId, SafeHandler handler) {
        super(context, handler);
        initDevice(deviceId);
    }

    /**
     * Setting biz type 1 here is what lets requestCameraInfo pass its check later. When the bean
     * is missing, the method returns before anything is built, so cameraP2P and cameraBusiness
     * stay null.
     */
    private void initDevice(String deviceId) {
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBean!=null)
        {
            deviceBean.setIpcBizType(1);
        }
        if (deviceBean == null) {
            L.e("DoorBellDirectCameraPanelModel", "[init] DeviceBean is null");
            ActivityUtils.finishCamera();
            return;
        }

        sdkProvider = 2;
        deviceType = sdkProvider;
        // A failing constructor is only logged. cameraP2P then stays null, isInitCamera reports
        // false and every guarded call silently does nothing, while cameraBusiness is still
        // created.
        try {
            cameraP2P = new TuyaSmartCameraP2P(sdkProvider);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cameraBusiness = new CameraBusiness();
        // The mute state at creation is kept.
        if (null != cameraP2P) {
            initialMute = cameraP2P.getMute(null);
        }

    }

    public void setCameraView(Object view) {
        if (null != cameraP2P) {
            cameraP2P.generateCameraView(view);
        }
    }

    /**
     * Requires deviceBean, so it must not run after onDestroy. Success posts 2033 with 0; failure
     * posts 2033 with 1 and the session id, not the error code.
     */
    public void connectCamera(CameraInfoBean cameraInfoBean) {

        L.d("CommunityDevice", "[connect] === ");
        if (null != cameraP2P) {
            cameraP2P.connect(deviceBean.getDevId(), cameraInfoBean, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    L.d("CommunityDevice", "[connect] Success");
                    mHandler.sendMessage(MessageFactory.getMessage(2033, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d("CommunityDevice", "[connect] Failed " + sessionId);
                    mHandler.sendMessage(MessageFactory.getMessage(2033, 1, sessionId));
                }
            });
        }
    }

    public void disconnectCamera() {
        if (null!=cameraP2P)
        {
            // Disconnects only while the SDK reports a connection; otherwise the call does
            // nothing.
            if (cameraP2P.isConnecting())
            {
                cameraP2P.disconnect(null);
            }
        }
    }

    @Override
    public int getSdkProvider() {
        return sdkProvider;
    }

    @Override
    public boolean inOnline() {
        return null != deviceBean && deviceBean.getIsOnline();
    }

    @Override
    public boolean isShare() {
        return null != deviceBean && deviceBean.getIsShare();
    }

    @Override
    public boolean isConnect() {
        return null !=cameraP2P && cameraP2P.isConnecting();
    }

    @Override
    public boolean isInitCamera() {
        return cameraP2P != null;
    }

    @Override
    public String getDeviceName() {
        return null == deviceBean ? null : deviceBean.getName();
    }

    @Override
    public String getProductId() {
        return null == deviceBean ? null : deviceBean.getProductId();
    }

    @Override
    public String getDevId() {
        return null == deviceBean ? null : deviceBean.getDevId();
    }

    @Override
    public String getUUID() {
        return null == deviceBean ? null : deviceBean.getUuid();
    }

    /**
     * Paired with onResume: frame callbacks reach this object only between onResume and onPause.
     */
    @Override
    public void onPause() {
        if (null != cameraP2P) {
            cameraP2P.removeOnP2PCameraListener();
        }
    }

    @Override
    public void onResume() {
        if (null != cameraP2P) {
            cameraP2P.registorOnP2PCameraListener(this);
        }
    }

    public void requestCameraInfo() {
        L.d("CommunityDevice", "[requestCameraInfo]");
        // deviceBean must be set. The check passes for any bean prepared by initDevice, and each
        // call creates a fresh requester.
        if (deviceBean.getIpcBizType()==1)
        {
            cameraInfoRequester = new CameraInfoBusiness();
            cameraInfoRequester.getCameraInfo(deviceBean.getDevId(), new Business.ResultListener<CameraInfoBean>() {
                @Override
                public void onFailure(final BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, final String s) {
                    L.d("CommunityDevice", "[requestCameraInfo] Failed " + businessResponse.getErrorMsg());
                    // Failure reuses the connect failure code, 2033 with 1, but carries the
                    // server's error message, so the handler sees both failures alike; success
                    // posts message 1 with the bean.
                    mHandler.sendMessage(MessageFactory.getMessage(2033, 1, businessResponse.errorMsg));
                }

                @Override
                public void onSuccess(final BusinessResponse businessResponse, CameraInfoBean cameraInfoBean, final String s) {
                    mHandler.sendMessage(MessageFactory.getMessage(1, cameraInfoBean));
                }
            });
        }
    }


    public void createDevice(final ConfigCameraBean configCameraBean) {
        L.d("CommunityDevice", "[createDevice]");

        if (null == cameraP2P) {
            return;
        }

        // The create call runs on a pool thread, and its callbacks post 2099 with 0 or 1. A
        // deviceType other than 2 or 4 runs nothing and posts no message.
        UPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (2 == deviceType) {
                    cameraP2P.createDeviceIPC(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 0));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 1));
                        }
                    }, configCameraBean);
                } else if (4 == deviceType) {
                    cameraP2P.createDeviceIPC(new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 0));
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                            mHandler.sendMessage(MessageFactory.getMessage(2099, 1));
                        }
                    }, configCameraBean);
                }
            }
        });
    }

    public void startPlay() {
        L.d("CommunityDevice", "[startPlay]");
        if (null != cameraP2P) {
            // Success sets previewing before posting 3001 with 0; failure posts 3001 with 1 and
            // leaves the flag unchanged.
            cameraP2P.startPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    previewing = true;
                    L.d("CommunityDevice", "[startPlay] Success");
                    mHandler.sendMessage(MessageFactory.getMessage(3001, 0));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d("CommunityDevice", "[startPlay] Failed " + errCode);
                    mHandler.sendMessage(MessageFactory.getMessage(3001, 1));
                }
            });
        }
    }

    public void stopPlay() {
        L.d("CommunityDevice", "[stopPlay]");
        if (null != cameraP2P) {
            // Posts no message either way; only the previewing flag records a successful stop.
            cameraP2P.stopPreview(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    L.d("CommunityDevice", "[stopPlay] Success");
                    previewing = false;
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d("CommunityDevice", "[stopPlay] Failed");
                }
            });
        }
    }

    public void startTalk() {
        L.d("CommunityDevice", "[startTalk] ===");
        if (null != cameraP2P) {
            // Success sets talking and sends 2022; failure clears it and sends 2021.
            cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    talking = true;
                    L.d("CommunityDevice", "[startTalk] Success");
                    mHandler.sendEmptyMessage(2022);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    L.d("CommunityDevice", "[startTalk] Failed " + errCode);
                    talking = false;
                    mHandler.sendEmptyMessage(2021);
                }
            });
        }
    }

    public void stopTalk() {
        if (null != cameraP2P) {
            // Both outcomes clear talking and send 2023, so the caller cannot tell a failed stop
            // from a successful one.
            cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    talking = false;
                    mHandler.sendEmptyMessage(2023);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    talking = false;
                    mHandler.sendEmptyMessage(2023);
                }
            });
        }
    }

    public boolean isTalking() {
        return talking;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public void mute() {
        if (null != cameraP2P) {
            // Mute is only forced while the camera is not already muted.
            if (cameraP2P.getMute(null) != 1) {
                setMute(1);
            }
        }
    }

    /**
     * Mirrors mute: sets 0 only when the current state is not already 0.
     */
    public void unmute() {
        if (null != cameraP2P) {
            if (cameraP2P.getMute(null) != 0) {
                setMute(0);
            }
        }
    }

    /**
     * The callback forwards the mute value the SDK reports, not the requested one. data must be a
     * decimal integer string, or Integer.parseInt throws inside the callback. Success posts 2024
     * with 0 and that value; failure posts 2024 with 1.
     */
    private void setMute(int mute) {
        if (null != cameraP2P) {
            cameraP2P.setMute(null, mute, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    int mute = Integer.parseInt(data);
                    mHandler.sendMessage(MessageFactory.getMessage(2024, 0, mute));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.getMessage(2024, 1));

                }
            });
        }
    }

    /**
     * After this, cameraP2P is null, so guarded calls are no-ops and the getters return null or
     * false. Calls that read deviceBean, such as connectCamera, must not follow.
     */
    @Override
    public void onDestroy() {
        if (null != cameraBusiness) {
            cameraBusiness.onDestroy();
            cameraBusiness = null;
        }
        if (null != cameraP2P) {
            cameraP2P.destroyP2P();
            cameraP2P = null;
        }

        deviceBean = null;
    }

    /**
     * Only the frame timestamp is forwarded, as 2080 with 0; the YUV buffers are not read here.
     */
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer yWidth, ByteBuffer uHeight, ByteBuffer vHeight, int size, int i, int i1, int width, long timestamp, long deviceId, long type, Object o) {
        mHandler.sendMessage(MessageFactory.getMessage(2080, 0, timestamp));
    }

    /**
     * Audio, session status and MediaCodec frame callbacks are ignored.
     */
    @Override
    public void onReceiveAudioBufferData(int sessionId, int i, int i1, long timeStamp, long fd, long o) {

    }

    @Override
    public void onSessionStatusChanged(Object o, int sessionId, int i1) {

    }

    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] bytes, int i, int i1, byte[] bytes1, boolean b, int frameTag) {
    }

}
