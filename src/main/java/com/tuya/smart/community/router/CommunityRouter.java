/*
 * Sends a URL string to Router.navigate, choosing the path by the URL's form. An empty URL goes to
 * the community URL interceptor service instead, and nothing is navigated. An http or https URL
 * with a check_house query parameter first passes through the redirect service, whose callback
 * decides whether navigation happens. Any other non-web URL has its redirect query parameter
 * copied into the caller's bundle. Services are looked up from ServiceRouter on every call, so no
 * state is kept between calls.
 */
package com.tuya.smart.community.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;

import java.util.Set;

import unnamed.BundleKeys;
import unnamed.RouteRequest;
import unnamed.Router;

public class CommunityRouter {
    /**
     * Passes a null bundle and -1 as the int argument, so route's redirect-parameter copy never
     * applies to URLs opened here.
     */
    public static void open(Context context, String url) {
        route(context, url, null, -1);
    }

    public static void route(Context context, String url, Bundle bundle, int i) {
        if (TextUtils.isEmpty(url)) {
            AbsCommunityUrlInterceptorService service = (AbsCommunityUrlInterceptorService) ServiceRouter.getInstance().findService(AbsCommunityUrlInterceptorService.class.getName());
            if (null != service) {
                service.onEmptyUrl(context);
            }
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        SchemeService schemeService = (SchemeService) ServiceRouter.getInstance().findService(SchemeService.class.getName());
        boolean isSupport = schemeService.isSchemeSupport(scheme);
        String errorInfo = "isSchemeSupport" + isSupport + "---" + "currentScheme:" + scheme + "---" + "rightScheme:" + schemeService.getSupportedScheme();
        if (isHttpUrl(url)) {
            if (isCheckHouse(url)) {
                dispatchRedirect(context, url, new RedirectService.InterceptorCallback() {
                    @Override
                    public void onInterrupt(String str) {
                        // Redirect was intercepted: no navigation.
                    }

                    @Override
                    public void onContinue(RouteRequest routeRequest) {
                        // Navigates with the original url and bundle, not the RouteRequest the
                        // redirect service was given.
                        Router.navigate(context, url, bundle, i);
                    }
                });
            } else {
                Router.navigate(context, url, bundle, i);
            }
        } else {
            // The value is written only into a bundle the caller supplied; with a null bundle it
            // is dropped.
            if (!TextUtils.isEmpty(getRedirectParam(url)) && bundle != null) {
                bundle.putString(BundleKeys.redirectParamKey(), getRedirectParam(url));
            }
            Router.navigate(context, url, bundle, i);
        }
    }

    private static String getRedirectParam(String url) {

        final Uri uri = Uri.parse(url);

        if (!getQueryParamNames(url).isEmpty() && getQueryParamNames(url).contains(BundleKeys.redirectParamKey())) {
            return uri.getQueryParameter(BundleKeys.redirectParamKey());
        }

        return "";
    }

    private static void dispatchRedirect(Context context,
                                         String url,
                                         RedirectService.InterceptorCallback interceptorCallback) {
        final Uri uri = Uri.parse(url);
        RedirectService redirectService = (RedirectService) ServiceRouter.getInstance().findService(RedirectService.class.getName());
        // With no registered redirect service the callback never fires, so a check_house URL is
        // not navigated at all.
        if (redirectService != null) {
            Set<String> paramSet = getQueryParamNames(url);
            Bundle bundle = new Bundle();
            if (paramSet != null && !paramSet.isEmpty()) {
                // Every query parameter becomes a bundle string; a repeated name keeps only its
                // first value.
                for (String paramName : paramSet) {
                    bundle.putString(paramName, uri.getQueryParameter(paramName));
                }
            }
            RouteRequest routeRequest = new RouteRequest(context, "H5", url);
            routeRequest.setParams(bundle);
            redirectService.redirect(routeRequest, interceptorCallback);
        }
    }

    private static boolean isCheckHouse(String url) {

        return getQueryParamNames(url).contains("check_house");
    }

    private static boolean isHttpUrl(String url) {
        String urlScheme = Uri.parse(url).getScheme();
        // The comparison is case-sensitive, so a scheme written as "HTTPS" takes the non-web
        // branch.
        return "http".equals(urlScheme) || "https".equals(urlScheme);
    }

    /**
     * Android's Uri throws UnsupportedOperationException here for opaque URIs such as mailto:x.
     */
    private static Set<String> getQueryParamNames(String url) {
        return Uri.parse(url).getQueryParameterNames();
    }
}
