package com.tuya.loguploader.api;

import android.content.Context;

import com.tuya.loguploader.api.builder.CustomBuilder;

import unnamed.MicroService;

/** The log upload module: a custom log is built with its text and committed for upload. */
public abstract class LogUploaderService extends MicroService {
    public abstract CustomBuilder customBuilder(Context context);
}
