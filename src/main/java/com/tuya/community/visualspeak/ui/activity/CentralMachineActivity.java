/*
 * Runs a voice call from the app to a community's central machine, showing the callee's name, a
 * waiting label that turns into an elapsed-time counter, and buttons to hang up and toggle the
 * loudspeaker. A static starter opens the screen with ids in the intent, and initPresenter passes
 * the presenter and those ids to a CentralMachineCallHandler and starts it. Call progress arrives
 * through onCallStateChanged. onNoAnswer, onTimeout, cancel and onHangup each show a centered long
 * toast and finish the screen.
 */
package com.tuya.community.visualspeak.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.base.api.VisualSpeakDeviceContract;
import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;
import com.tuya.community.visualspeak.ui.base.api.VideoStatus;
import com.tuya.smart.uispecs.component.util.ClickThrottle;
import com.tuya.smart.widget.TYTextView;

import unnamed.BaseVisualSpeakActivity;
import unnamed.CentralMachineCallHandler;
import unnamed.ToastUtil;
import unnamed.TimeUtil;

public class CentralMachineActivity extends BaseVisualSpeakActivity implements View.OnClickListener {

    private TYTextView speakerText;

    private TYTextView hangupText;

    private TYTextView waitingText;

    private TextView nameText;

    private CallCountdownTimer countdownTimer;

    private long pauseTime = 0l;

    /**
     * Zero until the AUDIO_PLAYING state arrives; a positive value is what lets the hang-up button
     * end an active call.
     */
    private long callStartTime = 0l;

    // Hangs up a running call, or cancels the call that is still ringing
    private void refreshCallTimer() {
        pauseCallTimer();
        // Without a presenter or handler there is no call to end.
        if (presenter == null || callHandler == null) return;

        boolean inCall =
                presenter.getStatus() == VideoStatus.AUDIO_PLAYING || presenter.getStatus() == VideoStatus.VIDEO_PLAYING;
        // Any status other than the two playing ones counts as still ringing, so the call is
        // cancelled rather than hung up.
        if (!inCall) {
            callHandler.cancel();
        } else {
            pauseTime = System.currentTimeMillis();
            // If video is playing but audio has not yet started, callStartTime is still 0 and the
            // press only records pauseTime.
            if (callStartTime > 0) {
                callHandler.onHangup(false);
            }
        }
    }

    private void onHangupClicked(View view) {
        refreshCallTimer();
    }

    private void onSpeakerClicked(View view) {
        toggleSpeaker();
    }

    /** Calls the central machine of a community, for a room of it. */
    public static void launch(Context context, String devId, String devName, String communityId, String roomId) {
        // No session id is put here, so getSessionId returns null for a screen opened this way.
        Intent intent = new Intent(context, CentralMachineActivity.class);
        intent.putExtra("device_id", devId);
        intent.putExtra("device_name", devName);
        intent.putExtra(VisualSpeakExtra.communityId, communityId);
        intent.putExtra(VisualSpeakExtra.roomId, roomId);
        context.startActivity(intent);
    }

