package unnamed;

import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;

/**
 * Messages a model reports to its presenter's handler: what happened and what it carries.
 */
public class MessageFactory {

    public static Message getMessage(int what, Object obj) {
        return Message.obtain(null, what, obj);
    }

    /** A result: arg1 is 0 for success, another number for a failure. */
    public static Message getMessage(int what, int arg1) {
        return Message.obtain(null, what, arg1, 0);
    }

    public static Message getMessage(int what, int arg1, Object obj) {
        return Message.obtain(null, what, arg1, 0, obj);
    }

    /** A failed call: the cloud's error code and message as a Result. */
    public static Message getCallFailMessage(int what, String errorCode, String error) {
        return Message.obtain(null, what, new Result(errorCode, error));
    }

    /** A result message, as getMessage. */
    public static Message getResultMessage(int what, Object obj) {
        return getMessage(what, obj);
    }
}
