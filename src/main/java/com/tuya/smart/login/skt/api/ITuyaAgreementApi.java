package com.tuya.smart.login.skt.api;

/**
 * The sign-in module's agreement API (the user agreement and privacy policy requests).
 */
public interface ITuyaAgreementApi {

    /** Cancels the requests still running. */
    void onDestroy();
}
