package com.tuya.smart.sdk.bean.message;

/**
 * A page of the user's messages, as the cloud gives it.
 */
public class MessageListBean {
}
