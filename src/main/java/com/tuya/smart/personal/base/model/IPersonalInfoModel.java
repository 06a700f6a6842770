package com.tuya.smart.personal.base.model;

/** The personal info screen's data: the user's profile and the screen's rows. */
public interface IPersonalInfoModel {
}
