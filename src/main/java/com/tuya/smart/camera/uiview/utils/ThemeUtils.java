/*
 * Resolves an attribute of the context's theme into a new TypedValue.
 */
package com.tuya.smart.camera.uiview.utils;

import android.content.Context;
import android.util.TypedValue;

/** Reads an attribute of the context's theme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static TypedValue getTypedValueByAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        // With true, references are followed to their final value; an unresolved attribute leaves
        // the value empty.
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }
}
