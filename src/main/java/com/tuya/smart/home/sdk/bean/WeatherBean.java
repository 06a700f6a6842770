package com.tuya.smart.home.sdk.bean;

/**
 * The weather at a home's place, as the cloud gives it.
 */
public class WeatherBean {
}
