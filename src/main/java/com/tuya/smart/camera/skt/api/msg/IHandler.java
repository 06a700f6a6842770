package com.tuya.smart.camera.skt.api.msg;

/**
 * The camera that handles an event message.
 */
public interface IHandler {
}
