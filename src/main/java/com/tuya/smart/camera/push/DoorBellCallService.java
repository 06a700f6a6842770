package com.tuya.smart.camera.push;

import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.meta.CommonMeta;
import com.tuya.smart.pushcenter.spec.IPushSpec;
import com.tuya.smart.pushcenter.spec.AbstractPushSpec;

/**
 * The app's doorbell calls: a doorbell push (type "doorbell") opens the call screen at once (camera_action,
 * through PushHelp), and shows no notification; a notification's action for a call (its message as PushHelp
 * bundles it, under "params") opens the call screen the same way. The one the push centre holds is the shared one.
 */
public class DoorBellCallService extends AbstractPushSpec {
    private static DoorBellCallService sharedInstance;

    public DoorBellCallService() {
        sharedInstance = this;
    }

    public static DoorBellCallService getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public String setMessageType() {
        return "doorbell";
    }

    @Override
    public CommonMeta parser(Object data, IPushSpec spec) {
        if (data instanceof PushCenterBean) {
            PushHelp.handleByOS((PushCenterBean) data);
            return null;
        }
        return super.parser(data, spec);
    }

    public void handleNotificationAction(Intent intent) {
        Bundle params = intent == null ? null : intent.getBundleExtra("params");
        if (params == null) {
            return;
        }
        PushCenterBean call = new PushCenterBean();
        call.setMessageType(params.getString("messageType"));
        call.setMsgId(params.getString("msgId"));
        call.setTitle(params.getString("title"));
        call.setContent(params.getString("content"));
        call.setTimestamp(params.getString("timestamp"));
        call.setDevId(params.getString("devId"));
        call.setLink(params.getString("link"));
        PushHelp.handleByOS(call);
    }
}
