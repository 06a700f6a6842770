package com.tuya.smart.plugin.tyunistoragemanager.bean;

/** A value to keep under a key. */
public class StorageDataBean {
    public String key;
    public String data;
}
