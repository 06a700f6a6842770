/*
 * Adapts a network result listener to a home result callback: on success the response object is
 * cast to HomeResponseBean, converted by HomeBeanConverter into a HomeBean and passed on; on
 * failure the response's error code and message are forwarded.
 */
package com.tuya.smart.common;

import com.tuya.sdk.home.bean.HomeResponseBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class HomeBeanResultListener implements Business.ResultListener {
    public final ITuyaHomeResultCallback callback;


    /**
     * Only the callback is kept; the outer instance argument is ignored.
     */
    public HomeBeanResultListener(ModelWithResources outerInstance,
                                  ITuyaHomeResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
        HomeResponseBean homeResponseBean = (HomeResponseBean) o;
        // With a null callback the result is dropped on both paths.
        if (callback != null) {
            callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
        HomeResponseBean homeResponseBean = (HomeResponseBean) o;
        if (callback != null) {
            HomeBean homeBean = HomeBeanConverter.toHomeBean(homeResponseBean);
            callback.onSuccess(homeBean);
        }
    }
}
