package com.tuya.tyutils.logger;

/** The plugin layer's name for the app's log ({@link unnamed.Logger}). */
public class LogUtil extends unnamed.Logger {
}
