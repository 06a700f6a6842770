/*
 * Pairs each plugin failure with a fixed numeric code and an English message. Codes 1 to 6 cover
 * finding and calling a module or method, and codes from 1001 cover the base kit's file reading.
 */
package com.tuya.smart.plugin.tyunicode.bean;

/** The errors a plugin call answers with: a code and a message. */
public enum TYUniPluginError {
    UNDEFINED_MODULE(1, "module not found"),
    UNDEFINED_METHOD(2, "method not found"),
    METHOD_UNKNOWN(3, "method failed"),
    INCORRECT_PARAM(4, "incorrect parameter"),
    LACK_OF_PARAM(5, "parameter missing"),
    CONTEXT_IS_INVALID(6, "context is invalid"),
    BASEKIT_FILE_NOT_EXIST(1001, "file does not exist"),
    BASEKIT_READ_FILE_ENCODING_INVALID(1002, "encoding not supported"),
    BASEKIT_READ_FILE_ERROR(1003, "file could not be read");

    private final int code;
    private final String message;

    /**
     * Each constant's code and message are fixed when the enum is loaded and never change.
     */
    TYUniPluginError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
