package com.tuya.smart.uispecs.component;

/** The loading dialog under the name some modules use: the same as unnamed.LoadingDialogUtils. */
public class ProgressUtils extends unnamed.LoadingDialogUtils {
}
