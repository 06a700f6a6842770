package com.tuya.smart.android.mvp.model;

/**
 * A model of the SDK's model-presenter screens: what it holds is let go on destroy.
 */
public interface IModel {
    void onDestroy();
}
