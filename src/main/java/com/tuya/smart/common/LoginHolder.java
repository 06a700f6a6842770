package com.tuya.smart.common;

import com.tuya.smart.android.user.api.ILoginCallback;

/** A login request's caller: the callback its answer goes to. */
public class LoginHolder {
    public ILoginCallback callback;
}
