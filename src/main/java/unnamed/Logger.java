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

    /** error under the short name the personal centre calls. */
    public static void e(String tag, String message) {
        error(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** error with its cause, under the short name the UI kit calls. */
    public static void e(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /** A warning, under the short name the UI kit calls. */
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /** A debug line under the app's tag, as the lightning activation writes it. */
    public static void d(String message) {
        Log.d("Community", message);
    }

    /** A line of the log under the app's tag, by the short name the pairing pages call. */
    public static void f(String message) {
        Log.i("Community", message);
    }
}
