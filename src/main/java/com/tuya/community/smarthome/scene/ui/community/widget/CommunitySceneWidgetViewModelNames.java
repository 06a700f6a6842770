/*
 * Returns one fixed, fully qualified class name. The Tracer calls before the return cannot change
 * it, because the result is a string literal.
 */
package com.tuya.community.smarthome.scene.ui.community.widget;

import unnamed.Tracer;

public final class CommunitySceneWidgetViewModelNames {

    public static final String getViewModelClassName() {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        return "com.tuya.community.smarthome.scene.ui.community.widget.CommunitySceneWidgetViewModel";
    }
}
