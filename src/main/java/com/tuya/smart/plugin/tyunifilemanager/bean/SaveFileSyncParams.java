package com.tuya.smart.plugin.tyunifilemanager.bean;

/** A temporary file to keep under a path (the task's id stops a second save). */
public class SaveFileSyncParams {
    public String fileId;
    public String tempFilePath;
    public String filePath;
}
