/*
 * Carries one file read's outcome and is built only through the static factories. Success leaves
 * error null; failure leaves data null.
 */
package com.tuya.smart.plugin.tyunifilemanager;

import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;

/** What reading a file gave: its data, or the error and a message. */
class ReadResult<T> {
    T data;
    TYUniPluginError error;
    String message;

    static <T> ReadResult<T> success(T data) {
        ReadResult<T> result = new ReadResult<>();
        result.data = data;
        return result;
    }

    static <T> ReadResult<T> fail(TYUniPluginError error) {
        // Uses the error's own fixed message; failWithMessage lets a caller give a more specific
        // one.
        return failWithMessage(error, error.getMessage());
    }

    static <T> ReadResult<T> failWithMessage(TYUniPluginError error, String message) {
        ReadResult<T> result = new ReadResult<>();
        result.error = error;
        result.message = message;
        return result;
    }

    /**
     * Success is judged by error alone, so success(null) still counts as a success.
     */
    boolean isSuccess() {
        return error == null;
    }
}
