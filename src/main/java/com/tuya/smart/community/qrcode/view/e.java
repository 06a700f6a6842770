package com.tuya.smart.community.qrcode.view;

/** The pass scenes' strings, under the name their code reads them by. */
public final class e {
    public static final int ty_community_qrcode_entrance = R.string.ty_community_qrcode_entrance;
    public static final int ty_community_qrcode_permission = R.string.ty_community_qrcode_permission;
    public static final int got_it = R.string.got_it;

    private e() {
    }
}
