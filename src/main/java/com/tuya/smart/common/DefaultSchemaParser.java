package com.tuya.smart.common;

/**
 * The data point parser of a vendor mesh device of protocol "01" (and of an unknown one): its switches, as
 * {@link TypeHint} finds them.
 */
public class DefaultSchemaParser extends TypeHint {
}
