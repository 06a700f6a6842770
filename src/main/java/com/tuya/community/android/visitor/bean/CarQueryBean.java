package com.tuya.community.android.visitor.bean;

/**
 * The visitor API's answer to whether a visitor comes by car: the visitor module's {@code CarQueryBean}.
 */
public class CarQueryBean extends com.tuya.community.visitor.bean.CarQueryBean {
}
