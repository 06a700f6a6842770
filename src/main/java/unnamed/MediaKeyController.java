/*
 * Controls media playback by dispatching media key presses through the system AudioManager, and
 * reports whether music is playing. Callers fetch the manager once with getAudioManager, then pass
 * it to each control method, which does nothing when it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 *多媒体组件，用于播放/暂停/下一个，获取当前播放状态
 */
public enum MediaKeyController {
    /**
     * The only enum constant, giving one shared instance that holds no state.
     */
    INSTANCE;

    public AudioManager getAudioManager(Activity activity) {
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return am;
    }

    public boolean isMusicActive(AudioManager am) {
        if (am == null) return false;
        return am.isMusicActive();
    }

    /**
     * Dispatches a down event, then an up event, with the same keycode to form one full press; the
     * public callers have already checked that am is non-null.
     */
    private void sendMediaKey(AudioManager am, int keycode) {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keycode);
        KeyEvent keyEvent1 = new KeyEvent(KeyEvent.ACTION_UP, keycode);
        am.dispatchMediaKeyEvent(keyEvent);
        am.dispatchMediaKeyEvent(keyEvent1);
    }

    public void playMusic(AudioManager am) {
        if (am == null) return;
        sendMediaKey(am, KeyEvent.KEYCODE_MEDIA_PLAY);
    }

    public void nextMusic(AudioManager am) {
        if (am == null) return;
        sendMediaKey(am, KeyEvent.KEYCODE_MEDIA_NEXT);
    }

    public void pauseMusic(AudioManager am) {
        if (am == null) return;
        sendMediaKey(am, KeyEvent.KEYCODE_MEDIA_PAUSE);
    }

    public void previousMusic(AudioManager am) {
        if (am == null) return;
        sendMediaKey(am, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
    }
}
