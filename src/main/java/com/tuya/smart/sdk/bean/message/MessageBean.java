package com.tuya.smart.sdk.bean.message;

/**
 * One of the user's messages, as the cloud's message list gives it.
 */
public class MessageBean {
}
