package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

/**
 * One home of the signed-in user.
 */
public interface ITuyaHome {
    /** The home as the SDK last heard of it, null before it has. */
    HomeBean getHomeBean();

    /** Asks the cloud for the home's details; the SDK keeps them. */
    void getHomeDetail(ITuyaHomeResultCallback callback);

    /** Puts the devices of the home, or of one of its rooms (roomId, else null), in the given order. */
    void sortDevInHome(Long roomId, java.util.List<String> devIds, com.tuya.smart.sdk.api.IResultCallback callback);
}
