package com.tuya.community.visualspeak.ui.base;

import com.tuya.community.visualspeak.ui.R;

/** The video screen base's texts. */
public final class BaseStringRes {
    public static final int ty_community_storage_permission_granted = R.string.ty_community_storage_permission_granted;
    public static final int ty_community_visual_album_save_success = R.string.ty_community_visual_album_save_success;

    private BaseStringRes() {
    }
}
