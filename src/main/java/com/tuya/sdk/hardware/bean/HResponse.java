package com.tuya.sdk.hardware.bean;

/** A LAN device's parsed response, as the hardware layer hands it to its response callback. */
public class HResponse {
}
