package unnamed;

import android.os.Message;

/**
 * Messages a model reports to its presenter's handler: what happened and what it carries.
 */
public class MessageFactory {

    public static Message getMessage(int what, Object obj) {
        return Message.obtain(null, what, obj);
    }
}
