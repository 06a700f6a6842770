package com.tuya.smart.android.mvp.view;

/**
 * A screen a presenter drives: it shows and hides the loading state and shows a message.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showToast(String message);
}
