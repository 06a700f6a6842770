package com.tuya.smart.activator.device.guide.ui.contract;

/** The scan tip page as its presenter sees it: the activation's loading and its error. */
public interface IDeviceScanView {

    void showLoading();

    void hideLoading();

    void showError(String message);
}
