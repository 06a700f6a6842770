package com.tuya.smart.tuyacommunity_publicmonitor.view;

/**
 * Loading and error states of the monitor detail screen; showConnectFailed carries no message.
 */
public interface IMonitorDetailView {

    void showConnecting();

    void showConnected();

    void showConnectFailed();
}
