package com.tuya.sdk.security.bean.setting;

/** One of the home security's delay times, as the cloud answers them; no member of it is read yet. */
public class DelayDateBean {
}
