package unnamed;

import android.util.Log;

/** The app's log, written to the system log. */
public class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A debug line under the app's tag, as the lightning activation writes it. */
    public static void debug(String message) {
        Log.d("Community", message);
    }

    /** A line of the log under the app's tag, as the pairing pages write it. */
    public static void info(String message) {
        Log.i("Community", message);
    }
}
