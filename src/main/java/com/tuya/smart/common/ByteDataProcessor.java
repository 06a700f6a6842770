package com.tuya.smart.common;

/** The frame reassembler under the name the V2 response parser gives it: {@link FrameParser}. */
public interface ByteDataProcessor extends FrameParser {
}
