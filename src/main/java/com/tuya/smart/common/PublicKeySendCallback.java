package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

/**
 * On failure it reports error "21006" for this device, with the final argument false.
 */
public class PublicKeySendCallback implements CommandCallback {

    public final BleSearchContext context;
    public final SearchDeviceBean device;

    public PublicKeySendCallback(BleSearchContext context2, SearchDeviceBean searchDeviceBean) {
        this.context = context2;
        this.device = searchDeviceBean;
    }

    public void onFailure(String str, String str2) {
        ((SearchDeviceCallback) this.context.keyExchangeContext).outer.reportSearchFailure(this.device, "21006", "send public key fail", false);
    }

    public void onSuccess() {
    }

}
