package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * The user's homes: making and joining one, asking for them, and who is told of their changes.
 */
public interface ITuyaHomeManager {
    void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback);

    void joinHomeByInviteCode(String inviteCode, IResultCallback callback);

    void queryHomeInfo(long homeId, ITuyaHomeResultCallback callback);

    void queryHomeList(ITuyaGetHomeListCallback callback);

    void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener);

    void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener);
}
