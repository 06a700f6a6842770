package com.tuya.smart.common;

/**
 * Transforms a byte frame and exposes the key bytes it uses.
 */
public interface FrameParser {

    /**
     * 处理数据
     *
     * @param bytes 数据
     * @return 数据
     */
    byte[] process(byte[] bytes);


    byte[] getKeyBytes();
}
