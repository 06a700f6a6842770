package com.tuya.smart.android.blemesh.api;

/** A search for BLE mesh devices nearby, made from a search builder. */
public interface ITuyaBlueMeshSearch {
    void startSearch();

    void stopSearch();
}
