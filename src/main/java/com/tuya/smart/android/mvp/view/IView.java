package com.tuya.smart.android.mvp.view;

/**
 * A screen a presenter drives: it shows short messages and hides its loading state when a call ends.
 */
public interface IView {
    void showToast(String message);

    void hideLoading();
}
