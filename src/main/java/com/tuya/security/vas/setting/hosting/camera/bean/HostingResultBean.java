package com.tuya.security.vas.setting.hosting.camera.bean;

/** The cameras of a hosted home. */
public class HostingResultBean {
}
