package com.tuya.smart.sim.api.bean;

/** A device's real-name authentication (tuya.m.app.dev.authInfo.get); no member of it is read yet. */
public class RealNameAuthBean {
}
