package com.tuya.smart.common;

/** The SDK's common helpers under the name the group creation's answer calls them: {@link TuyaCommonUtils}'. */
public class CommonUtils extends TuyaCommonUtils {
}
