package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.Region;

/** The answer to a question for the region of a country code. */
public interface IGetRegionCallback {
    void onSuccess(Region region);

    void onError(String code, String error);
}
