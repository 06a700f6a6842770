package com.tuya.smart.ipc.panel.api.base.basemvp;

/**
 * A panel's screen as its presenter drives it.
 */
public interface IBaseView {
}
