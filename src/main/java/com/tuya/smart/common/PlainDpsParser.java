package com.tuya.smart.common;

/** The data points of a plain command's records (DpPlainCommand), which are a data point command's records. */
public class PlainDpsParser extends DefaultDpsParser {
}
