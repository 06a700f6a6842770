/*
 * Plays one bundled sound on a loop through a single-stream SoundPool, held as a process-wide
 * singleton. The constructor starts loading the sound asynchronously, and play does nothing until
 * that load has completed. stop halts the loop, then releases the pool and clears the singleton,
 * so the next getInstance call builds a fresh instance.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.tuya.community.urgenthelp.view.R;

public class LoadingDialog {
    private AudioManager mAudioManager; //音频管理器，用来控制音量
    private SoundPool mSoundPool; //解决短音频并发播放，比如游戏声音、按键声音等
    private int mSoundId; //音频加载完成后的id
    private static LoadingDialog sInstance; //单例
    private float mVolume; //当前音量大小
    private float mMaxVolume; //最大音量
    /**
     * The ratio is fixed at construction: for example, a volume of 5 out of a maximum of 15 gives
     * 0.333 for both channels. Later volume changes are not picked up.
     */
    private float mVolumeRatio; //当前音量在总音量中的占比
    private int mStreamId;
    private boolean mPlaying = false;
    private boolean mLoaded = false;

    private LoadingDialog(Context context) {
        //获取到音频管理器
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        //获取当前音量大小
        mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //获取到最大音量
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //音量在总音量中的占比
        mVolumeRatio = mVolume / mMaxVolume;
        // SoundPool.Builder exists from API 21; older devices use the constructor with the music
        // stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .build();
        } else {
            mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                mLoaded = true;
            }
        });
        mSoundId = mSoundPool.load(context, R.raw.help, 1);
    }

    /**
     * The context is used only on the first call after creation or after release; later calls
     * return the existing instance.
     */
    public static LoadingDialog getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LoadingDialog(context);
        }
        return sInstance;
    }

    public void play() {
        if (mLoaded && !mPlaying) {
            // A loop value of -1 repeats until stopped, and priority 1 with rate 1 gives normal
            // playback.
            mStreamId = mSoundPool.play(mSoundId, mVolumeRatio, mVolumeRatio, 1, -1, 1);
            mPlaying = true;
        }
    }

    public void stop() {
        if (mPlaying) {
            mSoundPool.stop(mStreamId);
            mPlaying = false;
        }
        release();
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.unload(mSoundId);
            mSoundPool.release();
            mSoundPool = null;
        }
        mLoaded = false;
        sInstance = null;
    }
}
