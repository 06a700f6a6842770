/*
 * Fetches one page of public monitor devices. It posts pageNo and pageSize to the cloud API named
 * in ApiParams, then hands the parsed list, or the response's error code and message, to the
 * caller's callback.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/** The SDK's public cameras, asked of the cloud a page at a time. */
public class PublicMonitorImpl implements ITuyaCommunityPublicMonitor {
    /**
     * One Business per instance, reused for every page requested.
     */
    private final Business api = new Business();

    @Override
    public void getDeviceList(int pageNo, int pageSize, final ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> callback) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.public.monitor.device.list", "1.0");
        params.putPostData("pageNo", pageNo);
        params.putPostData("pageSize", pageSize);
        // asyncArrayList parses the reply as a list of TYMonitorDeviceBean, which reaches
        // onSuccess as data.
        api.asyncArrayList(params, TYMonitorDeviceBean.class, new Business.ResultListener<ArrayList<TYMonitorDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TYMonitorDeviceBean> data, String apiName) {
                // A null callback is allowed: the request is still sent and its reply is dropped.
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TYMonitorDeviceBean> data, String apiName) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }
}
