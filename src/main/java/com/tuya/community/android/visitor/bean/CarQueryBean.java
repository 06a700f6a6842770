package com.tuya.community.android.visitor.bean;

/**
 * The visitor API's answer to whether a visitor comes by car; no built code reads its fields yet.
 */
public class CarQueryBean {
}
