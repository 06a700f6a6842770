package com.tuya.tyutils.logger;

/** The plugin layer's other name for the app's log ({@link unnamed.Logger}). */
public class Logger extends unnamed.Logger {
}
