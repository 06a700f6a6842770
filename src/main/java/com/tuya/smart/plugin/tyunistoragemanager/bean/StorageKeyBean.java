package com.tuya.smart.plugin.tyunistoragemanager.bean;

/** A storage call's key. */
public class StorageKeyBean {
    public String key;
}
