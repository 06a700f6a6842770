package com.tuya.smart.messagepush.api.bean;

/** Why a sport session did not start: no request, or another device's session is running. */
public enum SportStartEnum {
    NOT_REQUEST, ALREADY_POSITIONING
}
