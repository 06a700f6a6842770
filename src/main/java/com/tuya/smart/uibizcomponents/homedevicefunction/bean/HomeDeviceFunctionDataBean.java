package com.tuya.smart.uibizcomponents.homedevicefunction.bean;

/**
 * One function button of a home device card, handed to the click listener when it is tapped.
 */
public class HomeDeviceFunctionDataBean {
}
