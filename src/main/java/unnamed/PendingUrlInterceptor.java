/*
 * Stops a route to a page that CommunityUrlRouter lists. It first tries that page's registered
 * callback. If there is no callback, or the callback declines, it logs under the Pending tag and
 * asks the router interceptor service to show its bind-room dialog.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

/**
 * 未入住拦截页面
 *
 */
public class PendingUrlInterceptor implements ICommunityUrlInterceptorCallback {
    /**
     * Looked up once through ServiceManager; may be null, and then no dialog appears.
     */
    private AbsCommunityUrlInterceptorService routerService;

    public PendingUrlInterceptor() {
        routerService = (AbsCommunityUrlInterceptorService) ServiceManager.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
    }

    @Override
    public boolean intercept(RouteRequest request) {
        boolean intercept = false;
        String url = request.url;
        if (!TextUtils.isEmpty(url)) {
            boolean isGuestUrl = CommunityUrlRouter.getInstance().isGuestUrl(url);
            if (isGuestUrl) {
                // Once the page is listed the route counts as intercepted, whatever happens next.
                intercept = true;
                //处于未入住状态
                ICommunityUrlInterceptorCallback callback = CommunityUrlRouter.getInstance().getGuestCallback(url);
                //callback不为空,使用其拦截方案,为空则表现为原地拦截
                if (callback == null || !callback.intercept(request)) {
                    // Reached when no callback is registered for the page or the callback returns
                    // false.
                    handleIntercept(request);
                }
            }
        }
        return intercept;
    }

    /**
     * The request's context is used to show the dialog.
     */
    public void handleIntercept(RouteRequest request) {
        L.d("CommunityRouter-Pending", "[handleUrlIntercept] intercept " + request.url);
        Context context = request.context;
        if (routerService != null) {
            routerService.showBindRoomDialog(context);
        }
    }
}
