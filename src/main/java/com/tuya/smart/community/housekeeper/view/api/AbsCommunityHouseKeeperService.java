package com.tuya.smart.community.housekeeper.view.api;

import android.content.Context;

import unnamed.BaseService;

/** Evaluating a housekeeper of the resident's community from any screen. */
public abstract class AbsCommunityHouseKeeperService extends BaseService {
    public abstract void evaluateHouseKeeper(Context context, String blockId, String roomId, String houseKeeperId);
}
