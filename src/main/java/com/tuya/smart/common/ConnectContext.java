package com.tuya.smart.common;

/**
 * The context of one mesh connection run, as the mesh node's handlers and the group subscription's callbacks
 * are handed it. The built files keep none of its members.
 */
public class ConnectContext {
}
