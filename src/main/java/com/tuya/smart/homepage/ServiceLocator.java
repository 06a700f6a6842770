package com.tuya.smart.homepage;

/**
 * The homepage's name for the app's service locator: the same as {@link unnamed.ServiceLocator}.
 */
public class ServiceLocator extends unnamed.ServiceLocator {
}
