package com.tuya.smart.plugin.tyunistoragemanager.bean;

/** The value kept under a key (null if none). */
public class StorageCallback {
    public String data;
}
