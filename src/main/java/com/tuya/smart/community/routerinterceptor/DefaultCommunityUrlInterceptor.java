/*
 * Stops any URL the router lists as pending. A callback registered for that URL gets the first
 * chance to handle it, and if none is registered or it declines, handleIntercept runs.
 */
package com.tuya.smart.community.routerinterceptor;

import android.text.TextUtils;

import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import unnamed.CommunityUrlRouter;
import unnamed.RouteRequest;

public class DefaultCommunityUrlInterceptor implements ICommunityUrlInterceptorCallback {

    private AbsCommunityUrlInterceptorService interceptorService;

    public DefaultCommunityUrlInterceptor() {
        interceptorService = (AbsCommunityUrlInterceptorService) ServiceRouter.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
    }

    @Override
    public boolean intercept(RouteRequest request) {
        String host = request.url;
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (!CommunityUrlRouter.getInstance().isPendingUrl(host)) {
            return false;
        }
        // intercept returns true for every pending URL, whether the registered callback or
        // handleIntercept handled it.
        ICommunityUrlInterceptorCallback interceptorCallback = CommunityUrlRouter.getInstance().getPendingCallback(host);
        if (interceptorCallback == null || !interceptorCallback.intercept(request)) {
            handleIntercept(request);
        }
        return true;
    }

    /**
     * Does nothing here; it is called from intercept and from CommunityHouseUrlInterceptor's bit-0
     * path, so an override takes effect in both places.
     */
    public void handleIntercept(RouteRequest request) {
    }
}
