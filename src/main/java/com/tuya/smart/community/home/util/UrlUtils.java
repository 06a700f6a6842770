/*
 * Reports whether a URL contains a percent sign not followed by two hexadecimal digits, using a
 * negative-lookahead regex.
 */
package com.tuya.smart.community.home.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * 判断是否含有后面不跟两位十六进制数的百分号
     */
    public static boolean hasInvalidPercentEncoding(String url) {
        Matcher matcher = Pattern.compile("%(?![0-9a-fA-F]{2})").matcher(url);
        if (matcher.find()) {
            return true;
        }
        return false;
    }
}
