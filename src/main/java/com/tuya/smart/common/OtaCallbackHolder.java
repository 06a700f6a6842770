package com.tuya.smart.common;

/** The holder an OTA request's listener tells of a failure. */
public interface OtaCallbackHolder {
}
