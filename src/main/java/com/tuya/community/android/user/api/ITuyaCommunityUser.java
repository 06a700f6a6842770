package com.tuya.community.android.user.api;

import com.tuya.community.android.user.bean.CommunityUser;

/**
 * The community user service of the SDK.
 */
public interface ITuyaCommunityUser {
    /** The signed-in resident, null before the sign-in. */
    CommunityUser getUser();
}
