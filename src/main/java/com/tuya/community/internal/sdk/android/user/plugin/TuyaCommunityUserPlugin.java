/*
 * Gives access to the community user object by calling CommunityUserManager.getInstance on each
 * request; this class stores nothing.
 */
package com.tuya.community.internal.sdk.android.user.plugin;

import com.tuya.community.android.user.api.ITuyaCommunityUser;
import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;

import unnamed.CommunityUserManager;

public class TuyaCommunityUserPlugin implements ITuyaCommunityUserPlugin {
    @Override
    public ITuyaCommunityUser getTuyaCommunityUserInstance() {
        return CommunityUserManager.getInstance();
    }
}
