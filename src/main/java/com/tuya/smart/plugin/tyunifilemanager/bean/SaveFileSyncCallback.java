package com.tuya.smart.plugin.tyunifilemanager.bean;

/** Where the file was kept. */
public class SaveFileSyncCallback {
    public String savedFilePath;
}
