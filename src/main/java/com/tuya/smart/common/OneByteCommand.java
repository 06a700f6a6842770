/*
 * Builds a fixed BaseCommand whose whole payload is one byte, the int's low byte.
 */
package com.tuya.smart.common;

public class OneByteCommand extends BaseCommand {
    public OneByteCommand(int data) {
        super(131072004, 2000, 202, 205, new byte[]{(byte) data});
    }
}
