package com.tuya.smart.api.service;

import unnamed.RouteRequest;

/** Told when the Router can't open a request, e.g. code {@link unnamed.Router#ROUTE_NOT_FOUND}. */
public interface RouteEventListener {
    void onRouteFailed(int errorCode, RouteRequest request);
}
