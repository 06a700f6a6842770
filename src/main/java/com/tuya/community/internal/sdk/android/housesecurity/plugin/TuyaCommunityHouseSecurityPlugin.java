/*
 * Answers requests for the house security object by delegating to HouseSecurityManager.getInstance
 * on each call, without caching the result in this class.
 */
package com.tuya.community.internal.sdk.android.housesecurity.plugin;

import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurity;
import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurityPlugin;

import unnamed.HouseSecurityManager;

public class TuyaCommunityHouseSecurityPlugin implements ITuyaCommunityHouseSecurityPlugin {
    @Override
    public ITuyaCommunityHouseSecurity getTuyaCommunityHouseSecurityInstance() {
        return HouseSecurityManager.getInstance();
    }
}
