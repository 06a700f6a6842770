/*
 * Runs the door-station call screen: it shows the station's video and lets the user accept, hang
 * up, mute the microphone, take snapshots, browse saved photos and open the door by a long press.
 * Video status callbacks from the base activity drive the UI. A playing stream enables Accept,
 * accepting starts two-way audio, and playing audio starts the call timer. The reject button and
 * the device's cancel, hang-up and talk-timeout messages, which arrive on the event bus and are
 * filtered by the session's device ID, end the call through updatePlaybackState, which records or
 * resets the call time on presenter2. requestAudio, startTime, endTime and muteOn are saved and
 * restored, so a recreated activity resumes an accepted call.
 */
package com.tuya.community.visualspeak.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.visualspeak.bean.TYDeviceMsgDataBean;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.base.api.AccessControlContract;
import com.tuya.community.visualspeak.ui.base.api.VideoStatus;
import com.tuya.community.visualspeak.ui.base.api.VisualSpeakDeviceContract;
import com.tuya.community.visualspeak.ui.base.bean.AccessControlSessionInfo;
import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;
import com.tuya.community.visualspeak.ui.event.VisualSpeakEvent;
import com.tuya.community.visualspeak.ui.widget.LongClickView;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.DeviceMessageEvent;
import unnamed.DeviceStatusCode;
import unnamed.VisualTalkActivity;

/**
 * 门前机界面
 */
public class AccessControlActivity extends VisualTalkActivity implements View.OnClickListener {

    private LinearLayout speakerOperaLayout;
    private LinearLayout openDoorLayout;

    private LinearLayout acceptLayout;
    private LinearLayout rejectLayout;

    private TextView rejectText;

    private AudioManager audioManager;

    private LinearLayout voiceMuteLayout;

    private ImageView muteIcon;
    private TextView muteText;

    private LinearLayout takePhotoLayout;
    private ImageView takePhotoIcon;
    private TextView takePhotoText;

    private LinearLayout photoListLayout;

    private TextView titleText;
    private LongClickView longPressOpenDoorView;

    /**
     * Wall-clock milliseconds when audio first played in this call; 0 means the call was never
     * answered here, which onEvent relies on for the other-app-answered case and which
     * updatePlaybackState checks before recording.
     */
    private long startTime;
    private long endTime;

    /**
     * Set once the user accepts; when it is still true after recreation, the next VIDEO_PLAYING
     * status starts audio directly instead of waiting for another Accept tap.
     */
    private boolean requestAudio;

    /**
     * Mirrors the system microphone mute that this screen applied; onDestroy reads it to undo the
     * mute, and AUDIO_PLAYING reads it to reapply a mute chosen before audio started.
     */
    private boolean muteOn;

    public AccessControlActivity() {
        this.startTime = 0;
        this.endTime = 0;
        this.requestAudio = false;
        this.muteOn = false;
    }

    /**
     * Silences the ringing, hides Accept so it cannot be tapped twice, and asks the presenter for
     * audio; the result comes back as an AUDIO_PLAYING or AUDIO_PLAYING_FAIL status. requestAudio
     * is set before the request so a recreation in between still resumes the call.
     */
    private void onVideoReady() {
        //开启双向对讲
        stopVibrate();
        stopMedia();
        if (presenter != null) {
            requestAudio = true;
            acceptLayout.setVisibility(View.GONE);
            presenter.startAudio();
        }
    }

    /**
     * Passing true greys the mute button to 40% and makes it unclickable; passing false makes it
     * clickable at full opacity.
     */
    private void setVoiceMuteEnabled(final boolean enable) {
        if (enable) {
            voiceMuteLayout.setEnabled(false);
            voiceMuteLayout.setClickable(false);
            muteIcon.setAlpha(0.4f);
            muteText.setAlpha(0.4f);
        } else {
            voiceMuteLayout.setEnabled(true);
            voiceMuteLayout.setClickable(true);
            muteIcon.setAlpha(1f);
            muteText.setAlpha(1f);
        }
    }

