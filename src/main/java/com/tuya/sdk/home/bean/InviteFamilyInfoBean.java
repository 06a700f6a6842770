package com.tuya.sdk.home.bean;

/**
 * The cloud's answer about the home an invitation code leads to (the SDK's listeners hand it on as it comes).
 */
public class InviteFamilyInfoBean {
}
