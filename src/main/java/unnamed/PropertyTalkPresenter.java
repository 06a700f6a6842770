/*
 * Runs a property-intercom call: the constructor loads the current home and asks the model whether
 * the device is free, and if it is, a call request returns the id that later requests carry as
 * talkId. Answer, reject and hang-up events arrive through onEvent, while camera and stream
 * results arrive as messages in handleMessage. callState records stream progress so an answer can
 * start a preview, retry a second later or start talking at once. An accepted call starts a
 * ten-second heartbeat and a one-second duration timer, and finishCall and onDestroy stop them. An
 * unanswered call is cancelled after 30 seconds.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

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
import com.tuya.smart.community.visual.bean.VisualTalkMessageType;
import com.tuya.smart.community.visual.model.IPropertyTalkModel;
import com.tuya.smart.community.visual.presenter.ControllerCallback;
import com.tuya.smart.community.visual.presenter.IPropertyTalkPresenter;
import com.tuya.smart.community.visual.view.IPropertyTalkView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

public class PropertyTalkPresenter extends BasePresenter implements IPropertyTalkPresenter {
   private final Context context;
    private final IPropertyTalkView view;
    private final IPropertyTalkModel model;
    /**
     * Built with mHandler, the same handler whose messages handleMessage dispatches.
     */
    private final DoorBellDirectCameraPanelModel controller;

    private final String devId;
    /**
     * Holds only the self-reposting heartbeat runnable, so finishCall can clear it without
     * touching the other timers.
     */
    private final Handler heartbeatHandler = new Handler();


    private final AbsFamilyService familyService;
    /**
     * Set by loadHome in the constructor and null when no family service is found, in which case
     * checkFree and sendRequest send nothing.
     */
    private HomeBean homeBean;

    /**
     * Holds only the 30-second call timeout, which an answer event clears.
     */
    private final Handler timeoutHandler = new Handler();
    /**
     * Null until callDevice succeeds, so a request sent before then carries a null talkId.
     */
    private String talkId = null;
    /**
     * Set only by onCallTimeout, so a reject that follows our own timeout cancel is not reported
     * as a device rejection.
     */
    private boolean cancelling = false;

    /**
     * Set when startPreview has to open a stream, so onStreamConnected starts talking once the
     * stream is up.
     */
    private boolean pendingTalk = false;
    /**
     * Set by the answer event and passed to view.onConnected when the video result arrives.
     */
    private boolean answered = false;

    private long callStartTime = 0;
    private final Handler timerHandler = new Handler();
    // 0: idle, 1: connecting, 2: streaming, 3: stream failed
    private int callState = 0;

    public PropertyTalkPresenter(Context context, String devId, IPropertyTalkView view) {
        super(context);
        this.context = context;
        this.devId = devId;
        this.view = view;
        this.controller = new DoorBellDirectCameraPanelModel(context, devId, mHandler);
        this.model = new PropertyTalkModel(context, mHandler);

        familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());


        TuyaSdk.getEventBus().register(this);

        // loadHome must run before checkFree, which returns early while homeBean is null.
        loadHome();
        checkFree();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Each known code goes to one handler, and every message, known or not, is also passed to
        // the base class.
        switch (msg.what) {
            case 1:
                // Marks the call as connecting before the connect starts, so an answer arriving
                // now makes checkDeviceAnswer wait instead of starting another preview.
                callState = 1;
                controller.connectCamera((CameraInfoBean) msg.obj);
                break;
            case 2053:
                onCameraConfig((ConfigCameraBean) msg.obj);
                break;
            case 2099:
                onMqttStatus(msg);
                break;
            case 2033:
                onStreamConnected(msg);
                break;
            case 3001:
                onVideoResult(msg);
                break;
            case 2022:
                onAcceptResult(true);
                break;
            case 2021:
                onAcceptResult(false);
                break;
            case 2024:
                onVideoState(msg);
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    public void generateCameraView(Object cameraView) {
        controller.setCameraView(cameraView);
    }

    private void onCameraConfig(ConfigCameraBean cameraBean) {
        controller.createDevice(cameraBean);
    }

    private void onMqttStatus(Message msg) {

        if (null == controller) return;
        // An arg1 of 0 moves on to fetching camera info, and any other value is shown as a stream
        // failure.
        if (msg.arg1 == 0) {
            controller.requestCameraInfo();
        } else {
            view.onStreamFailed();
        }
    }

    private void onStreamConnected(Message msg) {
        if (msg.arg1 == 0) {
            // 连接流成功
            callState = 2;
            view.setWaitingText(context.getString(R.string.ipc_status_stream), R.string.ipc_status_stream);
            controller.startPlay();
            // pendingTalk comes from startPreview, and the delayed start gives the player a moment
            // before the microphone opens.
            if (pendingTalk) {
                startRecording(true);

            }
        } else {
            // 连接流失败
            callState = 3;
            view.onStreamFailed();
        }
    }

    /**
     * On acceptance, tells the device over MQTT, starts the heartbeat and a timer from zero,
     * unmutes and shows the talking status. On refusal, shows a toast, hangs up without a callback
     * and closes the screen.
     */
    private void onAcceptResult(boolean isPass) {
        view.onCallAnswered(isPass);
        if (isPass) {
            sendMqtt308("accept");
            L.d("PropertyTalkPresenter", "[setMqtt308] accept");
            startHeartbeat();
            callStartTime = System.currentTimeMillis();
            timerHandler.postDelayed(timerRunnable, 0);
            releaseTalk();
            showCallDuration(R.string.ipc_video_talkbacking);
        } else {
            ToastUtil.showToast(context, R.string.ipc_video_call_intercom_failed);
            hangOff(null);
            view.finishActivity();
        }
    }

    private void onVideoState(Message msg) {
        view.setFailedVisible(msg.arg1 == 0);
    }


    private void onVideoResult(Message msg) {
        if (msg.arg1 == 0) {
            // 成功
            view.onConnected(answered);
        } else {
            // 失败
            view.onStreamFailed();
        }
    }




    @Override
    public void startPreview() {
        if (controller.isConnect()) {
            controller.startPlay();
        } else {
            pendingTalk = true;
            startTalkStream();
        }
    }

    /**
     * Stops the ringtone first. Without record permission it only asks for it (request code 11)
     * and starts no talk. delayed is true only from onStreamConnected, which waits 500 ms, while
     * checkDeviceAnswer starts at once because the stream is already playing.
     */
    private void startRecording(boolean delayed) {
        this.dismissNotification();
        if (PermissionChecker.hasRecordPermission()) {
            if (delayed) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        controller.startTalk();  // 开始语音对讲
                    }
                }, 500);
            } else {
                controller.startTalk();  // 开始语音对讲
            }
        } else {
            PermissionChecker.requestPermission(context, "android.permission.RECORD_AUDIO", 11, R.string.pps_open_recording);
        }
    }

    @Override
    public void handleCallAction(VisualTalkCallEvent event) {
        if (event == VisualTalkCallEvent.APP_CALL) {
            NotificationUtils.playRing(context, true, true, VisualTalkRingtone.CALL);
        } else if (event == VisualTalkCallEvent.APP_CANCEL ||
                event == VisualTalkCallEvent.APP_HANGUP ||
                event == VisualTalkCallEvent.DEVICE_CANCEL ||
                event == VisualTalkCallEvent.DEVICE_HANGUP ||
                event == VisualTalkCallEvent.APP_REJECT ||
                event == VisualTalkCallEvent.DEVICE_REJECT) {
            this.dismissNotification();
            NotificationUtils.playRing(context, false, false, VisualTalkRingtone.HANGUP);
        }
    }

    @Override
    public void dismissNotification() {
        NotificationUtils.stopRing(context);
    }

    @Override
    public void hangOff(final ControllerCallback<Object> controllerCallback) {
        handleCallAction(VisualTalkCallEvent.APP_HANGUP);
        timerHandler.removeCallbacks(timerRunnable);
        sendRequest(12, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                L.e("PropertyTalkPresenter", "[hangOff] " + bizResponse.getErrorMsg());
                finishCall();
                if (null != controllerCallback) {
                    controllerCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                finishCall();
                if (null != controllerCallback) {
                    controllerCallback.onSuccess(o);
                }
            }
        });

    }

    @Override
    public void cancelCall(final ControllerCallback<Object> controllerCallback) {
        handleCallAction(VisualTalkCallEvent.APP_CANCEL);
        sendRequest(11, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                L.e("PropertyTalkPresenter", "[cancelCall] " + bizResponse.getErrorMsg());
                controllerCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                controllerCallback.onSuccess(o);
            }
        });
    }

    /**
     * A result of Integer 1 means free and places the call. Any other Integer shows busy, and a
     * non-Integer result is ignored. A failure shows the server message and closes the screen.
     */
    public void checkFree() {
        if (null == homeBean) {
            L.e("PropertyTalkPresenter", "[getPropertyTalkStatus] homeBean is null");
            return;
        }
        model.checkFree(homeBean.getProjectId(), devId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if (null != view) {
                    L.d("CommunityDevice", "[checkPropertyTalkFree] Failed " + bizResponse.getErrorMsg());
                    view.showToast(bizResponse.getErrorMsg());
                    view.finishActivity();
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if (o instanceof Integer) {
                    int result = (int) o;
                    if (result == 1) {
                        L.d("CommunityDevice", "[checkPropertyTalkFree] Free");
                        callDevice();
                    } else {
                        if (null != view) {
                            L.d("CommunityDevice", "[checkPropertyTalkFree] Busy");
                            view.onDeviceBusy();
                        }
                    }
                }
            }
        });
    }

    /**
     * On success the returned value becomes talkId through String.valueOf, then the stream is
     * opened and the 30-second timeout armed. A null result starts nothing.
     */
    private void callDevice() {
        L.d("CommunityDevice", "[callDevice] ===");
        sendRequest(2, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if (null != view) {
                    L.d("CommunityDevice", "[callDevice] Failed " + bizResponse.getErrorMsg());
                    view.showToast(bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if (null != o) {
                    L.d("CommunityDevice", "[callDevice] Success");
                    talkId = String.valueOf(o);
                    startTalkStream();
                    scheduleTimeout();
                }
            }
        });
    }

    /**
     * Event-bus entry, active between the register in the constructor and the unregister in
     * onDestroy.
     */
    public void onEvent(VisualTalkMessageHolder message) {
        if (message == null) return;
        VisualTalkMessageType state = message.getMessageType();
        switch (state) {
            case PROPERTY_DEVICE_ANSWER:
                answered = true;
                // Clearing the timeout here keeps an answered call from being cancelled when the
                // 30 seconds run out.
                timeoutHandler.removeCallbacksAndMessages(null);
                L.d("CommunityDevice", "[onEvent] PROPERTY_DEVICE_ANSWER");
                checkDeviceAnswer();
                break;
            case PROPERTY_DEVICE_REJECT:
                L.d("CommunityDevice", "[onEvent] PROPERTY_DEVICE_REJECT");
                if (!cancelling) {
                    onDeviceRejected();
                }
                break;
            case PROPERTY_DEVICE_HANG_OFF:
            // A device hang-up and a passive timeout hang-up are handled the same way.
            case CALL_TIMEOUT_HANGUP_PASSIVE:
                L.d("CommunityDevice", "[onEvent] PROPERTY_DEVICE_HANG_OFF");
                onDeviceHangOff();
                break;
            case PROPERTY_DEVICE_TALKING:
                L.d("CommunityDevice", "[onEvent] PROPERTY_DEVICE_TALKING");
                if (null != view) {
                    view.onDeviceBusy();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the same command (11) as cancelCall. Success reports the timeout to the view, and
     * failure shows the server message.
     */
    private void onCallTimeout() {
        cancelling = true;
        sendRequest(11, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String s) {
                if (null != view) {
                    view.showToast(bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String s) {
                if (null != view) {
                    view.onDeviceTimeout();
                }
            }
        });
    }

    private void onDeviceRejected() {
        if (null != view) {
            view.onDeviceReject();
        }
    }

    private void onDeviceHangOff() {
        if (null != view) {
            view.onDeviceHangUp();
        }
    }

    /**
     * Example: an answer while callState is 1 rechecks every 1000 ms until the state changes.
     * State 2 then starts talking immediately, and state 0 or 3 retries the preview. The retries
     * sit on mHandler, which model.onDestroy clears.
     */
    private void checkDeviceAnswer() {
        if (callState == 0 || callState == 3) {
            startPreview();
        } else if (callState == 1) {
            // still connecting, check again later
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDeviceAnswer();
                }
            }, 1000);
        } else {
            startRecording(false);
        }
    }




    /**
     * 30 * 1000 ms = 30 s after the call request succeeds.
     */
    private void scheduleTimeout() {
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onCallTimeout();
            }
        }, 30 * 1000);  //30秒
    }

    private void loadHome() {
        if (null != familyService) {
            homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
        }
    }


    @Override
    public int getSdkProvider() {
        return controller.getSdkProvider();
    }


    @Override
    public void onResume() {
        controller.onResume();
    }

    @Override
    public void onPause() {
        controller.onPause();
    }

    /**
     * model shares mHandler, so model.onDestroy also drops pending checkDeviceAnswer retries. The
     * three local handlers are cleared one by one because the runnables on them repost themselves.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        dismissNotification();
        if (null != controller) {
            controller.disconnectCamera();
            controller.onDestroy();
        }
        model.onDestroy();
        timeoutHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        heartbeatHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void mute() {
        controller.mute();
    }

    /**
     * Called on acceptance so the microphone audio reaches the device.
     */
    public void releaseTalk() {
        controller.unmute();
    }

    @Override
    public boolean isTalking() {
        return controller.isTalking();
    }

    private void startTalkStream() {
        controller.requestCameraInfo();
    }

    /**
     * Sends once at once and then every 10,000 ms. Because the runnable reposts itself, only
     * clearing heartbeatHandler stops it, and each call starts another loop.
     */
    private void startHeartbeat() {
        heartbeatHandler.post(new Runnable() {
            public void run() {
                sendMqtt308("heartbeat");
                L.d("PropertyTalkPresenter", "[setMqtt308] heartbeat");
                heartbeatHandler.postDelayed(this, 10 * 1000);
            }
        });
    }

    /**
     * Example: 65,400 ms elapsed gives 65 seconds by integer division. It reposts every 1000 ms
     * until hangOff or onDestroy removes it.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            long duration = System.currentTimeMillis() - callStartTime;
            int seconds = (int) (duration / 1000);
            if (view != null) view.onAnswering(seconds);
            timerHandler.postDelayed(this, 1000);
        }
    };

    private void showCallDuration(int statusResId) {
        if (null != view) {
            String title = "";

            // The title stays empty when the device is not in the local data cache.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            if (deviceBean != null) title = deviceBean.getName();

            view.setWaitingText(title, statusResId);
        }
    }


    /**
     * Sends "stop" only when the device is in the local cache. It does not stop the duration
     * timer, which hangOff has already removed.
     */
    private void finishCall() {
        DeviceBean mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (mDeviceBean != null) {
            sendMqtt308("stop");
            L.d("PropertyTalkPresenter", "[setMqtt308] stop");
        }
        heartbeatHandler.removeCallbacksAndMessages(null);
        if (null != view) view.finishActivity();
    }






    /**
     * Every server talk command goes through here with the current talkId and the home's project
     * and space-tree ids. Without a home, nothing is sent and the listener is never called.
     */
    private void sendRequest(int command, Business.ResultListener<Object> listener) {
        if (null == homeBean) {
            L.e("PropertyTalkPresenter", "[sendPropertyTalkRequest] homeBean is null");
            return;
        }
        model.sendTalkRequest(homeBean.getProjectId(), devId, talkId, homeBean.getSpaceTreeId(), command, listener);

    }


    /**
     * Builds an "ac_doorbell" message holding devId and the event name ("accept", "heartbeat" or
     * "stop"), serializes it to JSON and sends it addressed to devId.
     */
    private void sendMqtt308(String event) {
        Mqtt308ParamsBean params = new Mqtt308ParamsBean();
        params.setType("ac_doorbell");

        Mqtt308ParamsBean.EventBean data = new Mqtt308ParamsBean.EventBean();
        data.setDevId(devId);
        data.setEvent(event);
        params.setData(data);

        String msg = JSON.toJSONString(params);
        MqttServiceUtils.sendMQTT308Message(devId, msg);
    }


}
