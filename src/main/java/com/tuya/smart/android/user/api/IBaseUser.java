package com.tuya.smart.android.user.api;

/**
 * The signed-in user as plugins look it up: whether one is signed in, and its uid.
 */
public interface IBaseUser {
    boolean isLogin();

    String getUid();
}
