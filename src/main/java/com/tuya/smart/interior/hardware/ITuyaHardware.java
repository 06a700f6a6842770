package com.tuya.smart.interior.hardware;

import android.content.Context;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** The SDK's local network service: its start and stop, the gateways it keeps, and the listeners of their answers. */
public interface ITuyaHardware {
    void justStartService(Context context);

    void justStopService(Context context);

    void startService(Context context);

    void stopService(Context context);

    void setDevLocalOnlineStatusListener(ILocalOnlineStatusListener listener);

    void setDevResponseWithoutDpDataListener(IDevResponseWithoutDpDataListener listener);

    void setDevDpMessageListener(ILocalDpMessageRespListener listener);

    void registerDevConfigListener(IDeviceHardwareConfigListener listener);

    void unRegisterDevConfigListener(IDeviceHardwareConfigListener listener);

    void addHgw(HgwBean hgwBean, String homeUUID);

    void deleteDev(String devId);

    void putHgwBean(String mac, HgwBean hgwBean);

    void removeHgwBean(String macOrIdAddress);
}
