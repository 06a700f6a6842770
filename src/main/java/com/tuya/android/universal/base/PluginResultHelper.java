/*
 * Each method forwards straight to one builder or call helper of UniResultHelper under another
 * name and adds nothing.
 */
package com.tuya.android.universal.base;

import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;

/** The file plugin's names for {@link UniResultHelper}'s answers. */
public class PluginResultHelper extends UniResultHelper {

    public static void callError(ITYUniChannelCallback callback, TYUniPluginError error) {
        // Passing a null message makes fail fall back to the error's own message.
        callFail(callback, error, null);
    }

    public static void callErrorWithMessage(ITYUniChannelCallback callback, TYUniPluginError error, String message) {
        callFail(callback, error, message);
    }

    public static <T> TYPluginResult<T> successResult(T data) {
        return successWithData(data);
    }

    public static TYPluginResult errorResult(TYUniPluginError error, String message) {
        // A non-null message replaces the error's own message in the result.
        return fail(error, message);
    }
}
