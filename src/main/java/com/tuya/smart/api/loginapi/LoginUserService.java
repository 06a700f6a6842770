package com.tuya.smart.api.loginapi;

import android.content.Context;

import unnamed.BaseService;

/**
 * The signed-in user as the login module tells it: whether it is a guest, and the guest's info page.
 */
public abstract class LoginUserService extends BaseService {

    public abstract boolean isGuest();

    public abstract void gotoGuestInfo(Context context);
}
