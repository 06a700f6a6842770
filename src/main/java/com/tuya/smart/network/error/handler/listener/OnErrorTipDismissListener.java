package com.tuya.smart.network.error.handler.listener;

/** Told when an error tip's window closes. */
public interface OnErrorTipDismissListener {
    void onDismiss();
}
