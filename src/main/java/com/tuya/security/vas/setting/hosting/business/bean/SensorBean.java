package com.tuya.security.vas.setting.hosting.business.bean;

/** A hosted home's sensor with the cameras linked to it. */
public class SensorBean {
}
