package com.tuya.smart.uispecs.component.util;

/** Values of a range as percents (0..100, or 1..100 "from one") and back, and values with decimals. */
public final class ValueConvertUtil {
    private ValueConvertUtil() {
    }

    public static int valueToPercent(int value, int min, int max) {
        return max == min ? 0 : Math.round((value - min) * 100f / (max - min));
    }

    public static int valueToPercentFromOne(int value, int min, int max) {
        return max == min ? 1 : 1 + Math.round((value - min) * 99f / (max - min));
    }

    public static int percentToValue(int percent, int min, int max) {
        return min + Math.round(percent * (max - min) / 100f);
    }

    public static int percentFromOneToValue(int percent, int min, int max) {
        return min + Math.round((percent - 1) * (max - min) / 99f);
    }

    /** value with its last scale digits as decimals: 255 with scale 1 is 25.5. */
    public static double scaleValue(int value, int scale) {
        return value / Math.pow(10, scale);
    }
}
