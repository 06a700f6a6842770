package com.tuya.smart.common;

/**
 * The LAN gateway service: its transfer model, polling and device callbacks (see LocalHardwareManager). Only what
 * the built files call is written: the one shared instance of SharedInstanceHolder.
 */
public class HgwServiceContainer {
}