    /**
     * As in setVoiceMuteEnabled, true greys out and blocks the snapshot button and false restores
     * it; status callbacks pass true until video is playing.
     */
    private void setTakePhotoEnabled(final boolean enable) {
        if (enable) {
            takePhotoLayout.setEnabled(false);
            takePhotoLayout.setClickable(false);
            takePhotoText.setAlpha(0.4f);
            takePhotoIcon.setAlpha(0.4f);
        } else {
            takePhotoLayout.setEnabled(true);
            takePhotoLayout.setClickable(true);
            takePhotoText.setAlpha(1f);
            takePhotoIcon.setAlpha(1f);
        }
    }

    private void onAcceptClicked(View view) {
        onVideoReady();
    }

    private void onRejectClicked(View view) {
        //停止本地播放,更改播放状态
        updatePlaybackState();
    }

    /**
     * Tick handler that replaces the Chronometer's own text with the elapsed time since the base;
     * a negative difference, such as after the clock moves back, leaves the previous text shown.
     */
    private void updateCallTimer(Chronometer chronometer) {
        long time = System.currentTimeMillis() - chronometer.getBase();
        if (time < 0) {
            return;
        } else {
            int h = (int) (time / 3600000);
            long rest = time - 3600000 * h;
            int s = (int) (rest - (int) rest / 60000 * 60000) / 1000;
            String strPattern = "mm:ss";
            // Example: 3,725,000 ms gives h = 1, so the pattern becomes HH:mm:ss and shows
            // 01:02:05; 65,000 ms gives h = 0 and shows 01:05.
            if (h > 0) {
                strPattern = "HH:mm:ss";
            }
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            // Formatting the duration as a date in UTC makes epoch plus the elapsed time print as
            // the duration itself, with no local time-zone offset added.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            recordTimer.setText(sdf.format(date));
        }
    }

    /**
     * Called only when the long press completes; it silences the ringing first, then asks
     * presenter2 to open the door, and does nothing further if presenter2 is null.
     */
    private void openDoorFromCall() {
        //停止本地播放
        stopVibrate();
        stopMedia();
        //调用开门的方法
        if (presenter2 != null) {
            presenter2.openDoor();
        }
    }

    /**
     * Ends the call, then records the call time only when the presenter reports AUDIO_PLAYING and
     * startTime was set; otherwise the session's times are reset. Nothing is recorded or reset
     * when either presenter is null.
     */
    private void updatePlaybackState() {
        stopVibrate();
        hangUp();
        if (presenter != null && presenter2 != null) {
            boolean needAddVideo = presenter.getVideoStatus() != VideoStatus.AUDIO_PLAYING ? false : true;
            if (needAddVideo) {
                endTime = System.currentTimeMillis();
                if (startTime > 0) {
                    presenter2.recordCallTime(startTime, endTime);
                }
            } else {
                //没接听，重置通话开始和结束时间
                presenter2.resetCallTime();
            }
        }
    }

    /**
     * Reads the same keys that onSaveInstanceState writes; missing keys fall back to false or 0,
     * which is the state of a call that was never answered. Renaming a key on one side only loses
     * the restored call.
     */
    private void restoreState(final Bundle inState) {
        if (inState != null) {
            L.d("DoorTalkVideo", "restoreData:" + requestAudio + "," + startTime);
            requestAudio = inState.getBoolean("request_audio", false);
            startTime = inState.getLong("start_time", 0);
            endTime = inState.getLong("end_time", 0);
            muteOn = inState.getBoolean("mute_on", false);
        }
    }

