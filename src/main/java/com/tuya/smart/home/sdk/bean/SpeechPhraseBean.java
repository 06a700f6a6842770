package com.tuya.smart.home.sdk.bean;

/** One phrase tip of the voice assistant, as the cloud lists it. */
public class SpeechPhraseBean {
}
