package com.tuya.smart.android.network.bean;

/**
 * A plain success answer of the cloud.
 */
public class ResultBean {
}
