package com.tuya.smart.plugin.tyunifilemanager.bean;

/** A file's bytes in the encoding asked for. */
public class ReadFileBean {
    public String data;
}
