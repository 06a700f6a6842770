package com.tuya.smart.community.routerinterceptor.api;

import android.content.Context;

import unnamed.BaseService;

/**
 * Service contract for URL interception callbacks and the community prompt dialogs.
 */
public abstract class AbsCommunityUrlInterceptorService extends BaseService {
    public abstract void showCertificationDialog(Context context);

    public abstract void registerCallback(ICommunityUrlInterceptorCallback callback);

    public abstract void showBindRoomDialog(Context context);

    public abstract void unregisterCallback(ICommunityUrlInterceptorCallback callback);

    public abstract void showMovedOutDialog(Context context);
}
