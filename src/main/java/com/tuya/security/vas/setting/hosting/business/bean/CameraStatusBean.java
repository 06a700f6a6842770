package com.tuya.security.vas.setting.hosting.business.bean;

/** A camera that a hosted sensor's alarm turns to. */
public class CameraStatusBean {
}
