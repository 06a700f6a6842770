package com.tuya.smart.map.bean;

/** An address a map model found for a place (message 14); no map of the app asks for one. */
public class TuyaMapAddress {
}
