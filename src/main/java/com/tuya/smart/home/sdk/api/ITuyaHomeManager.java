package com.tuya.smart.home.sdk.api;

/**
 * The user's homes: who is told of their changes.
 */
public interface ITuyaHomeManager {
    void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener);

    void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener);
}
