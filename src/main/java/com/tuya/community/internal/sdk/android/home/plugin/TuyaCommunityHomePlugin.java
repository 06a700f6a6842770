/*
 * Serves as the object behind ITuyaCommunityHomePlugin. Each request either builds a new
 * per-community home object or calls a getInstance factory for the home manager or the member
 * service.
 */
package com.tuya.community.internal.sdk.android.home.plugin;

import com.tuya.community.android.home.api.ITuyaCommunityHome;
import com.tuya.community.android.home.api.ITuyaCommunityHomeManager;
import com.tuya.community.android.home.api.ITuyaCommunityHomeMemberService;
import com.tuya.community.android.home.api.ITuyaCommunityHomePlugin;

import unnamed.CommunityHomeImpl;
import unnamed.CommunityHomeManagerImpl;
import unnamed.CommunityMemberService;

public class TuyaCommunityHomePlugin implements ITuyaCommunityHomePlugin {

    @Override
    public ITuyaCommunityHome newCommunityHomeInstance(long communityId) {
        // Allocates a fresh object on every call, so repeated calls with the same id return
        // distinct objects; the id is passed through unchecked.
        return new CommunityHomeImpl(communityId);
    }

    @Override
    public ITuyaCommunityHomeManager getCommunityHomeManager() {
        // Keeps no reference here; the manager comes from getInstance on each call, and the member
        // service below is obtained the same way.
        return CommunityHomeManagerImpl.getInstance();
    }

    @Override
    public ITuyaCommunityHomeMemberService getCommunityMemberInstance() {
        return CommunityMemberService.getInstance();
    }
}
