package com.tuya.smart.android.user.bean;

/** The region (the cloud's data centre) that serves a country code; no member of it is read yet. */
public class Region {
}
