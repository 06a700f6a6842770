/*
 * Decides whether a route request may go on or must be stopped, from the state of the resident's
 * current house and the request's check_house extra. forUrlBuilder lets a request pass at once
 * when check_house is empty or "0", or when it is absent and the router does not list the URL.
 * Otherwise it finds the current house id and stops or passes a request in a guest house from the
 * cached house data. For other houses it fetches fresh house info and hands off to
 * dispatchByAuditStatus. That method combines a per-status sub-interceptor with checkHouseFlag,
 * which reads check_house as a bit mask; when no house can be found, withoutHouse consults only
 * the guest interceptor.
 */
package com.tuya.smart.community.routerinterceptor;

import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.house.api.ITuyaCommunityHouse;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import java.util.List;

import unnamed.CommunityUrlRouter;
import unnamed.GuestUrlInterceptor;
import unnamed.MovedOutUrlInterceptor;
import unnamed.PendingUrlInterceptor;
import unnamed.RouteRequest;

public class CommunityHouseUrlInterceptor implements RedirectService.UrlInterceptor {

    /**
     * Asked first for audit status 0, and its handleIntercept runs when bit 2 of check_house is
     * set.
     */
    private PendingUrlInterceptor pendingInterceptor;

    private MovedOutUrlInterceptor movedOutInterceptor;

    private GuestUrlInterceptor guestInterceptor;

    /**
     * Serves audit status 10, and its handleIntercept runs for bit 0, which the fallback branch
     * for other statuses also checks.
     */
    private DefaultCommunityUrlInterceptor auditFailedInterceptor;

    /**
     * 自定义扩展拦截器
     */
    private ExtendedHouseInterceptor extendedInterceptor;

    /**
     * Recomputed at the start of every forUrlBuilder call and read only within that call.
     */
    private boolean hasHouseCheck;
    /**
     * Looked up once here; when it is null, forUrlBuilder sends every inspected request to
     * withoutHouse.
     */
    private AbsFamilyService familyService;

    public CommunityHouseUrlInterceptor() {
        familyService = (AbsFamilyService) ServiceRouter.getInstance().getService(AbsFamilyService.class.getName());
        pendingInterceptor = new PendingUrlInterceptor();
        movedOutInterceptor = new MovedOutUrlInterceptor();
        guestInterceptor = new GuestUrlInterceptor();
        auditFailedInterceptor = new DefaultCommunityUrlInterceptor();

        extendedInterceptor = new ExtendedHouseInterceptor();
    }

    /**
     * The interceptor is asked before checkHouseFlag, and || short-circuits, so the flag check and
     * its handleIntercept side effect run only when the interceptor declined; the interrupt tag
     * tells which branch stopped the request.
     */
    private void dispatchByAuditStatus(RouteRequest request, RedirectService.InterceptorCallback callback, TuyaCommunityHouseBean houseBean) {

        int auditStatus = houseBean.getAuditStatus();

        if (auditStatus == 0) {
            if (pendingInterceptor.intercept(request) || checkHouseFlag(request, 2, houseBean)) {
                callback.onInterrupt("pendingHouseInterceptor");
            } else {
                callback.onContinue(request);
            }
        } else if (auditStatus == 30) {
            if (movedOutInterceptor.intercept(request) || checkHouseFlag(request, 1, houseBean)) {
                callback.onInterrupt("movedOutHouseInterceptor");
            } else {
                callback.onContinue(request);
            }
        } else if (auditStatus == 10) {
            if (auditFailedInterceptor.intercept(request) || checkHouseFlag(request, 0, houseBean)) {
                callback.onInterrupt("auditFailedInterceptor");
            } else {
                callback.onContinue(request);
            }
        } else {

            // Any other status, including 20, first goes through the router's registered custom
            // interceptors in list order, and the first one returning true ends the request.
            List<ICommunityUrlInterceptorCallback> callBackList = CommunityUrlRouter.getInstance().getInterceptors();
            for (ICommunityUrlInterceptorCallback interceptorCallback : callBackList) {
                if (interceptorCallback.intercept(request)) {
                    callback.onInterrupt("CustomModeInterceptor");
                    return;
                }
            }

            // With status 20 and a check_house value of at most 15, checkHouseFlag returns false
            // here, so the request continues.
            if (checkHouseFlag(request, 0, houseBean)) {
                callback.onInterrupt("functionNotOpen");
            } else {
                callback.onContinue(request);
            }
        }
    }

