package com.tuya.smart.common;

/**
 * Holds the answer type of a mesh command: {@link BleCommandSender2.CommandCallback}, the sender's, which the
 * command tasks name through this class; a command's GATT operations are {@link BleCommandSender2}'s.
 */
public class CallbackHolder extends BleCommandSender2 {
}
