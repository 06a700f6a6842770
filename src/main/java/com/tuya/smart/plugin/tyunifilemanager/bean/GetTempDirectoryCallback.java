package com.tuya.smart.plugin.tyunifilemanager.bean;

/** The app's temporary folder. */
public class GetTempDirectoryCallback {
    public String tempDirectory;
}
