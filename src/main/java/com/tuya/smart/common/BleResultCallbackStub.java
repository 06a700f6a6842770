/*
 * Observer implementation with no behavior; its constructor ignores the owner it is given.
 */
package com.tuya.smart.common;

public class BleResultCallbackStub implements CacheHolder.Observer2 {
    public BleResultCallbackStub(ApiClientHolder bleResultOwner) {
    }
}
