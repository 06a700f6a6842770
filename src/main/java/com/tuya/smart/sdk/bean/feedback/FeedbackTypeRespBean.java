package com.tuya.smart.sdk.bean.feedback;

/**
 * One feedback type of the cloud's list.
 */
public class FeedbackTypeRespBean {
}
