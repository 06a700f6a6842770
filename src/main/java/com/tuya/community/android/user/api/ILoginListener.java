package com.tuya.community.android.user.api;

import android.content.Context;

/**
 * Told when the session has ended and the resident must sign in again.
 */
public interface ILoginListener {
    void onNeedLogin(Context context);
}
