package unnamed;

import android.util.Log;

import com.tuya.smart.android.common.utils.L;

/**
 * The app's log under the level names some modules use: the same log as the SDK's L.
 */
public class Logger extends L {
    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        e(tag, msg + "\n" + Log.getStackTraceString(error));
    }
}
