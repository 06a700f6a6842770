package com.tuya.smart.ipc.panel.api.doorbell;

import com.tuya.smart.ipc.panel.api.doorbell.bean.AudioBean;
import com.tuya.smart.ipc.panel.api.doorbell.bean.VoiceTypeBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the doorbell's direct camera screen asks of its presenter: the call, the picture, the sound, talking,
 * answers, and the door locks it opens.
 */
public interface IDoorBellDirectCameraPresenter {
    void changeVoice(VoiceTypeBean model);

    void stopMedia();

    void initMedia();

    void doRetry();

    boolean isAccept();

    int getSdkProvider();

    void hangOff();

    void cancel();

    void setMessageId(String messageId);

    void getReplyData(Function2<? super Boolean, ? super List<? extends AudioBean>, Unit> func);

    void finishDoorBellCall();

    void reply(AudioBean audioBean);

    boolean isSupportReply();

    void startTalk();

    void stopTalk();

    void turnOnSound();

    void turnOffSound();

    void openDoor();

    void openDoorRequest();

    void closeUnlock();

    boolean hasBindLock();

    void changeLockStatus(String nodeId, boolean status);

    void generateMonitor(Object output);

    void onPause();

    void onResume();
}
