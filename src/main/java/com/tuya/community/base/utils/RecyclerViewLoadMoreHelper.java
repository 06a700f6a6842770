package com.tuya.community.base.utils;

/**
 * Listener type with no methods, so it declares no callback of its own.
 */
public class RecyclerViewLoadMoreHelper {
    public interface OnLoadMoreListener {
    }
}
