package com.tuya.smart.sdk.bean.feedback;

/**
 * One feedback talk of the user's list, as the cloud answers it.
 */
public class FeedbackBean {
}
