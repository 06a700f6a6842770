/*
 * Builds TYPluginResult answers and, in the call helpers, hands them to a callback. A null
 * callback is skipped, so callers need not check for one.
 */
package com.tuya.android.universal.base;

import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;

/** Makes plugin answers and hands them to a callback. */
public class UniResultHelper {

    public static TYPluginResult success() {
        // A plain success leaves data null.
        return successWithData(null);
    }

    public static <T> TYPluginResult<T> successWithData(T data) {
        TYPluginResult<T> result = new TYPluginResult<>();
        result.success = true;
        result.data = data;
        return result;
    }

    public static TYPluginResult fail(TYUniPluginError error, String message) {
        TYPluginResult result = new TYPluginResult();
        // A failure keeps success at its default false and takes the code from the error.
        result.errorCode = error.getCode();
        // A given message wins over the error's own. For example, fail(err, null) gives
        // err.getMessage(), while fail(err, "x") gives "x".
        result.errorMsg = message != null ? message : error.getMessage();
        return result;
    }

    public static void callSuccess(ITYUniChannelCallback callback) {
        callSuccessWithData(callback, null);
    }

    public static <T> void callSuccessWithData(ITYUniChannelCallback<TYPluginResult<T>> callback, T data) {
        if (callback != null) {
            callback.onResult(successWithData(data));
        }
    }

    public static void callFail(ITYUniChannelCallback callback, TYUniPluginError error, String message) {
        if (callback != null) {
            callback.onResult(fail(error, message));
        }
    }
}