    /**
     * Sets the system microphone mute and restyles the button: theme colour and the highlighted
     * background when muted, neutral colours otherwise. showText false is used for the silent
     * reapply after audio starts.
     */
    private void setMicrophoneMuted(boolean mute, boolean showText) {
        audioManager.setMicrophoneMute(mute);
        muteOn = mute;
        if (mute) {
            //如果是静音状态，就让它变成静音状态
            if (showText) {
                ToastUtils.showToast(this, R.string.ty_community_mute_opened);
            }
            muteIcon.setImageResource(R.drawable.ic_mute_on_selected);
            // SRC_IN tints every opaque pixel of the icon with the single colour, so the
            // drawable's own colours are replaced.
            ImageViewCompat.setImageTintList(muteIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.ty_theme_color_m1)));
            ImageViewCompat.setImageTintMode(muteIcon, PorterDuff.Mode.SRC_IN);
            muteText.setTextColor(ContextCompat.getColor(this, R.color.ty_theme_color_m1));
            voiceMuteLayout.setBackgroundResource(R.drawable.shape_mute_on_bg);
        } else {
            muteIcon.setImageResource(R.drawable.ic_voice_mute);
            ImageViewCompat.setImageTintList(muteIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_long_press_text)));
            ImageViewCompat.setImageTintMode(muteIcon, PorterDuff.Mode.SRC_IN);
            muteText.setTextColor(ContextCompat.getColor(this, R.color.color_delete_cancel_text));
            voiceMuteLayout.setBackgroundResource(R.drawable.shape_middle_control_bg);
        }
        L.d("DoorTalkVideo", "Set microphone mute:" + mute + "," + audioManager.isMicrophoneMute());
    }

    private void setAcceptEnabled(boolean enabled) {
        acceptLayout.setEnabled(enabled);
        // A disabled Accept stays visible but faded to 20% opacity.
        acceptLayout.setAlpha(enabled ? 1.0f : 0.2f);
    }

    /**
     * In portrait the title goes to the activity's title bar; in other orientations it goes to the
     * in-layout text view.
     */
    private void showTitle(String title) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AccessControlActivity.this.setTitle(title);
        } else {
            titleText.setText(title);
        }
    }

    /**
     * The base is wall-clock time, matching updateCallTimer, which subtracts it from
     * System.currentTimeMillis rather than the Chronometer's usual clock.
     */
    private void startCallTimer(long base) {
        recordTimer.setVisibility(View.VISIBLE);
        recordTimer.setOnChronometerTickListener(chronometer -> updateCallTimer(chronometer));
        recordTimer.setBase(base);
        recordTimer.start();
    }

    /**
     * The caller's bundle becomes the intent extras that getSpeakDeviceId and getSubDirName read
     * later; no task flag is added.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AccessControlActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onVideoStatusChanged(VideoStatus status, String errorCode, String errorMsg) {
        super.onVideoStatusChanged(status, errorCode, errorMsg);
        // A connected session only starts the video request; the later statuses update the loading
        // text and buttons.
        if (status == VideoStatus.CONNECTED) {
            presenter.startVideo();
        } else if (status == VideoStatus.CONNECT_FAIL) {
            showLoadingText(getString(R.string.ipc_errmsg_device_unavailable));
            setRefreshListener(true, this);
            setAcceptEnabled(false);
            setTakePhotoEnabled(true);
        } else if (status == VideoStatus.REQUEST_DEVICE_INFO_FAIL || status == VideoStatus.VIDEO_PLAYING_FAIL) {
            showLoadingText(getString(R.string.ty_community_visual_load_fail));
            setRefreshListener(true, this);
            setAcceptEnabled(false);
            setTakePhotoEnabled(true);
        } else if (status == VideoStatus.VIDEO_PLAYING) {
            setTakePhotoEnabled(false);
            showLoadingText("");
            setRefreshListener(false, null);
            // After a recreation with an accepted call, audio restarts immediately; otherwise
            // Accept becomes available now that video is playing.
            if (requestAudio) {
                onVideoReady();
            } else {
                setAcceptEnabled(true);
            }
        } else if (status == VideoStatus.REQUEST_DEVICE_INFO) {
            showLoadingText(getString(R.string.ipc_errmsg_stream_connect));
            setTakePhotoEnabled(true);
        } else if (status == VideoStatus.REQUEST_VIDEO) {
            showLoadingText(getString(R.string.ipc_status_stream));
            setTakePhotoEnabled(true);
        } else if (status == VideoStatus.AUDIO_PLAYING_FAIL) {
            // A failed audio start ends the screen rather than leaving a call without audio.
            showToast(R.string.ipc_video_call_intercom_failed);
            finishActivity();
        } else if (status == VideoStatus.AUDIO_PLAYING) {
            // If mute was on, the microphone is unmuted now and muted again 300 ms later through
            // the view's handler, without the toast.
            if (muteOn) {
                audioManager.setMicrophoneMute(false);
                takePhotoLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMicrophoneMuted(true, false);
                    }
                }, 300);
            }
            // Audio is routed away from the loudspeaker once the call is live.
            presenter.setSpeakerEnabled(false);
            presenter2.onAudioStarted();
            // The start time is set only once per call. A startTime restored from saved state keeps the
            // original base, so the shown duration continues instead of restarting at zero.
            if (startTime <= 0) {
                startTime = System.currentTimeMillis();
            }
            showRecordingTime(getString(R.string.ty_community_visual_call_time));
            startCallTimer(startTime);
            rejectText.setText(R.string.ipc_video_call_hang_off);
        }
    }

    @Override
    public String getSpeakDeviceId() {
        // Device ID used by the base activity for the session; null when the extra is absent.
        if (getIntent() != null) {
            return getIntent().getStringExtra(VisualSpeakExtra.EXTRA_DEVICE_ID);
        }
        return null;
    }

    @Override
    public String getSubDirName() {
        // Read from the "device_id" extra; the same value names the snapshot directory for the
        // photo list and is passed to requestDeviceInfo on refresh.
        if (getIntent() != null) {
            return getIntent().getStringExtra("device_id");
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_access_control_front;
    }

    @Override
    protected void initVideoView() {
        super.initVideoView();

        // Accept and reject get dedicated handlers; the other buttons share onClick. ClickThrottle
        // wraps the listeners so the handlers run through it.
        ClickThrottle.setOnClickListener(acceptLayout, this::onAcceptClicked);
        ClickThrottle.setOnClickListener(rejectLayout, this::onRejectClicked);
    }

    @Override
    protected void initExtras(Bundle bundle) {
        super.initExtras(bundle);
        //外部如果终结了当前activity的生命周期，activity的状态会被保存，当再次返回时，状态会被恢复
        restoreState(bundle);
    }

    @Override
    public void onTitleChanged(String title) {
        // An empty title falls back to the device name from the presenter; if that is also empty,
        // the current title is left unchanged.
        if (TextUtils.isEmpty(title)) {
            if (presenter != null) {
                DeviceBean deviceBean = presenter.getDeviceInfo();
                if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getName())) {
                    showTitle(deviceBean.getName());
                }
            }
        } else {
            showTitle(title);
        }
    }

    @Override
    protected String getPageName() {
        return getLocalClassName();
    }


    @Override
    protected void initView() {
        super.initView();
        hideTitleBarLine();
        setDisplayHomeAsUpEnabled();

        muteIcon = findViewById(R.id.iv_video_mute);
        muteText = findViewById(R.id.tv_video_mute);
        voiceMuteLayout = findViewById(R.id.ll_voice_mute);
        ClickThrottle.setOnClickListener(voiceMuteLayout, this);

        takePhotoIcon = findViewById(R.id.iv_take_photo);
        takePhotoText = findViewById(R.id.tv_take_photo);
        takePhotoLayout = findViewById(R.id.ll_take_photo);
        ClickThrottle.setOnClickListener(takePhotoLayout, this);

        photoListLayout = findViewById(R.id.ll_photo_list);
        ClickThrottle.setOnClickListener(photoListLayout, this);

        speakerOperaLayout = findViewById(R.id.ll_speaker_opera);
        openDoorLayout = findViewById(R.id.ll_speaker_open_door);
        acceptLayout = findViewById(R.id.ll_speaker_accept);
        rejectLayout = findViewById(R.id.ll_speaker_reject);

        rejectText = findViewById(R.id.tv_speaker_reject);
        titleText = findViewById(R.id.tv_title);

        longPressOpenDoorView = findViewById(R.id.long_press_open_door_view);
        longPressOpenDoorView.setMyClickListener(new LongClickView.MyClickListener() {
            @Override
            public void onLongPressFinished(boolean finished) {
                if (finished) {
                    //如果是长按就去开门
                    openDoorFromCall();
                }
            }

            @Override
            public void onLongPressCancelled() {

            }
        });

        showLoadingText(getString(R.string.loading));

        // In landscape the in-layout title is hidden at start.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleText.setVisibility(View.GONE);
        }
        speakerOperaLayout.setVisibility(View.VISIBLE);
        showRecordingTime(getString(R.string.ipc_video_apply_for_intercom));
        // Initial call state: mute is usable, snapshot is blocked until video plays, and Accept is
        // faded until VIDEO_PLAYING.
        setVoiceMuteEnabled(false);
        setTakePhotoEnabled(true);
        setAcceptEnabled(false);
        // Must be set before any mute click or AUDIO_PLAYING status, since both use it without a
        // null check.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public void onClick(View view) {
        ViewTrackerAgent.onClick(view);
        // The refresh view only receives this listener after a failure status; a tap re-requests
        // device info and detaches the listener until the next failure.
        if (view.getId() == R.id.tv_video_refresh) {
            if (presenter != null) {
                presenter.requestDeviceInfo(getSpeakDeviceId(), getSubDirName());
            }
            showLoadingText(getString(R.string.loading));
            setRefreshListener(false, null);
        } else if (view.getId() == R.id.ll_voice_mute) {
            //如果是静音，变成非静音；如果是非静音，变成静音
            setMicrophoneMuted(!muteOn, true);
        } else if (view.getId() == R.id.ll_take_photo) {
            saveSnapshot();
        } else if (view.getId() == R.id.ll_photo_list) {
            // Opens the photo list for the same directory that snapshots are saved under.
            DevicePhotoListActivity.start(this, getSubDirName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A session that did not arrive through MQ is requested here; an MQ session is used as it
        // is.
        if (presenter2 != null) {
            AccessControlSessionInfo sessionInfo = presenter2.getSessionInfo();
            if (sessionInfo != null && !sessionInfo.isFromMq()) {
                presenter2.requestSession();
            }
        }


        //注册message事件
        TuyaSdk.getEventBus().register(this);
        com.tuya.smart.api.logger.LogUtil.log("DoorTalkVideo", "onCreate");
        // Registering before posting means this activity is already subscribed when the
        // VisualSpeakEvent is delivered.
        TuyaSdk.getEventBus().post(new VisualSpeakEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        // Microphone mute is system-wide, so a mute applied here is undone when the screen closes;
        // the timer is stopped so no further ticks update the text.
        if (muteOn && audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
        if (recordTimer != null) {
            recordTimer.stop();
        }
    }

    public void onEvent(DeviceMessageEvent event) {
        if (event != null) {
            TYDeviceMsgDataBean videoBean = event.getDeviceMsgData();
            AccessControlSessionInfo info = presenter2.getSessionInfo();
            // Messages for any other device, or arriving when no session exists, are ignored.
            if (videoBean != null && info != null &&
                    !TextUtils.isEmpty(videoBean.getDeviceId()) &&
                    videoBean.getDeviceId().equals(info.getDeviceId())) {
                DeviceStatusCode statusCode = event.getStatusCode();
                switch (statusCode) {
                    // An unanswered call that times out closes the screen without recording a call
                    // time.
                    case DEVICE_CALL_TIMEOUT:
                        hangUp();
                        onBackPressed();
                        break;
                    case TALKING_TIMEOUT:
                    case DEVICE_CALL_CANCEL:
                    case DEVICE_CALL_HANGUP:
                        updatePlaybackState();
                        break;
                    case DEVICE_CALL_OTHER_APP_ANSWER:
                        // 通话尚未开始时才关闭界面
                        if (startTime == 0) {
                            hangUp();
                            onBackPressed();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        L.d("DoorTalkVideo", "onRestoreInstanceState:" + requestAudio + "," + startTime);
        restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        L.d("DoorTalkVideo", "onSaveInstanceState:" + requestAudio + "," + startTime);
        // These four keys must stay in step with restoreState.
        outState.putBoolean("request_audio", requestAudio);
        outState.putLong("start_time", startTime);
        outState.putLong("end_time", endTime);
        outState.putBoolean("mute_on", muteOn);
    }

}
