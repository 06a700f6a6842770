package com.tuya.smart.home.sdk.bean;

/** The voice assistant's guide tips, as the cloud lists them. */
public class SpeechGuideBean {
}
