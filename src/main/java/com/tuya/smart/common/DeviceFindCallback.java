/*
 * Reports a found gateway to one search listener handed to query by a TuyaConcurrentList. It
 * passes the gateway id and the gateway's active value mapped through DeviceActiveEnum.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.TuyaConcurrentList;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.sdk.api.ITuyaSearchDeviceListener;
import com.tuya.smart.sdk.enums.DeviceActiveEnum;

public class DeviceFindCallback implements TuyaConcurrentList.QueryListCallback{
    public final HgwBean bean;

    public DeviceFindCallback(SearchContext searchContext, HgwBean bean) {
        this.bean = bean;
    }

    @Override
    public void query(Object o) {
        ITuyaSearchDeviceListener listener = (ITuyaSearchDeviceListener) o;
        listener.onDeviceFind(bean.getGwId(), DeviceActiveEnum.to(bean.getActive()));
    }
}
