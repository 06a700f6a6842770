package com.tuya.smart.home.sdk.bean;

/** The voice assistant's answer to a spoken command, as the cloud gives it. */
public class VoiceCommandBean {
}
