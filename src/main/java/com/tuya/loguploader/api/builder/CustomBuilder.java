package com.tuya.loguploader.api.builder;

/** A custom log being written: its text, then committed for upload. */
public interface CustomBuilder {
    CustomBuilder data(String content);

    void commit();
}
