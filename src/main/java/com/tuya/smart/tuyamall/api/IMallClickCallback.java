package com.tuya.smart.tuyamall.api;

import android.content.Context;

/** A tap on the mall card that the app handles itself instead of opening the mall. */
public interface IMallClickCallback {
    void onClick(Context context);
}
