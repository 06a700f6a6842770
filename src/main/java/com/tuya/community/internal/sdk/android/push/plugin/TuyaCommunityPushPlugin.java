/*
 * Hands out the push object by calling PushManagerImpl.getInstance each time; this class keeps no
 * state.
 */
package com.tuya.community.internal.sdk.android.push.plugin;

import com.tuya.community.android.push.api.ITuyaCommunityPush;
import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;

import unnamed.PushManagerImpl;

public class TuyaCommunityPushPlugin implements ITuyaCommunityPushPlugin {
    @Override
    public ITuyaCommunityPush getCommunityPushInstance() {
        return PushManagerImpl.getInstance();
    }
}
