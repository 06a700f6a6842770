package com.tuya.smart.home.sdk.api;

import com.tuya.smart.android.hardware.bean.HgwBean;

/** Hears each gateway a gateway search finds. */
public interface IGwSearchListener {
    void onDevFind(HgwBean gateway);
}
