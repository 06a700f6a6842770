/*
 * When a fetched home's status is 1, reports a home invitation to the change listener, using the
 * id and name from the stored HomeEvent rather than from the bean.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.ITuyaHomeChangeListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import unnamed.HomeEvent;

public class HomeInviteCallback implements ITuyaHomeResultCallback {
    public final ITuyaHomeChangeListener listener;
    public final HomeEvent inviteInfo;

    public HomeInviteCallback(HomeSession session, ITuyaHomeChangeListener listener, HomeEvent inviteInfo) {
        this.listener = listener;
        this.inviteInfo = inviteInfo;
    }

    @Override
    public void onSuccess(HomeBean bean) {
        // For any other status it returns without notifying; bean must not be null.
        if (bean.getHomeStatus() != 1) {
            return;
        }
        listener.onHomeInvite(inviteInfo.getHomeId(), inviteInfo.getHomeName());
    }

    @Override
    public void onError(String errorCode, String errorMsg) {

    }
}
