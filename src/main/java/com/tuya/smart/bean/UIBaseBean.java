package com.tuya.smart.bean;

/** The base of the UI config beans that the UI bean cache parses from its JSON, by module id. */
public class UIBaseBean {
}
