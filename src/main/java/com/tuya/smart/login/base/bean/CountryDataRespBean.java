package com.tuya.smart.login.base.bean;

/** A country of the sign-in country list. */
public class CountryDataRespBean {
}
