/*
 * Decides whether a route request may go ahead, based on the current home's status. URLs that
 * CommunityUrlRouter does not flag as pending pass straight through. For flagged URLs, the current
 * home id is looked up, and a guest house is judged only by the guest interceptor, using the home
 * bean that the SDK instance returns directly. Every path ends in exactly one onContinue or
 * onInterrupt call, and whenever a lookup yields nothing, the route continues.
 */
package unnamed;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

/**
 * 拦截社区路由（用于待审核、迁出、访客房屋）
 */
public class CommunityUrlInterceptor implements RedirectService.UrlInterceptor {
    /**
     * Looked up once at construction; if the service is absent, every flagged URL is let through.
     */
    private AbsFamilyService familyService;
    private PendingUrlInterceptor pendingInterceptor;
    private MovedOutUrlInterceptor movedOutInterceptor;
    private GuestUrlInterceptor guestModeInterceptor;

    public CommunityUrlInterceptor() {
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // One instance of each built-in interceptor is reused for all requests.
        pendingInterceptor = new PendingUrlInterceptor();
        movedOutInterceptor = new MovedOutUrlInterceptor();
        guestModeInterceptor = new GuestUrlInterceptor();
    }

    @Override
    public void forUrlBuilder(RouteRequest routeRequest, RedirectService.InterceptorCallback callback) {
        L.d("CommunityUrlInterceptor", "forUrlBuilder url = " + routeRequest.url);
        // Only URLs flagged by the router go through the home lookups below.
        if (!CommunityUrlRouter.getInstance().isPendingUrl(routeRequest.url)) {
            callback.onContinue(routeRequest);
        } else {
            if (familyService == null) {
                callback.onContinue(routeRequest);
                return;
            }
            long homeId = familyService.getCurrentHomeId();
            // Ids of 0 or below are treated as no current home, and the route continues.
            if (homeId <= 0) {
                callback.onContinue(routeRequest);
                return;
            }
            ITuyaCommunityHome iTuyaCommunityHome = TuyaCommunitySDK.newCommunityHomeInstance(homeId);
            if (iTuyaCommunityHome == null) {
                callback.onContinue(routeRequest);
                return;
            }
            // The guest check reads the bean straight from the home instance, with no callback,
            // before any detail request is made.
            TuyaCommunityHomeBean communityHomeBean = iTuyaCommunityHome.getCommunityHomeBean();
            if (communityHomeBean != null && communityHomeBean.isGuestHouse()) {
                // For a guest house the guest interceptor alone decides; the audit status is not
                // consulted.
                if (guestModeInterceptor.intercept(routeRequest)) {
                    callback.onInterrupt("guestModeHouseInterceptor");
                } else {
                    callback.onContinue(routeRequest);
                }
                return;
            }
            // Other houses fetch fresh details and are routed by audit status inside the callback.
            // On failure an error is logged and the route continues.
            TuyaCommunitySDK.getCommunityHomeInstance().getCommunityHomeDetail(homeId, new ITuyaCommunityResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    // The result is cast without a type check, so the SDK must deliver a
                    // TuyaCommunityHomeBean here.
                    final TuyaCommunityHomeBean homeBean = (TuyaCommunityHomeBean) o;
                    if (homeBean == null) {
                        callback.onContinue(routeRequest);
                        return;
                    }
                    routeByAuditStatus(routeRequest, callback, homeBean);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    L.e("CommunityUrlInterceptor", errorMessage);
                    callback.onContinue(routeRequest);
                }
            });
        }
    }

    /**
     * Pending and moved-out homes are each judged by their own interceptor only. Any other
     * non-null status runs the router's custom interceptors in order, and the first one that
     * returns true interrupts the route and skips the rest. A null status lets the route continue.
     */
    private void routeByAuditStatus(RouteRequest routeRequest, RedirectService.InterceptorCallback callback, TuyaCommunityHomeBean homeBean) {
        AuditStatus auditStatus = homeBean.getAuditStatus();
        if (auditStatus == null) {
            callback.onContinue(routeRequest);
            return;
        }
        if (auditStatus == AuditStatus.Pending) {
            if (pendingInterceptor.intercept(routeRequest)) {
                callback.onInterrupt("pendingHouseInterceptor");
            } else {
                callback.onContinue(routeRequest);
            }
        } else if (auditStatus == AuditStatus.MovedOut) {
            if (movedOutInterceptor.intercept(routeRequest)) {
                callback.onInterrupt("movedOutHouseInterceptor");
            } else {
                callback.onContinue(routeRequest);
            }
        } else {
            // An empty interceptor list lets the route continue.
            for (ICommunityUrlInterceptorCallback interceptorCallback : CommunityUrlRouter.getInstance().getInterceptors()) {
                if (interceptorCallback.intercept(routeRequest)) {
                    callback.onInterrupt("CustomModeInterceptor");
                    return;
                }
            }
            callback.onContinue(routeRequest);
        }
    }
}
