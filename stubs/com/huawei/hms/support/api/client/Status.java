package com.huawei.hms.support.api.client;

/**
 * Stands in for the phone maker's push client's call status (its SDK is not on a registry here): the tree's
 * BooleanResult only holds and compares one.
 */
public class Status {
}
