package com.tuya.smart.ipc.panel.api.doorbell;

/**
 * What the doorbell call screen asks of its presenter.
 */
public interface IDoorBellPresenter {
    void answer();

    void refuse();
}
