package com.tuya.smart.common;

/** The BLE mesh client's store that {@link CacheHolder} keeps one of; the built files call none of its members. */
public class CacheStore {
}
