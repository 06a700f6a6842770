package com.tuya.smart.sdk;

import com.tuya.smart.country.select.utils.CountryUtils;

/** The SDK's account facts: an account is foreign when its phone code is not the mainland's; its application is the SDK's. */
public class TuyaBaseSdk extends TuyaSdk {
    public static boolean isForeignAccount() {
        return CountryUtils.isOverseas();
    }
}
