package com.tuya.smart.utils;

/** Short messages under the name some modules use: the same as unnamed.ToastUtils. */
public class ToastUtils extends unnamed.ToastUtils {
}
