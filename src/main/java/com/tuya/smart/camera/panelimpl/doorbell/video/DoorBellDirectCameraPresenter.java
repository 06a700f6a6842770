/*
 * Runs the doorbell call screen. The presenter sits between a view and the panel model that
 * getModel builds, passes user actions to the model and sends results back to the view through
 * Kotlin callbacks. The messageId field keys every SDK call action, and isAccept asks the SDK
 * whether that call was answered on this client. That answer gates sound, talk and every lock
 * event handler. onCreate queries the bound lock, intercom sound effects and lock support,
 * onResume reconnects and restarts playback, and onPause stops talk, sound and playback. Lock
 * events arrive as observed events and go to handlers that share the isOpening and
 * isShowedUnlockResult flags.
 */
package com.tuya.smart.camera.panelimpl.doorbell.video;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk;
import com.tuya.smart.android.camera.sdk.bean.TYDoorBellCallModel;
import com.tuya.smart.camera.panelimpl.R;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraPresenter;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.camera.utils.PermissionUtils;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseModel;
import com.tuya.smart.ipc.panel.api.base.basemvp.livedata.LiveDataObserver;
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellDirectCameraPanelModel;
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellDirectCameraPresenter;
import com.tuya.smart.ipc.panel.api.doorbell.IDoorBellDirectCameraView;
import com.tuya.smart.ipc.panel.api.doorbell.bean.AudioBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.CameraLockBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.VoiceTypeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.component.media.BellPlayer;
import com.tuyasmart.stencil.component.media.BellType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DoorBellDirectCameraPresenter extends BaseCameraPresenter implements IDoorBellDirectCameraPresenter {
    private final static String TAG = "DoorBellDirectPresenter";

    private final Context mContext;
    /**
     * Node id of the lock bound to this doorbell, filled in by onBoundLockQueried. While it is
     * null or empty, hasBindLock is false, so openDoor and showDoorLockView do nothing.
     */
    private String bindLockId;
    /**
     * Cleared each time the slide-unlock view is shown and set after the first result reaches the
     * view. An unlock-result event and a lock-status event for the same attempt therefore show
     * only one result.
     */
    private boolean isShowedUnlockResult = false;
    /**
     * Identifies the current call to the SDK doorbell manager: answer, hang-up, refuse and
     * isAccept all look it up, so setMessageId must run before them.
     */
    private String messageId;
    /**
     * Set when a lock-request event opens the slide view, so repeated positive events don't reopen
     * it. Cleared by a non-positive event, by openDoorRequest and by closeUnlock.
     */
    private boolean isOpening = false;

    public DoorBellDirectCameraPresenter(Context context, String devId) {
        super(devId);
        mContext = context;
    }

    @Override
    public void changeVoice(VoiceTypeBean model) {
        ((IDoorBellDirectCameraPanelModel)mIModel).changeVoice(model);
    }

    @Override
    public void stopMedia() {
        // Stops the ringing started by initMedia.
        BellPlayer.stop(mContext);
    }

    /**
     * 连接P2PSDK
     */
    private void connect(Function1<Boolean, Unit> callBack) {
        // If already connected, success is reported at once without touching the view, so doRetry
        // goes straight to playback.
        if (((IDoorBellDirectCameraPanelModel)mIModel).isConnect()) {
            callBack.invoke(true);
            return;
        }
        // Otherwise the connecting status is shown before connecting. The first callback re-checks
        // the connection in onConnectResult, while the second returns without acting, so callBack
        // is not invoked on that path.
        L.d("TuyaCameraPlayer", "requestCameraInfo --------------");
        ((IDoorBellDirectCameraView)mIView).showCameraInfoConnect(mContext.getString(R.string.ipc_errmsg_stream_connect));
        ((IDoorBellDirectCameraPanelModel)mIModel).connect(
                () -> onConnectResult(callBack),
                () -> null
        );
    }

    @Override
    public void onCreate() {
        // queryBoundDoorLock answers asynchronously, so the lock view appears only when its result
        // arrives, and only if the call was answered here.
        queryBoundDoorLock();
        getSupportVoiceType();
        accessLockSupport();
    }

    protected void getSupportVoiceType(){
        // Five fixed effect ids, 0 to 4, are offered without asking the model or the device.
        List<VoiceTypeBean> voiceList = new ArrayList<>();
        voiceList.add(new VoiceTypeBean(0));
        voiceList.add(new VoiceTypeBean(1));
        voiceList.add(new VoiceTypeBean(2));
        voiceList.add(new VoiceTypeBean(3));
        voiceList.add(new VoiceTypeBean(4));
        ((IDoorBellDirectCameraView)mIView).updateTheIntercomSoundEffects(voiceList);
    }

    @Override
    public void onDestroy() {
        // The ringing is stopped before the model is torn down, and super.onDestroy runs last.
        stopMedia();
        ((IDoorBellDirectCameraPanelModel)mIModel).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onObserver() {
        super.onObserver();
        // Each event is registered with the type that its case in onObserverChanged casts to.
        // Changing a type here means changing that cast too.
        observer("4110", Integer.class);
        observer("4111", Boolean.class);
        observer("4112", Integer.class);
        observer("4113", Integer.class);
        observer("4115", Integer.class);
    }


    @Override
    public void onObserverChanged(String event, Object data, LiveDataObserver observer) {
        // The casts unbox the data, so null data would throw a NullPointerException. Events not
        // listed here are ignored.
        switch (event) {
            case "4110":
                // A positive value opens the slide-unlock view, and zero or a negative value shows
                // the accept-open view (see handleUnlockRequest).
                int deviceId = (int) data;
                handleUnlockRequest(deviceId);
                break;
            case "4111":
                // 开锁结果
                boolean status = (boolean) data;
                handleUnlockResult(status);
                break;
            case "4112":
                int lockStatus = (int) data;
                // A status of 0 counts as success, and any other value is shown as failure and
                // logged.
                handleUnlockMonitor(lockStatus);
                break;
            case "4113":
                // 蓝牙锁，单独处理
                int unlockResult = (int) data;
                handleBluetoothUnlockResult(unlockResult);
                break;
            case "4115":
                // 更新支持的门锁种类
                int supportLock = (int) data;
                if (mIView != null) {
                    ((IDoorBellDirectCameraView)mIView).updateSupportLock(supportLock);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // Talk is stopped first, then sound, then playback. stopTalk and stopPlay check the
        // model's state first, so on an idle session they do nothing.
        stopTalk();
        turnOffSound();
        stopPlay();
        ((IDoorBellDirectCameraPanelModel)mIModel).onPause();
    }

    /**
     * Toggles the speaker only for a call answered here and leaves the stream running;
     * onResumeMute is the counterpart.
     */
    public void onPauseMute() {
        if (isAccept()) {
            turnOffSound();
        }
    }

    @Override
    public void onResume() {
        ((IDoorBellDirectCameraPanelModel)mIModel).onResume();
        // After the model resumes, doRetry reconnects and restarts playback.
        doRetry();
    }

    public void onResumeMute() {
        if (isAccept()) {
            turnOnSound();
        }
    }

    @Override
    public void doRetry() {
        // For an offline device no connection is attempted, and the view keeps its previous state.
        if (!((IDoorBellDirectCameraPanelModel)mIModel).inOnline()) {
            return;
        }
        // onRetryStartPlay receives the connect result as a Boolean.
        connect(this::onRetryStartPlay);
    }

    @Override
    public boolean isAccept() {
        boolean isSelfReplay = false;
        // Returns false when the SDK has no doorbell component, when no call model matches
        // messageId, or when the call was answered elsewhere.
        if (TuyaIPCSdk.getDoorbell() != null) {
            TYDoorBellCallModel callModel = TuyaIPCSdk.getDoorbell().getIPCDoorBellManagerInstance().getCallModelByMessageId(messageId);
            if (callModel != null && callModel.isAnsweredBySelf()) {
                isSelfReplay = true;
            }
        }
        return isSelfReplay;
    }

    @Override
    public int getSdkProvider() {
        return ((IDoorBellDirectCameraPanelModel)mIModel).getSdkProvider();
    }

    @Override
    public void hangOff() {
        // Does nothing when the SDK has no doorbell component.
        if (TuyaIPCSdk.getDoorbell() != null) {
            TuyaIPCSdk.getDoorbell().getIPCDoorBellManagerInstance().hangupDoorBellCall(messageId);
        }
    }

    @Override
    public void getReplyData(Function2<? super Boolean, ? super List<? extends AudioBean>, Unit> func) {
        ((IDoorBellDirectCameraPanelModel)mIModel).getReplyData(
                (isSuccess, audioBeans) -> invokeReplyCallback(func, isSuccess, audioBeans));
    }


    @Override
    public void finishDoorBellCall() {
        // Talk, playback and ringing stop before the call is hung up, and the hang-up happens only
        // if this client answered. The model disconnects last.
        stopTalk();
        stopPlay();
        stopMedia();
        if (isAccept()) {
            hangOff();
        }
        ((IDoorBellDirectCameraPanelModel)mIModel).disconnect();
    }

    @Override
    public void reply(AudioBean audioBean) {
        // Builds the reply payload. For an audio id of 3, the model receives a JSON object with
        // code DoorbellVoice and id 3. Success closes the call screen, while failure shows a
        // toast.
        JSONObject param = new JSONObject();
        param.put("code", "DoorbellVoice");
        param.put("id", audioBean.getId());
        L.d(TAG, "chooseAudioId: replyMsg: " +param.toJSONString() + " toString: " + param.toString());
        ((IDoorBellDirectCameraPanelModel)mIModel).replyVoice(param.toJSONString(), this::onReplySuccess, this::onReplyFailure);
    }

    @Override
    public boolean isSupportReply() {
        return ((IDoorBellDirectCameraPanelModel)mIModel).isSupportReply();
    }

    @Override
    public void startTalk() {
        // Returns if a talk session is already running, so the model's talk is not started twice.
        if (((IDoorBellDirectCameraPanelModel)mIModel).isTalking()) {
            return;
        }

        // With record permission, talk starts, and onTalkStarted answers the call if needed and
        // turns on sound. Without it, RECORD_AUDIO is requested with request code 11 and talk does
        // not start; startTalk has to be called again.
        if (PermissionUtils.hasRecordPermission()) {
            ((IDoorBellDirectCameraPanelModel)mIModel).startTalk(this::onTalkStarted, this::onTalkStopped);
        } else {
            PermissionUtils.requestPermission(mContext, Manifest.permission.RECORD_AUDIO, 11);
        }
    }

    @Override
    public void stopTalk() {
        // The null callbacks mean stopping talk from here never updates the view.
        if (((IDoorBellDirectCameraPanelModel)mIModel).isTalking()) {
            ((IDoorBellDirectCameraPanelModel)mIModel).stopTalk(null,null);
        }
    }

    /**
     * Success shows the speaker as on, and failure shows it as off.
     */
    @Override
    public void turnOnSound() {
        ((IDoorBellDirectCameraPanelModel)mIModel).startPlaySound(this::onStartSoundSucceeded, this::onStartSoundFailed);
    }

    /**
     * 关闭声音
     */
    @Override
    public void turnOffSound() {
        ((IDoorBellDirectCameraPanelModel)mIModel).stopPlaySound(
                this::onSoundOffSuccess,
                this::onSoundOffNotified
        );
    }

    @Override
    public void openDoor() {
        // Needs a bound lock, otherwise nothing happens. It checks that the lock device is found
        // and then that it is online, showing a toast and stopping at the first failed check.
        if (hasBindLock()) {
            DeviceBean deviceBean = TuyaIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(bindLockId);

            if (deviceBean == null) {
                ((IDoorBellDirectCameraView)mIView).showToast(R.string.no_device_found);
                return;
            }

            if (!deviceBean.getIsOnline()) {
                ((IDoorBellDirectCameraView)mIView).showToast(R.string.equipment_offline);
                return;
            }
            if (((IDoorBellDirectCameraPanelModel)mIModel).isSupportRemoteUnlockRequest()) {
                ((IDoorBellDirectCameraView)mIView).showRemoteUnlockNotSupport();
                return;
            }
            showSlideUnlockView();
        }
    }

    @Override
    public void openDoorRequest() {
        ((IDoorBellDirectCameraView)mIView).showLoading();
        ((IDoorBellDirectCameraPanelModel)mIModel).openDoorRequest(bindLockId, this::onOpenDoorSuccess, this::onOpenDoorFailure);
        isOpening = false;
    }

    @Override
    public void closeUnlock() {
        // A close request goes to the device only if it supports remote unlock requests, but
        // isOpening is cleared in either case.
        if (((IDoorBellDirectCameraPanelModel)mIModel).isSupportRemoteUnlockRequest()) {
            ((IDoorBellDirectCameraPanelModel)mIModel).sendRemoteUnlockCloseRequest();
        }
        isOpening = false;
    }

    private void showSlideUnlockView() {
        // Reset so that the first result of this new unlock attempt reaches the view.
        isShowedUnlockResult = false;
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSlideUnlockView();
        }
    }

    protected void showDoorLockView() {
        // Called again from onBoundLockQueried, so the lock view appears once the asynchronous
        // query returns with a lock and the call is answered here.
        if (!hasBindLock()) {
            return;
        }
        if (isAccept()) {
            if (mIView != null) {
                ((IDoorBellDirectCameraView)mIView).showDoorLock();
            }
        }
    }

    /**
     * Only a success callback is passed, and the second argument is null.
     */
    protected void queryBoundDoorLock() {
        ((IDoorBellDirectCameraPanelModel)mIModel).getBindList(
                this::onBoundLockQueried,
                null
        );
    }

    private void handleSpeak(boolean isAccept) {
        if (isAccept) {
            // Answers the call through the SDK only if this client has not already answered, then
            // turns on sound. The view is told either way whether speaking is on.
            if (!isAccept()) {
                TuyaIPCSdk.getDoorbell().getIPCDoorBellManagerInstance().answerDoorBellCall(messageId);
            }
            turnOnSound();
        }
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSpeakView(isAccept);
        }
    }

    @Override
    public void cancel() {
        // Refuses the current call. The overload below can refuse any call by its id and also does
        // nothing without the SDK's doorbell component.
        cancel(messageId);
    }

    public void cancel(String messageId) {
        if (TuyaIPCSdk.getDoorbell() != null) {
            TuyaIPCSdk.getDoorbell().getIPCDoorBellManagerInstance().refuseDoorBellCall(messageId);
        }
    }

    @Override
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void changeLockStatus(String nodeId, boolean status) {
        ((IDoorBellDirectCameraPanelModel)mIModel).changeLockStatus(nodeId, status,
                this::onChangeLockSuccess,
                this::onChangeLockFailure);
    }

    @Override
    public void generateMonitor(Object output) {
        ((IDoorBellDirectCameraPanelModel)mIModel).generateMonitor(output);
    }

    @Override
    public IBaseModel getModel() {
        // Each call builds a new model through createPanelModel, which a subclass can override to
        // supply another implementation.
        return createPanelModel();
    }

    public IDoorBellDirectCameraPanelModel createPanelModel() {
        return new DoorBellDirectCameraPanelModel(devId);
    }

    /**
     * When the model reports support, showSupportLocks reads the model's lock list.
     */
    public void accessLockSupport() {
        ((IDoorBellDirectCameraPanelModel)mIModel).accessLockSupport(
                this::showSupportLocks
        );
    }

    /**
     * 处理门锁受控
     */
    private void handleUnlockRequest(int result) {
        // Every lock handler ignores events unless the call was answered here.
        if (!isAccept()) return;
        // For the event values 1, 1, 0, 1: the slider opens, nothing happens, the accept-open view
        // shows and isOpening resets, then the slider opens again.
        if (result > 0) {
            if (!isOpening) {
                showSlideUnlockView();
                isOpening = true;
            }
        } else {
            if (mIView != null) {
                ((IDoorBellDirectCameraView)mIView).showAcceptOpenView();
            }
            isOpening = false;
        }
    }

    /**
     * 开门结果
     */
    private void handleUnlockResult(boolean result) {
        // Loading is hidden, and the result shows only if none has been shown since the slider
        // last opened.
        if (!isAccept()) return;
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).hideLoading();
            showUnlockResult(result);
        }
    }

    /**
     * 门锁状态
     */
    private void handleUnlockMonitor(int lockStatus) {
        if (!isAccept()) return;
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).hideLoading();
            // For example, status 0 shows success, while status 3 shows failure and logs "unlock
            // failed:3".
            showUnlockResult(0 == lockStatus);
            if (0 != lockStatus) {
                L.i("DoorBellDirectCameraPresenter", "unlock failed:" + lockStatus);
            }
        }
    }

    /**
     * 蓝牙锁
     */
    private void handleBluetoothUnlockResult(int result) {
        // The raw Bluetooth result goes to the view, and this path ignores isShowedUnlockResult.
        if (!isAccept()) return;
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).hideLoading();
            ((IDoorBellDirectCameraView)mIView).handleBluetoothUnlockResult(result);
        }
    }

    private void showUnlockResult(boolean result) {
        // Shows at most one result per slide-unlock session. This method does not check mIView, so
        // its callers do before calling it.
        if (isShowedUnlockResult) {
            return;
        }

        ((IDoorBellDirectCameraView)mIView).showUnlockResult(result);
        isShowedUnlockResult = true;
    }

    @Override
    public boolean hasBindLock() {
        return !TextUtils.isEmpty(bindLockId);
    }

    public List<CameraLockBean> getLockModel() {
        return ((IDoorBellDirectCameraPanelModel)mIModel).getLockModel();
    }

    @Override
    public void initMedia() {
        try {
            // Any exception from the player is swallowed, so a ringing failure never interrupts
            // the call screen.
            long[] pattern = {2000, 1000};
            BellPlayer.start(mContext, true, true, pattern, true, BellType.LONGBELL);
        } catch (Exception ignored) {
            // ignore exception
        }
    }

    private void startPlay() {
        // The stream status text shows first. Playback success shows the play view, while failure
        // shows the failed view.
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showCameraInfoConnect(mContext.getString(R.string.ipc_status_stream));
        }
        ((IDoorBellDirectCameraPanelModel)mIModel).startPlay(
                this::onPlayStarted,
                this::onPlayFailed
        );
    }

    public void stopPlay() {
        // Only an active playback is stopped, and the null callbacks leave the view untouched.
        if (((IDoorBellDirectCameraPanelModel)mIModel).isPlaying()) {
            ((IDoorBellDirectCameraPanelModel)mIModel).stopPlay(null,null);
        }
    }

    private Unit onConnectResult(Function1<Boolean, Unit> callBack) {
        // The connection state is re-read from the model rather than assumed. On failure the
        // failed view shows and false is passed on, which onRetryStartPlay then ignores.
        if (((IDoorBellDirectCameraPanelModel)mIModel).isConnect()) {
            L.d("TuyaCameraPlayer", "p2p requestCameraInfo success");
            callBack.invoke(true);
        } else {
            L.d("TuyaCameraPlayer", "p2p requestCameraInfo failure");
            if (mIView != null) {
                ((IDoorBellDirectCameraView)mIView).showCameraInfoFailed();
            }
            callBack.invoke(false);
        }
        // Returning null satisfies the Unit return type of the Kotlin function interfaces, and
        // every callback below does the same.
        return null;
    }

    /**
     * The view gets isAccept so the play view can match an answered or unanswered call.
     */
    private Unit onPlayStarted() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showCameraPlayView(isAccept());
        }
        return null;
    }

    private Unit onPlayFailed() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showCameraInfoFailed();
        }
        return null;
    }

    private Unit onTalkStarted() {
        handleSpeak(true);
        return null;
    }

    private Unit onTalkStopped() {
        handleSpeak(false);
        return null;
    }

    private Unit onSoundOffSuccess() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSpeakerOpera(true);
        }
        return null;
    }

    private Unit onSoundOffNotified() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSpeakerOpera(false);
        }
        return null;
    }

    private Unit onStartSoundSucceeded() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSpeakerOpera(true);
        }
        return null;
    }
    private Unit onStartSoundFailed() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSpeakerOpera(false);
        }
        return null;
    }

    /**
     * Ignored unless the call was answered here and a view is attached. If the device reports
     * unlock results by result, lock-status or Bluetooth events, loading stays until one of their
     * handlers hides it; otherwise it is hidden now. Either way, the slider resets and the
     * accept-open view shows.
     */
    private Unit onOpenDoorSuccess(Boolean o) {
        if (!isAccept() || mIView == null) {
            return null;
        }

        if (((IDoorBellDirectCameraPanelModel)mIModel).isSupportRemoteUnlockResult()
                || ((IDoorBellDirectCameraPanelModel)mIModel).isSupportRemoteUnlockMonitor()
                || ((IDoorBellDirectCameraPanelModel)mIModel).isSupportRemoteUnlockBluetooth()) {

            L.i("DoorBellDirectCameraPresenter", "unlock success, waiting for dp update");
        } else {
            ((IDoorBellDirectCameraView)mIView).hideLoading();
            L.i("DoorBellDirectCameraPresenter", "unlock success, no dp ");
        }
        ((IDoorBellDirectCameraView)mIView).showResetSlideUnlockView();
        ((IDoorBellDirectCameraView)mIView).showAcceptOpenView();
        return null;
    }

    /**
     * Same gating as success. Loading hides, the slider resets and the failure view shows.
     */
    private Unit onOpenDoorFailure() {
        if (!isAccept() || mIView == null) {
            return null;
        }
        ((IDoorBellDirectCameraView)mIView).hideLoading();
        ((IDoorBellDirectCameraView)mIView).showResetSlideUnlockView();
        ((IDoorBellDirectCameraView)mIView).showRemoteUnlockFailed();
        return null;
    }

    /**
     * The lock-status change result is shown only as a toast, and only when a view is attached.
     */
    private Unit onChangeLockSuccess() {
        if (mIView == null) {
            return null;
        }
        ((IDoorBellDirectCameraView)mIView).showToast(R.string.success);
        return null;
    }

    private Unit onChangeLockFailure() {
        if (mIView == null) {
            return null;
        }
        ((IDoorBellDirectCameraView)mIView).showToast(R.string.fail);
        return null;
    }

    /**
     * Stores the node id even when it is empty, in which case hasBindLock is false and
     * showDoorLockView returns.
     */
    private Unit onBoundLockQueried(String nodeId) {
        bindLockId = nodeId;
        showDoorLockView();
        return null;
    }

    /**
     * Passes the success flag and list through unchanged, and skips a null callback.
     */
    private static Unit invokeReplyCallback(Function2<? super Boolean, ? super List<? extends AudioBean>, Unit> allCallbacks, Boolean result, List<? extends AudioBean> audioBeanList) {
        if (allCallbacks != null) {
            allCallbacks.invoke(result, audioBeanList);
        }
        return null;
    }

    private Unit onRetryStartPlay(Boolean isConnectSuccess) {
        // Only a successful connection with an attached view starts playback. Talk then starts
        // only for a call answered here, and handleSpeak turns sound on.
        if (isConnectSuccess && mIView != null) {
            startPlay();
            if (isAccept()) {
                startTalk();
            }
        }
        return null;
    }

    /**
     * After the success message, the view's finishDoorBellCall closes the call screen.
     */
    private Unit onReplySuccess() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).hideLoading();
            ((IDoorBellDirectCameraView)mIView).showReplySuccess();
            ((IDoorBellDirectCameraView)mIView).finishDoorBellCall();
        }
        return null;
    }

    private Unit onReplyFailure() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).hideLoading();
            ((IDoorBellDirectCameraView)mIView).showToast(R.string.fail);
        }
        return null;
    }

    /**
     * The lock list is read from the model when the callback runs, not when accessLockSupport was
     * called.
     */
    private Unit showSupportLocks() {
        if (mIView != null) {
            ((IDoorBellDirectCameraView)mIView).showSupportLocks(((IDoorBellDirectCameraPanelModel)mIModel).getLockModel());
        }
        return null;
    }
}
