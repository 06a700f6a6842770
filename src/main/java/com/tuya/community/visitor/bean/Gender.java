/*
 * Gender choices keyed by the strings "0", "1" and "2", with male and female labels read from app
 * string resources.
 */
package com.tuya.community.visitor.bean;

import android.text.TextUtils;

import com.tuya.community.visitor.R;

import unnamed.AppContextProvider;

public enum Gender {
    UNKNOWN("0", "未知"),
    /**
     * Labels are resolved once, when the enum class first loads, so the app context must already
     * be available.
     */
    MALE("1", AppContextProvider.getAppContext().getString(R.string.ty_community_visitor_sir)),
    FEMALE("2", AppContextProvider.getAppContext().getString(R.string.ty_community_visitor_madam)),
    ;
    private String key;
    private String value;

    Gender(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Any key other than "1" or "2", null included, returns UNKNOWN.
     */
    public static Gender valueOfKey(String key) {
        Gender gender = UNKNOWN;
        if (TextUtils.equals("0", key)) {
            gender = UNKNOWN;
        } else if (TextUtils.equals("1", key)) {
            gender = MALE;
        } else if (TextUtils.equals("2", key)) {
            gender = FEMALE;
        }
        return gender;
    }

}
