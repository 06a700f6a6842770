package com.tuya.smart.personal;

/** The dynamic "Me" page's strings, under the names its cards read them by. */
public final class PersonalString {
    public static final int ty_community_qrcode = R.string.ty_community_qrcode;

    private PersonalString() {
    }
}
