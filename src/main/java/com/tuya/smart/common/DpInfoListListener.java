/*
 * Relays the DeviceDpInfoBean list from the multi-control i18n query to an ITuyaDataCallback; the
 * manager argument to the constructor is ignored.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.DeviceDpInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;

public class DpInfoListListener implements Business.ResultListener<ArrayList<DeviceDpInfoBean>> {

    public final ITuyaDataCallback callback;

    public DpInfoListListener(MultiControlManager MultiControlManager, ITuyaDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> deviceDpInfoBeen, String errorMsg) {
        // With a null callback nothing happens; on failure the code and message are read from
        // businessResponse, and on success the same list reference is passed on.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceDpInfoBean> deviceDpInfoBeen, String errorMsg) {
        if (callback != null) {
            callback.onSuccess(deviceDpInfoBeen);
        }
    }
}
