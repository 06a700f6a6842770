/*
 * Callback given to the router; it returns a boolean for each route request.
 */
package com.tuya.smart.community.routerinterceptor.api;

import unnamed.RouteRequest;

public interface ICommunityUrlInterceptorCallback {
    boolean intercept(RouteRequest request);
}
