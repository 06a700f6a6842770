package com.tuya.sdk.home.bean;

/**
 * The cloud's answer to a home invitation request (the SDK's listeners hand it on as it comes).
 */
public class InviteMessageBean {
}
