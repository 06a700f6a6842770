package com.tuya.smart.sim.api.bean;

/** An IoT SIM card's information (tuya.m.simcenter.card.info); no member of it is read yet. */
public class IotCardInfoBean {
}
