package com.tuya.smart.commonbiz.api.family.bean;

/** A home's extra information (its location extension), keyed by home id in the cloud's answer. */
public class FamilyExtraInfoBean {
}
