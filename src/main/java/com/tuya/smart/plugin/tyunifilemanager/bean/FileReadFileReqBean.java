package com.tuya.smart.plugin.tyunifilemanager.bean;

/** A file to read: its path, the first byte and how many, and the answer's encoding. */
public class FileReadFileReqBean {
    public String filePath;
    public Long position;
    public Long length;
    public String encoding;
}
