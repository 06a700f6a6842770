/*
 * Records which segments of a segmented transfer have arrived, as set bits in an integer
 * block-acknowledgement value.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.control.TransportControlMessage;

public class BlockAcknowledgementMessage extends TransportControlMessage {
    /**
     * A null value starts from zero: segment 3 gives 8; then segment 0 on 8 gives 9. Shift counts
     * use only their low five bits, so segment 32 sets the same bit as segment 0.
     */
    public static Integer updateBlockAck(Integer blockAck, int segment) {
        int blockAckValue;
        if (blockAck == null) {
            blockAckValue = 0 | (1 << segment);
            TuyaCommonUtils.logVerbose("BlockAcknowledgementMessage", "Block ack value: " + blockAckValue);
        } else {
            blockAckValue = blockAck.intValue() | (1 << segment);
            TuyaCommonUtils.logVerbose("BlockAcknowledgementMessage", "Block ack value: " + blockAckValue);
        }
        return Integer.valueOf(blockAckValue);
    }
}
