/*
 * Turns one cloud request into a two-way callback. requestH5Config asks HomeApiClient for the
 * community's configuration, then passes on either the parsed bean or the response's error code
 * and message.
 */
package com.tuya.smart.community.h5.host.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.h5.host.callback.ICommunityH5HostResultCallback;
import com.tuya.smart.community.home.domain.bean.H5ConfigBean;

import unnamed.HomeApiClient;

/** Asks the cloud for a community's web page configuration (its host). */
public class CommunityH5HostViewModel extends AndroidViewModel {

    public CommunityH5HostViewModel(Application application) {
        super(application);
    }

    public void requestH5Config(String communityId, ICommunityH5HostResultCallback callback) {
        // A new client is made for each call. The view model keeps no state, so calls are
        // independent and nothing is cached.
        new HomeApiClient().getH5Config(communityId, new Business.ResultListener<H5ConfigBean>() {
            @Override
            public void onFailure(BusinessResponse response, H5ConfigBean bean, String apiName) {
                // On failure, the bean that arrives with the response is dropped.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, H5ConfigBean bean, String apiName) {
                callback.onSuccess(bean);
            }
        });
    }
}