    /**
     * Carries a session id and business code instead of community and room ids, so initPresenter
     * reads a null community id on this path.
     */
    public static void start2(Context context, String devId, String devName, String sessionId, String bizCode) {
        Intent intent = new Intent(context, CentralMachineActivity.class);
        Bundle extras = new Bundle();
        extras.putString("device_id", devId);
        extras.putString(VisualSpeakExtra.SESSION_ID, sessionId);
        extras.putString(VisualSpeakExtra.BIZ_CODE, bizCode);
        extras.putString("device_name", devName);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void onCallStateChanged(VideoStatus status, String sessionId, String devId) {
        super.onCallStateChanged(status, sessionId, devId);
        if (status == VideoStatus.CONNECTED) {
            connected = true;
            if (presenter.isAvailable()) {
                presenter.startStream();
                presenter.startPreview();
            }
        } else if (status == VideoStatus.REQUEST_DEVICE_INFO_FAIL) {
            showToast(R.string.ipc_status_stream_failed);
            finish();
        } else if (status == VideoStatus.AUDIO_PLAYING) {
            // Audio playing marks the call as answered: waiting ends, the microphone is unmuted,
            // the speaker opens and the button changes from cancel to hang off.
            stopWaiting();
            presenter.setMuted(false);
            presenter.openSpeaker();
            callStartTime = System.currentTimeMillis();
            hangupText.setText(R.string.ipc_video_call_hang_off);
            // Ticks every second for 90 seconds, each tick rewriting the waiting label.
            countdownTimer = new CallCountdownTimer(90 * 1000, 1000);
            countdownTimer.start();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // These buttons go through ClickThrottle, not onClick, which only handles the error view.
        ClickThrottle.bind(hangupText, view -> onHangupClicked(view));

        ClickThrottle.bind(speakerText, view -> onSpeakerClicked(view));
    }

    @Override
    public void onNoAnswer() {
        showToast(this.getString(R.string.ty_community_central_machine_rejected));
        finish();
    }

    @Override
    public void onHangup(boolean isCaller) {
        // True picks the hung-up text, false the end-call text.
        showToast(getString(isCaller
                ? R.string.ty_community_central_machine_hungup
                : R.string.ty_community_central_machine_end_call));

        finish();
    }

    protected void toggleSpeaker() {
        // The presenter's own speaker state picks the branch, so the icon and label follow what it
        // reports.
        if (presenter.isSpeakerOn()) {
            presenter.closeSpeaker();
            Drawable drawable_left = getResources().getDrawable(
                    R.drawable.ic_community_central_machine_speaker_close);
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to
            // the icon's intrinsic size; the icon goes in the top slot.
            drawable_left.setBounds(0, 0, drawable_left.getIntrinsicWidth(),
                    drawable_left.getIntrinsicHeight());
            speakerText.setCompoundDrawables(null, drawable_left, null, null);

            speakerText.setText(getString(R.string.ty_community_loudspeaker_off));
        } else {
            presenter.openSpeaker();
            Drawable drawable_left = getResources().getDrawable(
                    R.drawable.ic_community_central_machine_speaker_open);
            drawable_left.setBounds(0, 0, drawable_left.getIntrinsicWidth(),
                    drawable_left.getIntrinsicHeight());
            speakerText.setCompoundDrawables(null, drawable_left, null, null);

            speakerText.setText(getString(R.string.ty_community_loudspeaker_on));
        }
    }

    @Override
    public void cancel() {
        showToast(getString(R.string.ty_community_central_machine_cancel_call));
        finish();
    }

    @Override
    public String getSessionId() {
        return getIntent() != null ? getIntent().getStringExtra(VisualSpeakExtra.SESSION_ID) : null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.include_central_machine_front;
    }

    @Override
    protected String getPageName() {
        return this.getLocalClassName();
    }

    @Override
    protected void initView() {
        super.initView();

        hangupText = findViewById(R.id.tv_central_machine_hangup);
        waitingText = findViewById(R.id.tv_camera_waiting);
        nameText = findViewById(R.id.tv_central_machine_name);
        speakerText = findViewById(R.id.tv_central_machine_speaker);
        if (getIntent() != null) {
            // Both starters put a device name, so the extras exist here; an empty name falls back
            // to the management-center label.
            String deviceName = getIntent().getExtras().getString("device_name");
            if (!TextUtils.isEmpty(deviceName)) {
                nameText.setText(deviceName);
            } else {
                nameText.setText(this.getString(
                        R.string.ty_community_central_machine_management_center));
            }
        }

        String text = this.getString(R.string.ty_community_central_machine_calling) + "...";
        waitingText.setText(text);
        // The button reads cancel until audio starts playing.
        hangupText.setText(this.getString(R.string.ty_cancel));
        bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void showToast(int resId) {
        // With the application context the toast still shows after this activity finishes, as it
        // does right after most toasts.
        ToastUtil.make(getApplicationContext(), getApplicationContext().getString(resId), Toast
                .LENGTH_LONG, Gravity.CENTER, 0, 0, false).show();
    }

    @Override
    public void showToast(String text) {
        ToastUtil.make(getApplicationContext(), text, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0, false).show();
    }

    @Override
    public void onTimeout() {
        showToast(getString(R.string.ty_community_central_machine_no_answer));
        finish();
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Reports the error for this session and device.
        if (v.getId() == R.id.tv_error) {
            if (presenter != null) {
                presenter.reportError(getSessionId(), getSpeakDeviceId());
            }
        }
    }

    class CallCountdownTimer extends CountDownTimer {

        /**
         * Kept because CountDownTimer passes only the remaining time to onTick.
         */
        private final long durationMillis;

        public CallCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            durationMillis = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            String tip = CentralMachineActivity.this.getString(R.string.ty_community_visual_call_time);
            // Elapsed seconds are duration minus remaining, e.g. 90000 - 75000 = 15000 ms gives
            // 15; the int cast applies to the difference before the division.
            String timer = TimeUtil.format((int) (durationMillis - millisUntilFinished) / 1000);
            waitingText.setText(tip + " " + timer);
        }

        /**
         * Nothing happens at the end, so the label keeps the last tick's value and the call is not
         * ended by the timer.
         */
        @Override
        public void onFinish() {
        }
    }

    @Override
    public String getSpeakDeviceId() {
        return getIntent() != null ? getIntent().getStringExtra("device_id") : null;
    }

    @Override
    public String getSubDirName() {
        return getSpeakDeviceId();
    }

    /** The call is placed once the presenter asks for the machine's picture. */
    @Override
    protected void initPresenter() {
        // The base set-up runs first, so the handler gets the presenter as it stands afterwards.
        super.initPresenter();
        callHandler = new CentralMachineCallHandler(this, presenter, getSpeakDeviceId(),
                getIntent().getStringExtra(VisualSpeakExtra.communityId));
        callHandler.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the label after the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
}
