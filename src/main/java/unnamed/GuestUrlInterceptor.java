/*
 * Stops a route to a page that CommunityUrlRouter lists for the guest state. It first lets that
 * page's registered callback handle the stop. If there is no callback, or the callback declines,
 * it logs and asks the router interceptor service to show its certification dialog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

/**
 * 访客拦截页面
 */
public class GuestUrlInterceptor implements ICommunityUrlInterceptorCallback {
    /**
     * Looked up by class name from ServiceManager; may be null, in which case no dialog is shown.
     */
    private AbsCommunityUrlInterceptorService routerService;

    public GuestUrlInterceptor() {
        routerService = (AbsCommunityUrlInterceptorService) ServiceManager.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
    }

    @Override
    public boolean intercept(RouteRequest request) {
        boolean intercept = false;
        String url = request.url;
        // An empty or null URL is never intercepted and returns false.
        if (!TextUtils.isEmpty(url)) {
            boolean isGuestUrl = CommunityUrlRouter.getInstance().isGuestUrl(url);
            if (isGuestUrl) {
                //处于访客状态
                intercept = true;
                // The route is reported as intercepted even when the callback handles it, so the
                // caller does not navigate in either case.
                ICommunityUrlInterceptorCallback callback = CommunityUrlRouter.getInstance().getGuestCallback(url);
                //callback不为空,使用其拦截方案,为空则表现为原地拦截
                if (callback == null || !callback.intercept(request)) {
                    handleIntercept(request);
                }
            }
        }
        return intercept;
    }

    /**
     * Uses the request's context to show the dialog.
     */
    public void handleIntercept(RouteRequest request) {
        L.d("CommunityRouter-GUEST", "[handleUrlIntercept] intercept " + request.url);
        Context context = request.context;
        if (routerService != null) {
            routerService.showCertificationDialog(context);
        }
    }
}
