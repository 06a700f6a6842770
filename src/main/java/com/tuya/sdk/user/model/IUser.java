package com.tuya.sdk.user.model;

import com.tuya.smart.sdk.api.ITuyaUser;

/** The SDK's user module as its login parts hold it: the signed-in user and the user calls. */
public interface IUser extends ITuyaUser {
}
