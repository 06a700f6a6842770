/*
 * Pairs a search session with one found device so that both can be reached from a single listener
 * object; the two references are fixed when it is built.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class DeviceSearchItem implements DeviceSearch.DeviceSearchListener {

    public final SearchSession listener;

    public final SearchDeviceBean device;

    public DeviceSearchItem(SearchSession listener, SearchDeviceBean device) {
        this.listener = listener;
        this.device = device;
    }

}
