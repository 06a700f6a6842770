package com.tuya.smart.jsbridge.base.component;

import unnamed.ComponentContext;

/**
 * A native part of the web container: it answers the actions sent to its id, with what the
 * action asks for (or null).
 */
public interface INativeComponent {
    int getId();

    Object a(ComponentContext context, int action, Object params);
}
