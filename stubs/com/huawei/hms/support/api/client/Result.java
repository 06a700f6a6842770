package com.huawei.hms.support.api.client;

/**
 * Stands in for the phone maker's push client's API result (its SDK is not on a registry here): a result tells its
 * status.
 */
public abstract class Result {
    public abstract Status getStatus();
}
