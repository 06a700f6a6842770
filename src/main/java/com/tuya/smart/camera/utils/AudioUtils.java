package com.tuya.smart.camera.utils;

import android.content.Context;
import android.media.AudioManager;

/** The phone's audio mode, read before a camera page plays sound. */
public class AudioUtils {
    public static int getModel(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
    }
}
