/*
 * Wraps the LoginUserService looked up from ServiceManager for guest checks and guest-info
 * navigation.
 */
package com.tuya.smart.panel.base.utils;

import android.content.Context;

import com.tuya.smart.api.loginapi.LoginUserService;

import unnamed.ServiceManager;

public class LoginUtil {

    /**
     * Answers false when the service is not registered, so a missing login service reads as a
     * non-guest.
     */
    public static boolean isGuest() {
        LoginUserService loginUserService = (LoginUserService) ServiceManager.getInstance()
                .getService(LoginUserService.class.getName());
        if (loginUserService != null) {
            return loginUserService.isGuest();
        }
        return false;
    }

    /**
     * Does nothing when the service is not registered.
     */
    public static void gotoGuestInfo(Context context) {
        LoginUserService loginUserService = (LoginUserService) ServiceManager.getInstance()
                .getService(LoginUserService.class.getName());
        if (loginUserService != null) {
            loginUserService.gotoGuestInfo(context);
        }
    }
}
