package com.tuyasmart.stencil.utils;

/** {@link MessageUtil} under the short name the device list's presenter calls. */
public class j extends MessageUtil {
}
