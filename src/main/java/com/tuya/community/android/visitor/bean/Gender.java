/*
 * Maps the string keys "0", "1" and "2" to the unknown, male and female values. Each value also
 * carries a display value, which for male and female is a resource-style string id.
 */
package com.tuya.community.android.visitor.bean;

import android.text.TextUtils;

public enum Gender {
    //未知
    UNKNOWN("0", "未知"),
    //先生
    MALE("1", "ty_community_visitor_sir"),
    //太太
    FEMALE("2", "ty_community_visitor_madam");

    private String key;
    private String value;
    Gender(String key, String value) {
        this.key = key;
        this.value = value;
    }
    /**
     * Any key other than "1" or "2" falls through to UNKNOWN, and so does null. For example,
     * valueOfKey("3") returns UNKNOWN.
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

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
