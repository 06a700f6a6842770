package com.tuya.smart.sdk.api;

import android.content.Context;

/**
 * Told when the session has ended and the user must sign in again.
 */
public interface INeedLoginListener {
    void onNeedLogin(Context context);
}
