/*
 * Stops a route to a page that CommunityUrlRouter lists for the moved-out state. It first lets
 * that page's registered callback handle the stop. If there is no callback, or the callback
 * declines, it logs and asks the router interceptor service to show the moved-out dialog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

/**
 * 迁出拦截页面
 *
 */
public class MovedOutUrlInterceptor implements ICommunityUrlInterceptorCallback {
    /**
     * Resolved once in the constructor from ServiceManager; a null service means interception
     * happens silently.
     */
    private AbsCommunityUrlInterceptorService routerService;

    public MovedOutUrlInterceptor() {
        routerService = (AbsCommunityUrlInterceptorService) ServiceManager.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
    }

    @Override
    public boolean intercept(RouteRequest request) {
        boolean intercept = false;
        String url = request.url;
        if (!TextUtils.isEmpty(url)) {
            boolean isMovedOutUrl = CommunityUrlRouter.getInstance().isMovedOutUrl(url);
            if (isMovedOutUrl) {
                // The result is true once the page is listed, whatever the callback returns, so
                // navigation is blocked in every listed case.
                intercept = true;
                //处于已迁出状态
                ICommunityUrlInterceptorCallback callback = CommunityUrlRouter.getInstance().getMovedOutCallback(url);
                //callback不为空,使用其拦截方案,为空则表现为原地拦截
                if (callback == null || !callback.intercept(request)) {
                    // Runs when no callback exists, which is every case with the router's current
                    // null entries, or when the callback returns false.
                    handleIntercept(request);
                }
            }
        }
        // False for an empty URL or an unlisted page, letting routing continue.
        return intercept;
    }

    /**
     * Logs the blocked URL, then shows the dialog using the request's context.
     */
    public void handleIntercept(RouteRequest request) {
        L.d("CommunityRouter-MovedOut", "[handleUrlIntercept] intercept " + request.url);
        Context context = request.context;
        if (routerService != null) {
            routerService.showMovedOutDialog(context);
        }
    }
}
