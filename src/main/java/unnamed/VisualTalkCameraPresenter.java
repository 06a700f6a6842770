/*
 * Drives one visual intercom call on a doorbell camera. The camera controller and the server model
 * both report back as messages on the base presenter's handler, and handleMessage routes each code
 * to a step of the connect, play and answer sequence. handleIntent must run first, because it
 * builds the sessionInfo that most actions read. Once the call is answered, talking is set and an
 * accept event plus a ten-second heartbeat go out over MQTT. A later hang-up saves a talk record
 * before finishTalk stops the heartbeat, releases the camera and closes the hosting activity.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.tuya.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.tuya.smart.camera.ipccamerasdk.utils.MqttServiceUtils;
import com.tuya.smart.camera.uiview.view.ToastUtil;
import com.tuya.smart.camera.utils.permission.PermissionChecker;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.visual.R;
import com.tuya.smart.community.visual.bean.Mqtt308ParamsBean;
import com.tuya.smart.community.visual.bean.TalkRecordSaveBody;
import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.community.visual.model.IVisualTalkModel;
import com.tuya.smart.community.visual.presenter.ControllerCallback;
import com.tuya.smart.community.visual.presenter.IVisualTalkInfo;
import com.tuya.smart.community.visual.presenter.IVisualTalkPresenter;
import com.tuya.smart.community.visual.view.IVisualTalkView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

public class VisualTalkCameraPresenter extends BasePresenter implements IVisualTalkInfo, IVisualTalkPresenter {
    private static final String TAG = "VisualTalkCameraPresent";

    private Context context;

    private String deviceId;

    private IVisualTalkView view;

    private DoorBellDirectCameraPanelModel controller;

    private IVisualTalkModel model;

    private VisualTalkSessionInfo sessionInfo;

    /**
     * Starts at APPLYING and only moves to TALKING in onAnswerResult; nothing here sets it back.
     */
    private VisualTalkPhase callState = VisualTalkPhase.APPLYING;

    /**
     * Wall-clock milliseconds; callStartTime is reset on each successful answer and feeds the talk
     * time saved in hangOff.
     */
    private long callStartTime = 0;
    private long callEndTime = 0;


    /**
     * True from the first successful answer until finishTalk; decides whether hang-up saves a
     * record and whether a stop event is sent.
     */
    private boolean talking;

    /**
     * Runs the repeating heartbeat; nulled in onDestroy after its callbacks are removed.
     */
    private Handler heartbeatHandler = new Handler();

    public VisualTalkCameraPresenter(Context context, String deviceId, IVisualTalkView view) {
        super(context);
        this.context = context;
        this.deviceId = deviceId;
        this.view = view;
        // Both get mHandler, so their results arrive in handleMessage on this presenter.
        controller = new DoorBellDirectCameraPanelModel(context, deviceId, mHandler);
        model = new VisualTalkModel(context, mHandler);
        // Registers this presenter as the current talk info; onDestroy clears it again.
        TalkEventBus.getInstance().setTalkInfo(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (intent == null) return;
        String sn = intent.getStringExtra("sn");
        String projectId = intent.getStringExtra("project_id");
        String targetAddress = intent.getStringExtra("targetAddress");
        boolean fromMq = intent.getBooleanExtra("from_mqtt", false);
        // For calls opened from an MQTT push, project id and target address come from the current
        // home instead of the intent; if the service or home is missing, the intent values are
        // kept.
        if (fromMq) {
            AbsFamilyService service = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
            if (service != null) {
                HomeBean bean = TuyaHomeSdk.newHomeInstance(service.getCurrentHomeId()).getHomeBean();
                if (bean != null) {
                    projectId = bean.getProjectId();
                    targetAddress = bean.getSpaceTreeId();
                }
            }
        }
        sessionInfo = new VisualTalkSessionInfo(deviceId, projectId, sn, targetAddress, fromMq);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each code maps to one step; codes not listed are ignored here, and every message,
        // handled or not, is then passed to the base presenter.
        switch (msg.what) {
            case 1: {
                // Camera info carried in msg.obj is used to connect the camera.
                controller.connectCamera((CameraInfoBean) msg.obj);
                break;
            }

            case 2053: {
                onConfigChanged((ConfigCameraBean) msg.obj);
                break;
            }

            case 2099: {
                // In this step and in the connect and playback steps, arg1 of 0 continues the
                // sequence and any other value ends in onStreamFailed.
                onSessionReady(msg);
                break;
            }


            case 2033: {
                onConnectResult(msg);
                break;
            }

            case 3001: {
                onPlaybackResult(msg);
                break;
            }

            case 2022: {
                onAnswerResult(true);
                break;
            }

            case 2021: {
                onAnswerResult(false);
                break;
            }

            case 2024: {
                L.d(TAG, "[handleMessage] MSG_MUTE success");
                onMuteResult(msg);
                break;
            }
        }
        return super.handleMessage(msg);
    }

    @Override
    public void sendToController(Object target) {
        controller.setCameraView(target);
    }

    @Override
    public void openDoor(ControllerCallback<Object> controllerCallback) {
        if (sessionInfo == null) {
            L.e(TAG, "[openDoor] fail >> sessionInfo is null");
            return;
        }

        // The result only goes to the optional callback; the call itself is left running.
        model.openDoor(sessionInfo.getDeviceId(), sessionInfo.getProjectId(), sessionInfo.getTargetAddress(), new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object bizObj, String apiName) {
                if (controllerCallback != null) {
                    controllerCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object bizObj, String apiName) {
                if (controllerCallback != null) {
                    controllerCallback.onSuccess(bizObj);
                }
            }
        });
    }

    @Override
    public void rejectCall(ControllerCallback<Object> controllerCallback) {
        if (sessionInfo == null) {
            L.e(TAG, "[rejectCall] fail >> sessionInfo is null");
            return;
        }
        // The ring is stopped and the hang-up tone played before the server request is sent.
        notifyCallEvent(VisualTalkCallEvent.APP_REJECT);
        model.rejectCall(sessionInfo.getDeviceId(), sessionInfo.getProjectId(), sessionInfo.getTargetAddress(), sessionInfo.getSn(), new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizObj, String apiName) {
                if (controllerCallback != null) {
                    controllerCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
                // The call ends whether or not the server accepted the rejection.
                finishTalk();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizObj, String apiName) {
                if (controllerCallback != null) {
                    controllerCallback.onSuccess(bizObj);
                }
                finishTalk();
            }
        });
    }

    @Override
    public void hangOff(ControllerCallback<Object> controllerCallback) {
        if (sessionInfo == null) {
            L.e(TAG, "[hangOff] fail >> sessionInfo is null");
            return;
        }

        notifyCallEvent(VisualTalkCallEvent.APP_HANGUP);

        // A record is saved only for an answered call, and an unanswered one finishes at once;
        // finishTalk runs after save success and failure alike.
        if (talking) {
            callEndTime = System.currentTimeMillis();
            String projectId = sessionInfo.getProjectId();
            String targetAddress = sessionInfo.getTargetAddress();
            // Whole seconds, truncated: a start at 1,000,000 ms and an end at 1,065,500 ms give
            // 65.
            int talkTime = (int) ((callEndTime - callStartTime) / 1000);
            TalkRecordSaveBody body = new TalkRecordSaveBody();
            body.setProjectId(projectId);
            body.setRoomId(targetAddress);
            body.setCallTime(callStartTime);
            body.setTalkTime(talkTime);
            body.setDeviceId(sessionInfo.getDeviceId());
            body.setDirection(1);

            model.saveTalkRecord(body, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String bizObj, String apiName) {
                    if (controllerCallback != null) {
                        controllerCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                    finishTalk();
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String bizObj, String apiName) {
                    if (controllerCallback != null) {
                        controllerCallback.onSuccess(bizObj);
                    }
                    finishTalk();
                }
            });
        } else {
            finishTalk();
        }
    }

    @Override
    public void startTalkAudio() {
        // Without the record permission the view is asked to request it, and talk audio is not
        // started.
        if (PermissionChecker.hasRecordPermission()) {
            controller.startTalk();
        } else {
            if (view != null) {
                view.onPermissionRequired(Manifest.permission.RECORD_AUDIO);
            }
        }
    }

    @Override
    public VisualTalkSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    @Override
    public void queryTalkStatus() {
        // Calls opened from an MQTT push are never queried; a missing session also returns
        // quietly.
        if (sessionInfo == null || sessionInfo.isFromMq()) {
            return;
        }
        model.getConversationStatus(sessionInfo.getDeviceId(), sessionInfo.getProjectId(), sessionInfo.getTargetAddress(), sessionInfo.getSn(), new Business.ResultListener<VisualTalkStatus>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, VisualTalkStatus bizObj, String apiName) {
                // Failures only show the server's message, if any; the view is not told.
                if (bizResponse != null && !TextUtils.isEmpty(bizResponse.getErrorMsg())) {
                    ToastUtil.showToast(context, bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, VisualTalkStatus bizObj, String apiName) {
                view.updateTalkStatus(bizObj);
            }
        });
    }

    @Override
    public int getProviderType() {
        return controller.getSdkProvider();
    }

    @Override
    public void resumeTalk() {
        // The applying-for-intercom text is shown unless already talking; checkStream then starts
        // play or retries the connection.
        if (!talking) {
            showTalkStatus(R.string.ipc_video_apply_for_intercom);
        }

        controller.onResume();
        checkStream();
    }

    @Override
    public void pauseTalk() {
        // Each stop is guarded by the controller's own state, so pausing an idle controller only
        // unmutes and pauses it.
        if (controller.isTalking()) {
            controller.stopTalk();
        }
        controller.unmute();
        if (controller.isPreviewing()) {
            controller.stopPlay();
        }
        controller.onPause();
    }

    @Override
    public void finishTalk() {
        // stopCallSession sends the MQTT stop event and ends the heartbeat; it is skipped for
        // calls never answered.
        if (talking) {
            stopCallSession();
        }
        dismissNotification();

        controller.disconnectCamera();

        controller.onDestroy();
        talking = false;

        // context must be an Activity here, since it is cast to close the call screen.
        if (context != null) {
            ((Activity) context).finish();
        }

        callEndTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissNotification();
        // Drops any controller or model message still queued, so handleMessage is not reached
        // after teardown.
        mHandler.removeCallbacksAndMessages(null);
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacksAndMessages(null);
            heartbeatHandler = null;
        }

        if (model != null) {
            model.onDestroy();
        }

        if (controller != null) {
            // Done here too, so the camera is released even when finishTalk was never reached.
            controller.disconnectCamera();
            controller.onDestroy();
        }

        TalkEventBus.getInstance().clearTalkInfo();
    }

    @Override
    public void checkStream() {
        // When not connected, showConnectError shows the error text and requests camera info
        // again.
        if (controller.isConnect()) {
            view.showStreamStatus(context.getString(R.string.ipc_status_stream));
            controller.startPlay();
        } else {
            showConnectError();
        }
    }

    @Override
    public void notifyCallEvent(VisualTalkCallEvent event) {
        // Only DEVICE_CALL starts the doorbell ring; the six ending events stop any ring and play
        // the hang-up tone once; other events do nothing.
        if (event == VisualTalkCallEvent.DEVICE_CALL) {
            NotificationUtils.playRing(context, true, true, CallType.DOORBELL);
        } else if (event == VisualTalkCallEvent.APP_CANCEL || event == VisualTalkCallEvent.APP_HANGUP
                || event == VisualTalkCallEvent.DEVICE_CANCEL || event == VisualTalkCallEvent.DEVICE_HANGUP
                || event == VisualTalkCallEvent.APP_REJECT || event == VisualTalkCallEvent.DEVICE_REJECT) {
            NotificationUtils.stopRing(context);
            NotificationUtils.playRing(context, true, false, VisualTalkRingtone.HANGUP);
        }
    }


    @Override
    public void dismissNotification() {
        NotificationUtils.stopRing(context);
    }

    @Override
    public void stopStream() {
        // Only calls mute on the controller; nothing is disconnected or stopped.
        controller.mute();
    }

    /**
     * Unmutes the controller; onAnswerResult calls it on every successful answer.
     */
    public void initCamera() {
        controller.unmute();
    }

    private void showConnectError() {
        view.showStreamStatus(context.getString(R.string.ipc_errmsg_stream_connect));
        controller.requestCameraInfo();
    }

    private void showTalkStatus(int res) {
        if (view != null) {
            // Needs sessionInfo from handleIntent; a device missing from the local cache leaves
            // the name empty.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sessionInfo.getDeviceId());
            String deviceName = "";
            if (deviceBean != null) {
                deviceName = deviceBean.getName();
            }

            view.setWaitingText(deviceName, res);
        }
    }

    private void stopCallSession() {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sessionInfo.getDeviceId());
        // The stop event is sent only for a device known to the local cache; the heartbeat is
        // stopped either way.
        if (deviceBean != null) {
            sendMqttEvent("stop");
        }

        heartbeatHandler.removeCallbacksAndMessages(null);
    }

    private void sendMqttEvent(String event) {
        // Builds the ac_doorbell payload with the device id and event name (accept, heartbeat or
        // stop), serialises it with fastjson and sends it as an MQTT 308 message for the device.
        Mqtt308ParamsBean mqtt308ParamsBean = new Mqtt308ParamsBean();
        mqtt308ParamsBean.setType("ac_doorbell");

        Mqtt308ParamsBean.EventBean eventBean = new Mqtt308ParamsBean.EventBean();
        eventBean.setDevId(sessionInfo.getDeviceId());
        eventBean.setEvent(event);

        mqtt308ParamsBean.setData(eventBean);

        String data = JSON.toJSONString(mqtt308ParamsBean);
        MqttServiceUtils.sendMQTT308Message(sessionInfo.getDeviceId(), data);
    }

    private void onConfigChanged(ConfigCameraBean configCameraBean) {
        controller.createDevice(configCameraBean);
    }

    private void onSessionReady(Message msg) {
        if (controller != null) {
            if (msg.arg1 == 0) {
                controller.requestCameraInfo();
            } else {
                view.onStreamFailed();
            }
        }
    }

    private void onConnectResult(Message msg) {
        if (msg.arg1 == 0) {
            // Even with a success code the controller's own connect state is checked; if already
            // talking, talk audio restarts once play begins.
            if (controller.isConnect()) {
                view.showStreamStatus(context.getString(R.string.ipc_status_stream));
                controller.startPlay();
                if (talking) {
                    startTalkAudio();
                }
            } else {
                view.onStreamFailed();
            }
        } else {
            view.onStreamFailed();
        }
    }

    private void onPlaybackResult(Message msg) {
        if (msg.arg1 == 0) {
            view.onConnected(talking);
        } else {
            view.onStreamFailed();
        }
    }

    private void onAnswerResult(boolean talkOpen) {
        if (talkOpen) {
            // accept and the heartbeat are sent only on the first successful answer; a repeated
            // answer message still resets callStartTime and the status text.
            if (!talking) {
                sendMqttEvent("accept");
                startHeartbeat();
            }
            initCamera();
            talking = true;
            callState = VisualTalkPhase.TALKING;
            callStartTime = System.currentTimeMillis();
            showTalkStatus(R.string.ipc_video_talkbacking);
        } else {
            // A failed answer only shows a toast; talking and callState are unchanged.
            ToastUtil.showToast(context, R.string.ipc_video_call_intercom_failed);
        }
        view.onCallAnswered(talkOpen);
    }

    private void onMuteResult(Message message) {
        view.onMuteResult(message.arg1 == 0);
    }

    private void startHeartbeat() {
        // Sends one heartbeat at once, then the runnable reposts itself every 10000 ms until the
        // handler's callbacks are removed in stopCallSession or onDestroy.
        heartbeatHandler.post(new Runnable() {
            @Override
            public void run() {
                sendMqttEvent("heartbeat");
                heartbeatHandler.postDelayed(this, 10000);
            }
        });
    }

    @Override
    public VisualTalkPhase getPhase() {
        return callState;
    }

    @Override
    public IVisualTalkInfo asTalkInfo() {
        return this;
    }
}
