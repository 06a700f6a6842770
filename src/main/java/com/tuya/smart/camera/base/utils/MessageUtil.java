package com.tuya.smart.camera.base.utils;

import android.os.Message;

/**
 * Messages the camera models send their screens: a kind, 0 for success or 1 for failure, and a value.
 */
public class MessageUtil {
    public static Message getMessage(int what, int arg1) {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = arg1;
        return message;
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        Message message = getMessage(what, arg1);
        message.obj = obj;
        return message;
    }
}
