package com.tuya.smart.uispecs.component.util;

import java.util.Locale;

/** A value (with scale decimals in its last digits) in another unit: temperatures between ℃ and ℉. */
public final class UnitConvertUtil {
    private UnitConvertUtil() {
    }

    public static String convert(String fromUnit, String toUnit, String value, int scale) {
        double number = ValueConvertUtil.scaleValue(Integer.parseInt(value), scale);
        if ("℃".equals(fromUnit) && "℉".equals(toUnit)) {
            number = number * 9 / 5 + 32;
        } else if ("℉".equals(fromUnit) && "℃".equals(toUnit)) {
            number = (number - 32) * 5 / 9;
        }
        return String.format(Locale.getDefault(), "%." + scale + "f", number);
    }
}
