package com.tuya.smart.community.routerinterceptor;

import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;

import unnamed.RouteRequest;
import unnamed.ServiceManager;

/**
 * The stop a page asks for with a check_house value past the four house states: the page needs a certified
 * house, so the resident is asked to certify one.
 */
public class ExtendedHouseInterceptor {

    public void handleIntercept(RouteRequest request) {
        AbsCommunityUrlInterceptorService service = ServiceManager.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
        if (service != null) {
            service.showCertificationDialog(request.context);
        }
    }
}
