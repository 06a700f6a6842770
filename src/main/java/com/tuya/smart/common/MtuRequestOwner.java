package com.tuya.smart.common;

/**
 * The owner of MTU requests that a request's runner is posted for.
 */
public class MtuRequestOwner {
}
