package com.tuya.smart.commonbiz.api.login;

import android.content.Context;

import android.os.Bundle;

import unnamed.BaseService;

/**
 * The sign-in side of the app: told when the user has logged out, it takes the user to sign in.
 */
public abstract class AbsLoginEventService extends BaseService {
    /** The user has logged out; {@code bundle} may carry where to go after signing in, or be null. */
    public abstract void onLogout(Context context, Bundle bundle);
}
