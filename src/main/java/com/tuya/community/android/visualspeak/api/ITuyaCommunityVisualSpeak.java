package com.tuya.community.android.visualspeak.api;

import com.tuya.community.android.callback.ITuyaCommunityCallback;

/** The SDK's video intercom: door stations, central machines, public cameras, and the devices' call messages. */
public interface ITuyaCommunityVisualSpeak {
    ITuyaCommunityAccessControl getAccessControlManager();

    ITuyaCommunityCentralMachine getCentralMachineManager();

    ITuyaCommunityPublicMonitor getPublicMonitorManager();

    /** Makes the device (and its sub-device, if given) known to the device cache, from the cloud if need be. */
    void loadDeviceConfig(String deviceId, String subId, ITuyaCommunityCallback callback);

    void registerVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener listener);

    void unRegisterVisualSpeakCommunicationListener(IOnVisualSpeakDeviceCommunicationListener listener);
}
