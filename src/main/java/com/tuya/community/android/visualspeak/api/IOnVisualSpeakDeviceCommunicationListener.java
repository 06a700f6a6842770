package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;

import unnamed.DeviceStatusCode;

/** Told each call message a device sends over MQTT. */
public interface IOnVisualSpeakDeviceCommunicationListener {
    void receiveDeviceMessage(DeviceStatusCode code, TYDeviceMsgDataBean data);
}
