package com.tuya.smart.android.common.utils;

import android.util.Patterns;

/** Checks of what a user types in. */
public class ValidatorUtil {

    /** Whether the account is an email address (else it is taken for a phone number). */
    public static boolean isEmail(String account) {
        return account != null && Patterns.EMAIL_ADDRESS.matcher(account).matches();
    }
}
