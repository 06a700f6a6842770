package com.tuya.smart.android.camera.sdk;

import com.tuya.smart.android.camera.sdk.bean.TYDoorBellCallModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The doorbell calls of this phone by message id: a call answered here is kept as answered by self until it is
 * hung up or refused.
 */
public class TuyaIPCDoorBellManager {
    private final Map<String, TYDoorBellCallModel> calls = new HashMap<>();

    public synchronized TYDoorBellCallModel getCallModelByMessageId(String messageId) {
        return messageId == null ? null : calls.get(messageId);
    }

    public synchronized void answerDoorBellCall(String messageId) {
        if (messageId == null) {
            return;
        }
        TYDoorBellCallModel call = calls.get(messageId);
        if (call == null) {
            call = new TYDoorBellCallModel();
            calls.put(messageId, call);
        }
        call.setAnsweredBySelf(true);
    }

    public synchronized void hangupDoorBellCall(String messageId) {
        calls.remove(messageId);
    }

    public synchronized void refuseDoorBellCall(String messageId) {
        calls.remove(messageId);
    }
}
