package com.tuya.smart.family.model;

/** A member rights setting model; its implementations bring their own requests. */
public interface IRightSettingModel {
}
