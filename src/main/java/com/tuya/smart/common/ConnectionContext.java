package com.tuya.smart.common;

/**
 * A SIG mesh connection session: the mesh task it runs once connected.
 */
public class ConnectionContext {
    public BaseCipherTask task;
}
