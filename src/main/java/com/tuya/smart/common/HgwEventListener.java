package com.tuya.smart.common;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.interior.hardware.IDeviceHardwareConfigListener;
import com.tuya.smart.interior.hardware.IDeviceHardwareFindListener;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

import unnamed.ControlParams;
import unnamed.NormalControlParams;

/**
 * The local network's device control (the hardware plugin's instance): a message to a device on the LAN, and the
 * gateways found there (kept, and told to the find listeners).
 */
public interface HgwEventListener {
    void control(ControlParams params, IResultCallback callback);

    void normalControl(NormalControlParams params, IResultCallback callback);

    void registerDevFindListener(IDeviceHardwareFindListener listener);

    void unRegisterDevFindListener(IDeviceHardwareFindListener listener);

    /** Told the id of each gateway on the LAN that reports its pairing configured. */
    void registerDevConfigListener(IDeviceHardwareConfigListener listener);

    void unRegisterDevConfigListener(IDeviceHardwareConfigListener listener);

    List<HgwBean> queryDev();

    void addHgw(HgwBean gateway);

    /** The gateway found on the LAN under this id, or null. */
    HgwBean getDevId(String idAddress);
}
