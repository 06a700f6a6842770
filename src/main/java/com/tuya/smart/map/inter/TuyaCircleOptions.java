package com.tuya.smart.map.inter;

/** What a map model is asked to draw (TuyaCircleOptions); no screen of the app draws one. */
public class TuyaCircleOptions {
}
