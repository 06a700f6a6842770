package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.tuya.community.visualspeak.ui.base.api.VideoStatus;
import com.tuya.community.visualspeak.ui.base.api.VisualSpeakDeviceContract;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.community.visual.bean.VisualTalkMessageType;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * The intercom video screens' presenter: asks the cloud for the device's camera, connects it through the camera
 * stand-in, plays its picture, and starts the talk when the called side answers (told over MQTT as a call message).
 * Each step is handed to the screen as a {@link VideoStatus}.
 */
public class VisualSpeakPresenter implements VisualSpeakDeviceContract.Presenter, Handler.Callback {
    private final BaseVisualSpeakActivity view;
    private final String devId;
    private final SafeHandler handler = new SafeHandler(this);
    private SpeakCameraModel model;
    private CameraInfoBean cameraInfo;
    private VideoStatus status;
    private boolean audioWanted;
    /** Whether the called side has taken the call: its picture and the talk start then. */
    private boolean answered;

    public VisualSpeakPresenter(BaseVisualSpeakActivity view, String devId, String subDirName) {
        this.view = view;
        this.devId = devId;
    }

    @Override
    public void init() {
        model = new SpeakCameraModel(view, devId, handler);
        TuyaSdk.getEventBus().register(this);
        requestDeviceInfo();
    }

    private void requestDeviceInfo() {
        if (model.isInitCamera()) {
            setStatus(VideoStatus.REQUEST_DEVICE_INFO);
            model.requestCameraInfo();
        } else {
            setStatus(VideoStatus.REQUEST_DEVICE_INFO_FAIL);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                cameraInfo = (CameraInfoBean) msg.obj;
                setStatus(VideoStatus.REQUEST_DEVICE_INFO_SUCCESS);
                break;
            case 2033:
                setStatus(msg.arg1 == 0 ? VideoStatus.CONNECTED
                        : cameraInfo == null ? VideoStatus.REQUEST_DEVICE_INFO_FAIL : VideoStatus.CONNECT_FAIL);
                if (msg.arg1 == 0 && answered) {
                    startTalk();
                }
                break;
            case 3001:
                setStatus(msg.arg1 == 0 ? VideoStatus.VIDEO_PLAYING : VideoStatus.VIDEO_PLAYING_FAIL);
                break;
            case 2022:
                setStatus(VideoStatus.AUDIO_PLAYING);
                break;
            case 2021:
                setStatus(VideoStatus.AUDIO_PLAYING_FAIL);
                break;
            default:
                break;
        }
        return true;
    }

    private void setStatus(VideoStatus status) {
        this.status = status;
        view.onStatusChanged(status, null, null);
        view.onCallStateChanged(status, view.getSessionId(), devId);
    }

    /** The camera's P2P id is known: connect to it. */
    @Override
    public void onDeviceInfoSuccess(String devId, String subDirName) {
        setStatus(VideoStatus.CONNECTING);
        model.connectCamera(cameraInfo);
    }

    /** The called side's answer, refusal or hang-up, as the MQTT call messages tell it. */
    public void onEvent(VisualTalkMessageHolder message) {
        VisualTalkMessageType type = message.getMessageType();
        if (type == VisualTalkMessageType.PROPERTY_DEVICE_ANSWER) {
            answered = true;
            if (model.isConnect()) {
                // the screen starts the picture now that the call is taken
                setStatus(VideoStatus.CONNECTED);
                startTalk();
            }
        } else if (type == VisualTalkMessageType.PROPERTY_DEVICE_REJECT) {
            view.onNoAnswer();
        } else if (type == VisualTalkMessageType.PROPERTY_DEVICE_HANG_OFF
                || type == VisualTalkMessageType.CALL_TIMEOUT_HANGUP_PASSIVE) {
            view.onHangup(true);
        }
    }

    private void startTalk() {
        if (view.hasAudioPermission()) {
            setStatus(VideoStatus.REQUEST_AUDIO);
            model.startTalk();
        } else {
            audioWanted = true;
            view.requestAudioPermission();
        }
    }

    @Override
    public void onAudioPermissionGranted() {
        if (audioWanted) {
            audioWanted = false;
            startTalk();
        }
    }

    @Override
    public void onAudioPermissionDenied() {
        audioWanted = false;
        setStatus(VideoStatus.AUDIO_PLAYING_FAIL);
    }

    /** The resident takes the door station's call: the talk starts. */
    @Override
    public void startAudio() {
        startTalk();
    }

    /** The device the screen shows, from the home's device cache. */
    @Override
    public DeviceBean getDeviceInfo() {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    @Override
    public VideoStatus getStatus() {
        return status;
    }

    /** The call is taken and the device's camera connected. */
    @Override
    public boolean isAvailable() {
        return answered && model.isConnect();
    }

    @Override
    public void startStream() {
        setStatus(VideoStatus.REQUEST_VIDEO);
        model.startPlay();
    }

    /** The picture goes to the screen's view from now on. */
    @Override
    public void startPreview() {
        model.onResume();
    }

    @Override
    public void setMuted(boolean muted) {
        if (muted) {
            model.mute();
        } else {
            model.unmute();
        }
    }

    @Override
    public void openSpeaker() {
        audio().setSpeakerphoneOn(true);
    }

    @Override
    public void closeSpeaker() {
        audio().setSpeakerphoneOn(false);
    }

    @Override
    public boolean isSpeakerOn() {
        return audio().isSpeakerphoneOn();
    }

    private AudioManager audio() {
        return (AudioManager) view.getSystemService(Context.AUDIO_SERVICE);
    }

    /** The resident taps the error: the camera is asked for again. */
    @Override
    public void reportError(String sessionId, String devId) {
        requestDeviceInfo();
    }

    @Override
    public int getSdkProvider() {
        return model.getSdkProvider();
    }

    @Override
    public void generateCameraView(Object cameraView) {
        model.setCameraView(cameraView);
    }

    @Override
    public void snapshot(Context context, String directory, OperationDelegateCallBack callBack) {
        model.snapshot(context, directory, callBack);
    }

    @Override
    public void onResume() {
        model.onResume();
    }

    @Override
    public void onPause() {
        model.onPause();
    }

    @Override
    public void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        handler.destroy();
        if (model.isTalking()) {
            model.stopTalk();
        }
        model.disconnectCamera();
    }

    /** The door bell camera model, which also takes the picture of the moment. */
    private static class SpeakCameraModel extends DoorBellDirectCameraPanelModel {
        SpeakCameraModel(Context context, String deviceId, SafeHandler handler) {
            super(context, deviceId, handler);
        }

        void snapshot(Context context, String directory, OperationDelegateCallBack callBack) {
            if (cameraP2P == null) {
                callBack.onFailure(0, 0, -1);
            } else {
                cameraP2P.snapshot(directory, context, ICameraP2P.PLAYMODE.LIVE, callBack);
            }
        }
    }
}
