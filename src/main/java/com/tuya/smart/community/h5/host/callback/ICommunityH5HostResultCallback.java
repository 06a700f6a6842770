package com.tuya.smart.community.h5.host.callback;

import com.tuya.smart.community.home.domain.bean.H5ConfigBean;

/** Hears the community's web page configuration, or why it could not be had. */
public interface ICommunityH5HostResultCallback {
    void onSuccess(H5ConfigBean bean);

    void onError(String code, String error);
}
