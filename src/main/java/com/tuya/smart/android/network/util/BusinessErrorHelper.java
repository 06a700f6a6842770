package com.tuya.smart.android.network.util;

/**
 * Sorts a request's error code: the request layer's own failures (101 no answer, 102 an unreadable
 * answer, 108 a timeout, as {@code Business} reports them) are network errors and answer their
 * number; any other code is the cloud's and answers -1.
 */
public final class BusinessErrorHelper {
    private BusinessErrorHelper() {
    }

    public static int getErrorTypeByCode(String code) {
        if ("101".equals(code) || "102".equals(code) || "108".equals(code)) {
            return Integer.parseInt(code);
        }
        return -1;
    }
}
