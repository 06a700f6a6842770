/*
 * Builds a BaseCommand whose payload is the low byte of the given int.
 */
package com.tuya.smart.common;

public class SingleByteCommand extends BaseCommand {
    public SingleByteCommand(int i) {
        super(131072004, 2000, 201, 205, new byte[]{(byte) i});
    }
}
