package com.tuya.smart.common;

/** The camera card whose settings map a type reference reads. */
public class TuyaCameraCardBean {
}
