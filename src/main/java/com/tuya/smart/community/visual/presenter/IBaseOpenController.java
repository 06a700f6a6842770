/*
 * Lifecycle contract for a controller: open, bind a call event listener, close, release.
 */
package com.tuya.smart.community.visual.presenter;

import unnamed.VisualTalkCallEvent;

public interface IBaseOpenController {
    void open();

    void bindListener(final VisualTalkCallEvent phase);

    void close();

    void release();
}
