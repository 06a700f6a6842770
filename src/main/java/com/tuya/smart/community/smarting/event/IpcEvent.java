/*
 * Contract for a handler of CheckState events posted on the SDK event bus.
 */
package com.tuya.smart.community.smarting.event;

import unnamed.CheckState;

public interface IpcEvent {
    public void onEventMainThread(CheckState event);
}
