package com.tuya.smart.common;

/**
 * A node's report of its switch: the state, or another value; the switch is the element its source address names.
 */
public class DpReportData extends MeshMessageParser {
    public Boolean booleanValue;
    public Object value;
    public int command;

    @Override
    public int getCommand() {
        return command;
    }
}