    /**
     * @param request:      当前跳转的路由信息
     * @param flagIndex:    check_house 参数转为二进制（不足4位左侧补0）后，左起的位索引：
     *                      0：审核失败/功能未开放，1：迁出，2：待审核，3：游客
     *                      对应位为1时拦截；超过4位且首位为1时使用扩展拦截器
     * @param houseBean:房屋信息
     * @return true:已拦截
     */
    private boolean checkHouseFlag(RouteRequest request, int flagIndex, TuyaCommunityHouseBean houseBean) {
        // Without check_house, as on URLs selected by the router alone, only the interceptors' own
        // intercept results decide.
        if (!request.extras.containsKey("check_house")) {
            return false;
        }

        String checkHouse = request.extras.getString("check_house");
        // An empty value and, below, a non-numeric one both become 15, binary 1111, so every flag
        // index is set and the request is stopped.
        checkHouse = TextUtils.isEmpty(checkHouse) ? "15" : checkHouse;
        int checkHouseInt;
        try {
            checkHouseInt = Integer.parseInt(checkHouse);
        } catch (NumberFormatException e) {
            checkHouseInt = 15; //参数格式错误时按15处理
        }

        // Example: "5" gives "101", padded to "0101"; index 1 (moved out) and index 3 (guest) are
        // '1', so only those two states are stopped.
        String binaryString = Integer.toBinaryString(checkHouseInt);

        if (TextUtils.isEmpty(binaryString)) {
            return false;
        }

        // Padding only brings the string up to 4 characters; longer strings keep their length, so
        // indexes still count from the most significant bit.
        int length = binaryString.length();
        if (length < 4) {
            for (int i = 0; i < (4 - length); i++) {
                binaryString = "0" + binaryString;
            }
            length = binaryString.length();
        }

        if (flagIndex < 0 || flagIndex > (length - 1)) {
            return false;
        }

        //审核状态为20且标识不超过15时不拦截
        if (houseBean != null && houseBean.getAuditStatus() == 20 && checkHouseInt <= 15) {
            return false;
        }

        // A positive value of 16 or more has a binary form longer than 4 digits that starts with
        // 1, e.g. 20 gives "10100". It therefore goes to the extended interceptor whatever
        // flagIndex is. A negative value gives 32 digits starting with 1 and takes the same path.
        if (length > 4 && binaryString.startsWith("1")){
            //使用第5位的地址拦截方式
            extendedInterceptor.handleIntercept(request);
            return true;
        }
        boolean checkValue = String.valueOf(binaryString.charAt(flagIndex)).equals("1");
        if (checkValue) {
            // Each set bit calls the handleIntercept of the sub-interceptor matching that bit's
            // meaning, so the redirect matches the blocked state.
            switch (flagIndex){
                case 3:
                    guestInterceptor.handleIntercept(request);
                    break;
                case 2:
                    pendingInterceptor.handleIntercept(request);
                    break;
                case 1:
                    movedOutInterceptor.handleIntercept(request);
                    break;
                case 0:
                    auditFailedInterceptor.handleIntercept(request);
                    break;
            }
        }
        return checkValue;
    }

    /**
     * Used when no house is known or its info could not be fetched; check_house bits are not
     * consulted here.
     */
    private void withoutHouse(RouteRequest request, RedirectService.InterceptorCallback callback) {
        if (guestInterceptor.intercept(request)) {
            callback.onInterrupt("guestModeHouseInterceptor");
        } else {
            callback.onContinue(request);
        }
    }

    @Override
    public void forUrlBuilder(RouteRequest request, RedirectService.InterceptorCallback callback) {

        //区别拦截地址
        hasHouseCheck = request.extras.containsKey("check_house");

        // Only the exact string "0" passes here; forms such as "00" parse to 0 and go through the
        // house lookup, where every bit reads 0 and the request continues.
        if (hasHouseCheck
                && (TextUtils.isEmpty(request.extras.getString("check_house"))
                || request.extras.getString("check_house").equals(
                "0"))) {
            //check_house 为空或为0时直接放行
            callback.onContinue(request);
            return;
        }

        // With no check_house, only URLs the router marks for interception are inspected further.
        if (!hasHouseCheck
                && !CommunityUrlRouter.getInstance().shouldIntercept(request.url)) {
            callback.onContinue(request);
            return;
        }

        if (familyService != null) {
            long houseId = familyService.getCurrentHomeId();
            if (houseId > 0) {
                ITuyaCommunityHouse newHouse = TuyaCommunitySDK.newHouseInstance(houseId);
                if (null != newHouse) {
                    // The cached bean is used only to spot a guest house; every other house is
                    // looked up again so that its audit status is current.
                    TuyaCommunityHouseBean cachedHouseBean = newHouse.getHouseBean();
                    if (cachedHouseBean != null && cachedHouseBean.isGuestHouse()) {
                        // A guest house is stopped by the guest interceptor or by bit 3 of
                        // check_house.
                        if (guestInterceptor.intercept(request) || checkHouseFlag(request, 3, cachedHouseBean)) {
                            callback.onInterrupt("guestModeHouseInterceptor");
                        } else {
                            callback.onContinue(request);
                        }
                        return;
                    }

                    // The result arrives asynchronously, and the route callback is answered from
                    // onSuccess or onFailure.
                    TuyaCommunitySDK.getHouseManagerInstance().getHouseInfo(houseId, new ITuyaCommunityResultCallback<TuyaCommunityHouseBean>() {
                        @Override
                        public void onSuccess(TuyaCommunityHouseBean result) {
                            handleHouseBean(result);
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMessage) {
                            L.e("CommunityUrlInterceptor", errorMessage);
                            // A failed lookup is treated as having no house.
                            withoutHouse(request, callback);
                        }

                        private void handleHouseBean(TuyaCommunityHouseBean houseBean) {
                            // A null result returns at once, so the request receives neither
                            // onContinue nor onInterrupt.
                            if (houseBean == null) {
                                return;
                            }
                            dispatchByAuditStatus(request, callback, houseBean);
                        }
                    });
                }

            } else {
                // No house is known yet (the app has just started): the resident's houses are asked
                // first, and the request is looked at again once one is current.
                familyService.refreshCurrentHome(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean home) {
                        // Re-entering forUrlBuilder now takes the houseId > 0 branch; if the
                        // refresh still leaves no id, the request goes to withoutHouse, so there
                        // is no loop.
                        if (home != null && familyService.getCurrentHomeId() > 0) {
                            forUrlBuilder(request, callback);
                        } else {
                            withoutHouse(request, callback);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        withoutHouse(request, callback);
                    }
                }, false);
            }
        } else {
            // With no family service there is no house to check, so only the guest interceptor
            // decides.
            withoutHouse(request, callback);
        }
    }
}
