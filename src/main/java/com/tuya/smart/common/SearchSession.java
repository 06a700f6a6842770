package com.tuya.smart.common;

/** One run of the device search, to which its found items belong. */
public class SearchSession {
}
