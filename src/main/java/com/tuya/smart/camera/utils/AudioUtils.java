package com.tuya.smart.camera.utils;

import android.content.Context;
import android.media.AudioManager;

/** The phone's audio mode, read before a camera page plays sound. */
public class AudioUtils {
    public static int getModel(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
    }

    /**
     * Makes the phone ready to take sound from the microphone: the normal audio mode, and the focus given up by the
     * listener that held it for playing, if any.
     */
    public static void dispose(Context context, AudioManager.OnAudioFocusChangeListener focusListener) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
        }
    }

    /** The same, for a caller that names the stream type (0: the voice call's). */
    public static void choiceAudioModel(Context context, int streamType) {
        choiceAudioModel(context);
    }

    /** Asks other players to pause: the listener holds the audio focus until {@link #dispose}. */
    public static void pauseMusic(Context context, AudioManager.OnAudioFocusChangeListener focusListener) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /** Sends sound to the loudspeaker, or to the headset while one is plugged in. */
    public static void choiceAudioModel(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(!audioManager.isWiredHeadsetOn());
        }
    }
}
