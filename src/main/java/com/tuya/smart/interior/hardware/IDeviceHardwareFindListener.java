package com.tuya.smart.interior.hardware;

import com.tuya.smart.android.hardware.bean.HgwBean;

import java.util.List;

/** Hears the gateways the local network module finds. */
public interface IDeviceHardwareFindListener {
    void onFind(List<HgwBean> gateways);
}
