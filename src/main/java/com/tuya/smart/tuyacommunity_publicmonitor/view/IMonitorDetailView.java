package com.tuya.smart.tuyacommunity_publicmonitor.view;

/**
 * Loading and error states of the monitor detail screen; showError carries no message.
 */
public interface IMonitorDetailView {

    void showLoading();

    void hideLoading();

    void showError();
}
