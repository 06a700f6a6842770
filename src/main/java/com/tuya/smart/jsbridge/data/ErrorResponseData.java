package com.tuya.smart.jsbridge.data;

/** The error answer a web page gets from a bridge call: whether it succeeded and the error code. */
public class ErrorResponseData extends ResponseData {
    /** The cloud refused or failed the request. */
    public static final int REQUEST_SERVER_FAIL = 1;
    /** No web container is there to answer through. */
    public static final int RESPONSE_WEB_CONTAINER_INVALID = 2;
    /** The user refused a permission the call needs. */
    public static final int PERMISSION_DENIED = 3;

    private int errorCode;
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
