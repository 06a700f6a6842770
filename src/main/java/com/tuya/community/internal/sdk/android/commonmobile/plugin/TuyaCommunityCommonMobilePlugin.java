/*
 * Gives callers the common mobile service by returning CommunityCommonMobile.getInstance() on each
 * call. The class has no fields and creates no objects itself.
 */
package com.tuya.community.internal.sdk.android.commonmobile.plugin;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobile;
import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;

import unnamed.CommunityCommonMobile;

public class TuyaCommunityCommonMobilePlugin implements ITuyaCommunityCommonMobilePlugin {
    @Override
    public ITuyaCommunityCommonMobile getTuyaCommunityCommonMobileInstance() {
        return CommunityCommonMobile.getInstance();
    }
}
