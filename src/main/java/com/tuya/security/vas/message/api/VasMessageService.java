package com.tuya.security.vas.message.api;

import android.content.Context;

import unnamed.BaseService;

/** The home security's value-added service messages, looked up by its class name: opens their page. */
public abstract class VasMessageService extends BaseService {
    public abstract void openServiceMessage(Context context);
}
