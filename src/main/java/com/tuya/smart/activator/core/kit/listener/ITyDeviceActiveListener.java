package com.tuya.smart.activator.core.kit.listener;

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean;
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

/** What a device activation reports: its steps and news, a device it may not activate, its failure or the device. */
public interface ITyDeviceActiveListener {

    void onActiveError(TyDeviceActiveErrorBean errorBean);

    void onActiveLimit(TyDeviceActiveLimitBean limitBean);

    void onActiveInfo(String info);

    void onActiveStep(String step);

    void onActiveSuccess(DeviceBean deviceBean);

    /** A device it may not activate, under the name the lightning activation reports it by. */
    default void onActiveLimited(TyDeviceActiveLimitBean limitBean) {
        onActiveLimit(limitBean);
    }
}
