package com.tuya.smart.personal.base.bean;

/**
 * A third-party service the app integrates; the "more services" entry shows while there is one.
 */
public class ThirdIntegrationBean {
}
