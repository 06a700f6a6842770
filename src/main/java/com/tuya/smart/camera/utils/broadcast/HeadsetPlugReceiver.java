package com.tuya.smart.camera.utils.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.camera.utils.AudioUtils;

/** A headset plugged in or out: the call's sound goes to the headset or back to the loudspeaker. */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AudioUtils.choiceAudioModel(context);
    }
}
