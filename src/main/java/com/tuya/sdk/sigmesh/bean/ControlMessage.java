package com.tuya.sdk.sigmesh.bean;

/** A mesh message of the transport control layer (an acknowledgement, a heartbeat): its addresses and opcode. */
public class ControlMessage extends Message {
}
