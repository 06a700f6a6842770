/*
 * Adapts a network result listener to a home-list callback, converting each HomeResponseBean in
 * the result into a HomeBean through HomeBeanConverter. Failures pass the response's error code
 * and message straight to onError.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeListResultListener implements Business.ResultListener {
    public final ITuyaGetHomeListCallback listCallback;

    public HomeListResultListener(ModelWithResources resources, ITuyaGetHomeListCallback callback) {
        this.listCallback = callback;
    }


    @Override
    public void onFailure(BusinessResponse response, Object result, String version) {
        ArrayList<HomeResponseBean> homeList = (ArrayList<HomeResponseBean>) result;
        if (listCallback != null) {
            listCallback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String version) {
        List<HomeResponseBean> homeList = (ArrayList<HomeResponseBean>) result;
        // Conversion happens only when a callback exists.
        if (listCallback != null) {
            ArrayList<HomeBean> tempList = new ArrayList<HomeBean>();
            // A null result still leads to onSuccess with an empty list, so the caller gets a list
            // rather than null.
            if (homeList != null) {
                for (HomeResponseBean bean : homeList) {
                    tempList.add(HomeBeanConverter.toHomeBean(bean));
                }
            }
            listCallback.onSuccess(tempList);
        }
    }
}
