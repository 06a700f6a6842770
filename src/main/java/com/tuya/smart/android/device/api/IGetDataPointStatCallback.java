package com.tuya.smart.android.device.api;

import com.tuya.smart.android.device.bean.DataPointStatBean;

/** Told of a data point's statistics, or of why they could not be had. */
public interface IGetDataPointStatCallback {
    void onSuccess(DataPointStatBean bean);

    void onError(String code, String error);
}
