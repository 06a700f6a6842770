package com.tuya.smart.sim.api.bean;

/** A value-added service's link (tuya.ia.app.domain.query); no member of it is read yet. */
public class ValueAddedUrlBean {
}
