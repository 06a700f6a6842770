package com.tuyasmart.stencil.utils;

import android.os.Message;

/**
 * Messages a model sends its presenter's handler: a kind, 0 for success or 1 for failure, and a value. The camera
 * part's MessageUtil is the same; this one also makes a message of a kind alone.
 */
public class MessageUtil extends com.tuya.smart.camera.base.utils.MessageUtil {
    public static Message getMessage(int what) {
        Message message = Message.obtain();
        message.what = what;
        return message;
    }

    /** A message of a kind that carries a value. */
    public static Message getMessage(int what, Object obj) {
        return unnamed.MessageFactory.getMessage(what, obj);
    }
}
