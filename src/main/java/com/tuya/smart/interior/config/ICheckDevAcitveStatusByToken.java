package com.tuya.smart.interior.config;

/** Watches the cloud for the devices activated with a pairing token. */
public interface ICheckDevAcitveStatusByToken {
    void startSearch();

    void stopSearch();

    void onDestroy();
}
