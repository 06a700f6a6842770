/*
 * Declares the doorbell camera's model as asynchronous calls. Most actions are void and take
 * Kotlin Function0 callbacks for success and failure, while calls that bring back data take
 * Function1 or Function2 callbacks. The boolean methods report the current state or what the
 * device supports, so callers can check them before acting. onPause, onResume and onDestroy follow
 * the screen's lifecycle.
 */
package com.tuya.smart.ipc.panel.api.doorbell;

import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseModel;
import com.tuya.smart.ipc.panel.api.doorbell.bean.AudioBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.CameraLockBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.VoiceTypeBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The doorbell's direct camera: its P2P session (picture, sound, talk), its data points (voice, answers,
 * remote unlock, on channels "4110" to "4115") and the door lock bound to it.
 */
public interface IDoorBellDirectCameraPanelModel extends IBaseModel {
    boolean inOnline();

    int getSdkProvider();

    boolean isConnect();

    /**
     * Returns nothing; the outcome arrives only through the success or failure callback, and both
     * return Unit.
     */
    void connect(Function0<Unit> success, Function0<Unit> failure);

    void disconnect();

    /**
     * The output is typed as Object here, so which view or surface it accepts is up to the
     * implementation.
     */
    void generateMonitor(Object output);

    boolean isPlaying();

    void startPlay(Function0<Unit> success, Function0<Unit> failure);

    void stopPlay(Function0<Unit> success, Function0<Unit> failure);

    boolean isTalking();

    void startTalk(Function0<Unit> success, Function0<Unit> failure);

    void stopTalk(Function0<Unit> success, Function0<Unit> failure);

    void startPlaySound(Function0<Unit> success, Function0<Unit> failure);

    void stopPlaySound(Function0<Unit> success, Function0<Unit> failure);

    void changeVoice(VoiceTypeBean model);

    boolean isSupportReply();

    /**
     * The callback gets a Boolean flag together with the list of AudioBean answers.
     */
    void getReplyData(Function2<Boolean, List<AudioBean>, Unit> callback);

    void replyVoice(String reply, Function0<Unit> success, Function0<Unit> failure);

    /**
     * Success hands over a single String; failure carries nothing.
     */
    void getBindList(Function1<String, Unit> success, Function0<Unit> failure);

    void accessLockSupport(Function0<Unit> callback);

    List<CameraLockBean> getLockModel();

    /**
     * nodeId is the value CameraLockBean.getNodeId() gives, and status takes the same form as that
     * bean's boolean status.
     */
    void changeLockStatus(String nodeId, boolean status, Function0<Unit> success, Function0<Unit> failure);

    boolean isSupportRemoteUnlockRequest();

    boolean isSupportRemoteUnlockResult();

    boolean isSupportRemoteUnlockMonitor();

    boolean isSupportRemoteUnlockBluetooth();

    /**
     * Success hands back a Boolean; failure carries nothing.
     */
    void openDoorRequest(String lockId, Function1<Boolean, Unit> success, Function0<Unit> failure);

    void sendRemoteUnlockCloseRequest();

    void onPause();

    void onResume();

    void onDestroy();
}
