package com.tuya.smart.api.logger;

/** The framework's name for the app's log ({@link unnamed.Logger}). */
public class LogUtil extends unnamed.Logger {
}
