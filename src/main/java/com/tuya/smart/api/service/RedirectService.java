package com.tuya.smart.api.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseService;
import unnamed.RouteRequest;

/**
 * Screens a route before it opens: its URL interceptors see the request one after another, each going on or
 * stopping it (and then telling the resident why); the route opens when all have gone on.
 */
public class RedirectService extends BaseService {

    /** Looks at a route request, then goes on with it or stops it, now or once an answer has come. */
    public interface UrlInterceptor {
        void forUrlBuilder(RouteRequest request, InterceptorCallback callback);
    }

    /** Told whether a route request goes on. */
    public interface InterceptorCallback {
        void onInterrupt(String reason);

        void onContinue(RouteRequest request);
    }

    private final List<UrlInterceptor> interceptors = new CopyOnWriteArrayList<>();

    public void registerUrlInterceptor(UrlInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    /** Passes the request through the interceptors in order; the callback hears the outcome. */
    public void redirect(RouteRequest request, InterceptorCallback callback) {
        next(0, request, callback);
    }

    private void next(final int index, RouteRequest request, final InterceptorCallback callback) {
        if (index >= interceptors.size()) {
            callback.onContinue(request);
            return;
        }
        interceptors.get(index).forUrlBuilder(request, new InterceptorCallback() {
            @Override
            public void onInterrupt(String reason) {
                callback.onInterrupt(reason);
            }

            @Override
            public void onContinue(RouteRequest continued) {
                next(index + 1, continued, callback);
            }
        });
    }
}
