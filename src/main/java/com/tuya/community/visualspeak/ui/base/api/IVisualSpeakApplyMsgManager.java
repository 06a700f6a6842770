package com.tuya.community.visualspeak.ui.base.api;

import android.content.Context;
import android.os.Bundle;

/** Opens the screen of a door station's call request. */
public interface IVisualSpeakApplyMsgManager {
    void startApplyActivity(Context context, Bundle extras, int requestCode);
}
