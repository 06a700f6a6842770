/*
 * Encrypts a string by passing its bytes to SecurityCommand.doCommand with command 1 and flags
 * combined from the network settings.
 */
package com.tuya.smart.common;

import android.content.Context;

import com.tuya.smart.android.network.TuyaSmartNetWork;

import unnamed.SecurityCommand;

public class SecureNetworkHelper {
    public static volatile SecureNetworkHelper instance;
    public final Context context;

    public SecureNetworkHelper(Context context) {
        this.context = context;
    }

    public String encryptString(String input) {
        // getBytes() with no charset uses the platform default encoding.
        byte[] bytes = input.getBytes();
        String encrypted = (String) SecurityCommand.doCommand(context, 1, bytes, null,
                TuyaSmartNetWork.mNTY | TuyaSmartNetWork.mSecurity, TuyaSmartNetWork.mD);
        // A null result is returned as the literal text "value == null", so callers never receive
        // null.
        return encrypted == null ? "value == null" : encrypted;
    }
}
