package com.tuya.smart.common;

/**
 * The answer to the uid password login: {@link LoginResultListener9}'s (the user signed in is kept before the
 * caller hears of it), for the login's caller.
 */
public class UserLoginListener extends LoginResultListener9 {
    public UserLoginListener(LoginResultListener owner) {
        super(null, owner.callback);
    }
}
