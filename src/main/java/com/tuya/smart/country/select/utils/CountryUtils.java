package com.tuya.smart.country.select.utils;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** Where the signed-in user is: at home (country code 86) or overseas. */
public class CountryUtils {
    public static boolean isOverseas() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user != null && user.getPhoneCode() != null && !"86".equals(user.getPhoneCode());
    }
}
