package com.tuya.smart.plugin.tyunihouseinfomanager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.plugin.tyunihouseinfomanager.bean.GetHouseInfoResponse;

/** The house info plugin's methods as a mini-app calls them. */
public interface ITYUniHouseInfoManagerSpec {

    void getHouseInfo(ITYUniChannelCallback<TYPluginResult<GetHouseInfoResponse>> success, ITYUniChannelCallback<TYPluginResult> failed);
}
