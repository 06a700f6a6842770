package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.MemberBean;

import java.util.List;

/** Told the members of a home, or why they could not be had. */
public interface ITuyaGetMemberListCallback {
    void onError(String errorCode, String error);

    void onSuccess(List<MemberBean> memberBeans);
}
