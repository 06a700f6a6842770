/*
 * Serves as the model behind an IP camera panel. It passes user actions to one of two camera
 * objects it inherits from BaseCameraModel: connecting, previewing, muting, talking, recording,
 * snapshots and clarity go to mTuyaSmartCamera, while pan-tilt goes to mMQTTCamera. Each
 * asynchronous outcome is reported to the UI by posting a numbered message on mHandler. Callbacks
 * update the local flags previewing, recording, talking, muteState and videoClarity, so the
 * getters return the last confirmed state, not the last request. Device notifications arrive in
 * onEventMainThread, which dispatches by action to private handlers that report through
 * resultSuccess and resultError. Per-device settings go through a SharedPreferencesUtil built from
 * the device id, and events are stamped and filtered with System.identityHashCode of this
 * instance.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.business.HBusiness;
import com.tuya.smart.camera.base.model.BaseCameraModel;
import com.tuya.smart.camera.base.utils.CameraSettingThemeUtils;
import com.tuya.smart.camera.base.utils.MessageUtil;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.SharedPreferencesUtil;
import com.tuya.smart.camera.utils.event.CameraEventSender;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.camera.utils.event.model.CameraNotifyModel;
import com.tuya.smart.ipc.panel.contract.CameraPanelContract;

public class CameraPanelModel extends BaseCameraModel implements CameraNotifyEvent, CameraPanelContract.IpcCameraPanelModel {
    /**
     * Stays -1 until setDisplayMode is called; nothing else in this class writes it.
     */
    private int displayMode = -1;

    private boolean previewing;
    private boolean recording;
    /**
     * Clarity passed to startPreview. It starts at 4, takes the device's reply after
     * setVideoClarity succeeds, and takes the stored per-device value whenever getVideoClarity
     * runs.
     */
    private int videoClarity = 4;
    /**
     * -1 means the state has not been read from the camera yet; isMuted counts it as muted, while
     * toggleMute treats it like 0 and requests 1.
     */
    private int muteState = -1;
    private boolean talking;
    private String cameraInfo = "";
    /**
     * Mode used by refreshMute and snapshot; toggleMute and setMute take their mode as a parameter
     * instead.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;
    private CameraBusiness cameraBusiness = new CameraBusiness();
    private HBusiness businessHelper = new HBusiness();


    public CameraPanelModel(Context context, SafeHandler mHandler, String devId) {
        super(context, devId, mHandler);
        CameraSettingThemeUtils.getCameraThemeUI(context,businessHelper,devId,2,2);
    }


    @Override
    public boolean inOnline() {
        return super.inOnline();
    }


    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }

    @Override
    public String getDeviceName() {
        return mDeviceBean.getName();
    }


    @Override
    public int getCallMode() {
        // Reads the stored "callmode" for this device and returns -1 when nothing is stored; the
        // preference helper is built from the device id, as in the other settings methods.
        return new SharedPreferencesUtil(mContext, mDeviceBean.getDevId()).getIntValue("callmode", -1);
    }


    @Override
    public void checkFirmwareUpdate() {
        // Without an OTA manager the check is skipped and nothing is reported.
        if (mIPCOTAManager != null)
            mIPCOTAManager.checkFirmwareVersionUpdate();
    }


    @Override
    public void setPanelShowMode(int tag) {
        new SharedPreferencesUtil(mContext, mDeviceBean.getDevId()).putIntValue("panel_show_mode", tag);
    }


    @Override
    public int getPanelShowMode() {
        // Returns 0 when setPanelShowMode has never stored a value for this device.
        return new SharedPreferencesUtil(mContext, mDeviceBean.getDevId()).getIntValue("panel_show_mode", 0);
    }

    @Override
    public void refreshMute() {
        // Reads the mute state for the current playMode synchronously, caches it for isMuted and
        // posts it as message 2090 with arg 0.
        muteState = mTuyaSmartCamera.getMute(playMode);
        mHandler.sendMessage(MessageUtil.getMessage(2090, 0, muteState));
    }

    @Override
    public boolean isMuted() {
        // Anything but 0 counts as muted, including the initial -1 before refreshMute or a mute
        // call has succeeded.
        return (muteState != 0);
    }

    @Override
    public void toggleMute(ICameraP2P.PLAYMODE mode) {
        // Only a confirmed 1 flips to 0; both 0 and the initial -1 request 1.
        int state = 1;
        if (muteState == 1) {
            state = 0;
        }

        mTuyaSmartCamera.setMute(mode, state, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The device's reply, not the requested value, becomes muteState; Integer.parseInt
                // throws NumberFormatException if data is not a number.
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageUtil.getMessage(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // A failure leaves muteState unchanged, so isMuted keeps reporting the last
                // confirmed state.
                mHandler.sendMessage(MessageUtil.getMessage(2024, 1));
            }
        });
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE mode, int state) {
        // Same reply handling as toggleMute, but the caller chooses the target state.
        mTuyaSmartCamera.setMute(mode, state, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageUtil.getMessage(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2024, 1));
            }
        });
    }

    @Override
    public void setVideoClarity(int clarity) {
        mTuyaSmartCamera.setVideoClarity(clarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // The value is stored only on success, so a failed change leaves both the field
                // and the stored value at the old clarity. For example, a reply of "2" stores 2
                // under camera_video_clarity and posts 2054 with 2.
                videoClarity = Integer.parseInt(data);
                new SharedPreferencesUtil(mContext, mDeviceBean.getDevId()).putIntValue("camera_video_clarity", videoClarity);
                mHandler.sendMessage(MessageUtil.getMessage(2054, 0, videoClarity));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(2054, 1));
            }
        });
    }

    @Override
    public void stopRecordLocal() {
        mTuyaSmartCamera.stopRecordLocalMp4(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Cleared here and in onFailure, so isRecording does not stay true once a stop
                // reply arrives.
                recording = false;
                mHandler.sendMessage(MessageUtil.getMessage(2020, 0, data));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                recording = false;
                mHandler.sendMessage(MessageUtil.getMessage(2020, 1));
            }
        });
    }

    @Override
    public void generateCameraView(Object view) {
        mTuyaSmartCamera.generateCameraView(view);
    }

    @Override
    public int getDisplayMode() {
        return displayMode;
    }


    @Override
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    @Override
    public boolean isConnect() {
        // Reports the camera object's isConnecting answer directly.
        return mTuyaSmartCamera.isConnecting();
    }


    @Override
    public void connect() {
        // Without a camera object the call does nothing and no 2033 message is posted.
        if (mTuyaSmartCamera != null) {
            mTuyaSmartCamera.connect(getDevId(), new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageUtil.getMessage(2033, 0));
                    // Tags the event with this instance's identity, the same value that
                    // handleAlertSiren, handleSleep and handleWifiSignal compare against.
                    CameraEventSender.sendSuccessEvent(getDevId(), CameraNotifyModel.ACTION.CONNECT, CameraNotifyModel.SUB_ACTION.START, System.identityHashCode(CameraPanelModel.this));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    // Failure posts 2033 with arg 1 and the error code; the SESSION notification
                    // path reuses 2033 with arg 1 and an error message.
                    mHandler.sendMessage(MessageUtil.getMessage(2033, 1, errCode));
                    CameraEventSender.sendFailEvent(getDevId(), CameraNotifyModel.ACTION.CONNECT, CameraNotifyModel.SUB_ACTION.START, String.valueOf(errCode), "", System.identityHashCode(CameraPanelModel.this));
                }
            });
        }
    }


    @Override
    public void disconnect() {
        if (mTuyaSmartCamera != null) {
            mTuyaSmartCamera.disconnect(null);
        }
    }

    @Override
    public void startPreview() {
        // Uses the cached videoClarity rather than calling getVideoClarity, so a stored clarity
        // applies only if getVideoClarity or setVideoClarity updated the field first.
        mTuyaSmartCamera.startPreview(videoClarity, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                previewing = true;
                mHandler.sendMessage(MessageUtil.getMessage(2041, 0));
                CameraEventSender.sendSuccessEvent(getDevId(), CameraNotifyModel.ACTION.PREVIEW, CameraNotifyModel.SUB_ACTION.START, System.identityHashCode(CameraPanelModel.this));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // A session id of -1 tears the connection down through disconnect before the
                // failure is reported.
                if (sessionId == -1) {
                    disconnect();
                }
                mHandler.sendMessage(MessageUtil.getMessage(2041, 1));
                // The fail event always carries the fixed code "10004" rather than errCode.
                CameraEventSender.sendFailEvent(getDevId(), CameraNotifyModel.ACTION.PREVIEW, CameraNotifyModel.SUB_ACTION.START, "10004", "", System.identityHashCode(CameraPanelModel.this));
            }
        });
    }


    @Override
    public void stopPreview() {
        mTuyaSmartCamera.stopPreview(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // On failure, previewing keeps its old value.
                previewing = false;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    @Override
    public void onEventMainThread(CameraNotifyModel model) {
        // The base class sees every notification before this switch dispatches it.
        super.onEventMainThread(model);
        switch (model.getAction()) {
            case CLOUD_VIDEO:
                handleVideoInfo(model);
                break;
            case SESSION:
                // Session notifications reach the UI only while isFont is set; otherwise they are
                // dropped.
                if (isFont)
                    mHandler.sendMessage(MessageUtil.getMessage(2033, 1, model.getErrorMsg()));
                break;

            case FRAME_DATA:
                // Each frame notification posts an empty 2052 message, whatever the model
                // contains.
                mHandler.sendEmptyMessage(2052);
                break;
            case WIFI_SIGNAL:
                handleWifiSignal(model);
                break;
            case SLEEP:
                if (isFont)
                    handleSleep(model);
                break;
            case FIRMWARE_UPGRADE:
                if (isFont)
                    handleFirmwareUpgrade(model);
                break;
            case ALERT_SIREN:
                handleAlertSiren(model);
            default:
                break;
        }
    }

    private void handleAlertSiren(CameraNotifyModel model) {

        // only events raised by this instance are handled
        if (model.getHashCode() != System.identityHashCode(this)) {
            return;
        }

        // Status 1 forwards the model's object under 2005, and every other status goes to
        // resultError, unlike the sleep and Wi-Fi handlers, which act only on status 2.
        if (model.getStatus() == 1) {
            resultSuccess(2005, model.getObj());
        } else {

            resultError(2005, model.getErrorCode(), model.getErrorMsg());
        }
    }

    private void handleFirmwareUpgrade(CameraNotifyModel model) {
        switch (model.getSubAction()) {
            case REQUEST_STATUS:
                // REQUEST_STATUS is the only sub-action handled: it is logged and its object is
                // forwarded under 3010, and other sub-actions are ignored.
                L.d("CameraPanelModel", "get a firmwareVersionDeal REQUEST_STATUS");

                resultSuccess(3010, model.getObj());
                break;
        }
    }

    private void handleVideoInfo(CameraNotifyModel model) {
        // Posts 2080 only for the VIDEO_INFO sub-action and only while isFont is set.
        if (model.getSubAction() == CameraNotifyModel.SUB_ACTION.VIDEO_INFO) {
            if (isFont)
                mHandler.sendMessage(MessageUtil.getMessage(2080, 1, model.getObj()));
        }
    }

    private void handleSleep(CameraNotifyModel model) {

        // Ignores notifications stamped with another instance's identity.
        if (model.getHashCode() != System.identityHashCode(this)) {
            return;
        }

        if (model.getStatus() == 1) {
            // Success reports the current sleep flag read from mMQTTCamera rather than the model's
            // object; statuses other than 1 and 2 post nothing.
            resultSuccess(2082, mMQTTCamera.isSleepOpen());
        } else if (model.getStatus() == 2) {

            resultError(2082, model.getErrorCode(), model.getErrorMsg());
        }
    }

    private void handleWifiSignal(CameraNotifyModel model) {

        if (model.getHashCode() != System.identityHashCode(this)) {
            return;
        }
        if (model.getStatus() == 1) {
            // Success reports under 2000 with the object as a string, while failure uses a
            // different code, 1999.
            resultSuccess(2000, String.valueOf(model.getObj()));
        } else if (model.getStatus() == 2) {
            resultError(1999, model.getErrorCode(), model.getErrorMsg());
        }
    }

    @Override
    public void refreshWifiSignal() {
        // Only sends the request; this method posts nothing itself.
        mMQTTCamera.requestWifiSignal();
    }

    @Override
    public String getCameraInfo() {
        return cameraInfo;
    }

    @Override
    public void startAudioTalk() {

        mTuyaSmartCamera.startAudioTalk(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // talking is set only after the camera confirms, and a failure clears it and posts
                // 2021 instead.
                talking = true;
                mHandler.sendEmptyMessage(2022);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                talking = false;
                mHandler.sendEmptyMessage(2021);
            }
        });
    }

    @Override
    public void stopAudioTalk() {
        // Both outcomes clear talking and post 2023, so the UI gets the same end message either
        // way.
        mTuyaSmartCamera.stopAudioTalk(new OperationDelegateCallBack() {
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

    @Override
    public boolean isSupportPTZ() {
        return mMQTTCamera.isSupportPTZ();
    }

    @Override
    public void snapshot(String path) {
        if (mTuyaSmartCamera != null) {
            // Snapshots use the playMode field; without a camera object nothing is posted.
            mTuyaSmartCamera.snapshot(path, mContext, playMode, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageUtil.getMessage(2017, 0, data));
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageUtil.getMessage(2017, 1));
                }
            });
        }
    }


    @Override
    public void snapshotSilence(String path, String name) {
        if (mTuyaSmartCamera != null) {
            // No callback is given, so no message follows a silent snapshot.
            mTuyaSmartCamera.snapshotSilence(path, name);
        }
    }

    @Override
    public void startRecordLocal(String path, String name) {
        if (mTuyaSmartCamera != null) {
            // Success sets recording and posts 2019, and failure clears it and posts 2018.
            mTuyaSmartCamera.startRecordLocalMp4(path, mContext, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    recording = true;
                    mHandler.sendEmptyMessage(2019);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    recording = false;
                    mHandler.sendEmptyMessage(2018);
                }
            });
        }
    }

    @Override
    public boolean isSleepOpen() {
        return mMQTTCamera.isSleepOpen();
    }

    @Override
    public void enableSleep(boolean open) {
        mMQTTCamera.enableSleep(open);
    }


    @Override
    public boolean isPreviewing() {
        return previewing;
    }


    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }

    @Override
    public void setPlayMode(ICameraP2P.PLAYMODE mode) {
        this.playMode = mode;
    }

    @Override
    public void onDestroy() {
        // Nulled after destruction so that a second onDestroy skips it; the P2P session is
        // destroyed before the base class cleans up.
        if (cameraBusiness != null) {
            cameraBusiness.onDestroy();
            cameraBusiness = null;
        }
        if (mTuyaSmartCamera != null) {
            mTuyaSmartCamera.destroyP2P();
        }
        super.onDestroy();
    }

    @Override
    public boolean isTalking() {
        return talking;
    }


    @Override
    public void startPtz(PTZDirection directionValue) {
        mMQTTCamera.startPtz(directionValue);
    }


    @Override
    public void stopPtz() {
        mMQTTCamera.stopPtz();
    }

    @Override
    public boolean isSupportSleep() {
        return mMQTTCamera.isSupportSleep();
    }

    @Override
    public int getVideoNum() {
        // Returns -1 both when there is no device bean and when no "video_num" is stored.
        if (mDeviceBean != null) {
            return new SharedPreferencesUtil(mContext, mDeviceBean.getDevId()).getIntValue("video_num", -1);
        }
        return -1;
    }

    @Override
    public boolean isSupportAlertSiren() {
        return mMQTTCamera.isSupportAlertSiren();
    }

    @Override
    public void requestAlertSiren(boolean on) {
        mMQTTCamera.requestAlertSiren(on);
    }

    @Override
    public boolean isOpenAlertSiren() {
        return mMQTTCamera.isOpenAlertSiren();
    }

    @Override
    public int getVideoClarity() {
        // Reads the stored clarity with the cached field as the fallback, then writes the result
        // back to the field. With nothing stored and the field at 4 it returns 4; with 2 stored it
        // returns 2, and the next startPreview uses 2.
        videoClarity = new SharedPreferencesUtil(mContext, mDeviceBean.getDevId()).getIntValue("camera_video_clarity", videoClarity);
        return videoClarity;
    }

}
