package com.tuya.sdk.sigmesh.control;

import com.tuya.sdk.sigmesh.bean.ControlMessage;

/** The control message of the transport layer as the segment acknowledgement names it: {@link ControlMessage}. */
public class TransportControlMessage extends ControlMessage {
}
