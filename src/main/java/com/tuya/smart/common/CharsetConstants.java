package com.tuya.smart.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset the SDK writes text into device commands with. */
public class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
