package com.tuya.smart.android.mvp.view;

/**
 * A screen a presenter works for.
 */
public interface IView {
}
