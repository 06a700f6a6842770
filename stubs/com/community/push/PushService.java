package com.community.push;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.pushcenter.bean.PushCenterBean;
import com.tuya.smart.pushcenter.register.PCenterRegister;

/**
 * Stand-in for the push services that deliver the community's messages to the phone (the phone
 * maker's push service, Firebase, the app's MQTT link): hands a message, as those deliver it, to
 * the app's push centre on the main thread.
 */
public final class PushService {

    private PushService() {
    }

    /**
     * Delivers a message given as the push services carry it, a JSON object: messageType, msgId,
     * title, content, link (whose query names what the message is about) and fromMQTT.
     */
    public static void deliver(String payload) {
        PushCenterBean bean = JSON.parseObject(payload, PushCenterBean.class);
        new Handler(Looper.getMainLooper()).post(() -> PCenterRegister.getInstance().dispatch(bean));
    }
}
