package com.tuya.smart.android.mvp.view;

/**
 * A screen a presenter works for: it shows a message, and the loading state where it has one.
 */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showToast(String message);
}
