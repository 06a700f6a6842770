/*
 * Incoming visual talk screen built on BaseVisualTalkActivity, which supplies openController,
 * talkInfo and the vibrator. start builds the launch intent from a routing bundle. initView finds
 * the views, and initCameraView wires each control to onClick, which turns taps into controller
 * calls: accept, reject or hang up, reconnect, retry and open door. The base class reports
 * progress back through onConnected, onCallAnswered, onStreamFailed, disableAnswer and the other
 * overrides. These switch the accept, reject and open-door controls between their states.
 */
package com.tuya.community.visualtalk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualtalk.ui.R;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.view.CameraWaitingTextView;
import com.tuya.smart.camera.uiview.view.ToastUtil;
import com.tuya.smart.community.visual.presenter.ControllerCallback;

import unnamed.BaseVisualTalkActivity;
import unnamed.LoadingDialogUtils;
import unnamed.VisualTalkPhase;

public class VisualTalkActivity extends BaseVisualTalkActivity implements View.OnClickListener  {

    private LoadingImageView loadingImage;
    private ImageView homeIcon;
    private TextView titleText;
    private CameraWaitingTextView subTitleText;
    private LinearLayout rejectLayout;
    private LinearLayout acceptLayout;
    private LinearLayout openDoorLayout;
    private ImageView acceptIcon;
    private TextView acceptText;
    private TextView rejectText;
    private TextView openDoorText;
    private TextView failedText;

    /**
     * Copies five values from the bundle into extras. devId goes under extra_camera_uuid; sn,
     * project_id and targetAddress keep their keys; and from_mqtt is read as a boolean, false when
     * absent. A null bundle throws NullPointerException.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VisualTalkActivity.class);
        intent.putExtra("extra_camera_uuid", bundle.getString("devId"));
        intent.putExtra("sn", bundle.getString("sn"));
        intent.putExtra("project_id", bundle.getString("project_id"));
        intent.putExtra("targetAddress", bundle.getString("targetAddress"));
        intent.putExtra("from_mqtt", bundle.getBoolean("from_mqtt"));
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_visual_talk_front;
    }

    @Override
    public void initView() {
        super.initView();
        loadingImage = findViewById(R.id.camera_loading_img);
        titleText = findViewById(R.id.tv_doorbell_title);
        subTitleText =  findViewById(R.id.doorbell_sub_title);
        failedText = findViewById(R.id.tv_speaker_failed);
        acceptLayout = findViewById(R.id.ll_speaker_accept);
        openDoorLayout = findViewById(R.id.ll_speaker_open_door);
        rejectLayout = findViewById(R.id.ll_speaker_reject);
        acceptIcon = findViewById(R.id.iv_speaker_accept);
        acceptText = findViewById(R.id.tv_speaker_accept);
        rejectText = findViewById(R.id.tv_speaker_reject);
        openDoorText = findViewById(R.id.tv_speaker_open_door);
        homeIcon = findViewById(R.id.iv_home);
    }
    
    @Override
    public void initCameraView() {
        super.initCameraView();
        failedText.setOnClickListener(this);
        rejectLayout.setOnClickListener(this);
        acceptLayout.setOnClickListener(this);
        openDoorLayout.setOnClickListener(this);
        loadingImage.getChildView(R.id.tv_error).setOnClickListener(this);
        // The subtitle starts on the apply-for-intercom text; setWaitingText later replaces it
        // with a given resource.
        subTitleText.setWaitingTxt(R.string.ipc_video_apply_for_intercom);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Stop the incoming-call vibration on any interaction
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
        int id = v.getId();
        if (id == R.id.ll_speaker_accept) {
            // A single tap both accepts and starts the talk.
            openController.accept();
            openController.startTalk();
        } else if (id == R.id.ll_speaker_reject) {
            // The reject control hangs up during the TALKING phase and rejects in every other
            // phase.
            if (talkInfo.getPhase() == VisualTalkPhase.TALKING) {
                onHangUp();
            } else {
                initTalkState();
            }
        } else if (id == R.id.tv_error) {
            openController.reconnect();
        } else if (id == R.id.tv_speaker_failed) {
            openController.retryTalk();
        } else if (id == R.id.ll_speaker_open_door) {
            // initPresenter sends the open-door request; it does not create a presenter.
            initPresenter();
        }
    }

    @Override
    public void disableAnswer(String errorMsg) {
        acceptLayout.setEnabled(false);
        acceptText.setEnabled(false);
        // Alpha 0.2 makes accept look disabled. The accept layout itself is disabled here too,
        // as in onStreamFailed.
        acceptText.setAlpha(0.2f);
        acceptIcon.setEnabled(false);
        acceptIcon.setAlpha(0.2f);
    }

    @Override
    public void onStreamFailed() {
        // Shows an error with the stream-failed and retry texts. A tap on that error's tv_error
        // child reaches onClick, which calls reconnect. Accept is dimmed and disabled the same way
        // as in disableAnswer.
        loadingImage.setErrorState(getString(R.string.ipc_status_stream_failed),getString(R.string.ipc_video_call_retry));
        acceptText.setEnabled(false);
        acceptText.setAlpha(0.2f);
        acceptIcon.setEnabled(false);
        acceptIcon.setAlpha(0.2f);
        acceptLayout.setEnabled(false);
    }

    @Override
    public void onConnected(boolean audioEnabled) {
        loadingImage.setState(2,null);
        // The home icon is hidden and accept is restored to enabled at full alpha only when
        // audioEnabled is false, which undoes disableAnswer and onStreamFailed. When audioEnabled
        // is true, the accept controls keep whatever state they had.
        if (!audioEnabled) {
            homeIcon.setVisibility(View.GONE);
            acceptLayout.setEnabled(true);
            acceptText.setEnabled(true);
            acceptText.setAlpha(1f);
            acceptIcon.setEnabled(true);
            acceptIcon.setAlpha(1f);
        }
    }

    @Override
    public void onCallAnswered(boolean isBusy) {
        // When isBusy is true, accept is swapped for open door, the loading image moves to the
        // state set in onConnected, and reject is relabelled with the hang-off text. When it is
        // false, accept is shown, open door is hidden, and the reject label stays as it was.
        acceptLayout.setVisibility(isBusy ? View.GONE : View.VISIBLE);
        openDoorLayout.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        if (isBusy) {
            loadingImage.setState(2, null);
            rejectText.setText(R.string.ipc_video_call_hang_off);
        }

    }

    @Override
    public void showStreamStatus(String text) {
        // Uses the LOADING state with the given text, unlike the state 2 set in onConnected and
        // onCallAnswered.
        loadingImage.setState(LoadingImageView.LOADING, text);
    }

    @Override
    public void onMuteResult(boolean success) {
        // the screen has no sound switch to update
    }

    @Override
    public void setFailedVisible(boolean visible) {
        failedText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setWaitingText(String text, int resId) {
        // The text goes to the title, and the resource goes to the waiting subtitle.
        titleText.setText(text);
        subTitleText.setWaitingTxt(resId);
    }

    @Override
    public String getPageName() {
        return getLocalClassName();
    }

    private void initPresenter() {
        openController.openDoor(new ControllerCallback<Object>() {
            @Override
            public void onError(String errCode, String errMsg) {
                // The isEmpty check sends a null or empty code to the generic failure message
                // instead of calling equals on null. Only CLOUDTALK_REMOTE_LOCK_LIMIT gets the
                // limit message. Each result dialog is shown with 1000 as its last argument.
                if (!TextUtils.isEmpty(errCode) && errCode.equals("CLOUDTALK_REMOTE_LOCK_LIMIT")) {
                    LoadingDialogUtils.showFailure(VisualTalkActivity.this, R.string.ipc_video_open_door_limit, 1000);
                } else {
                    LoadingDialogUtils.showFailure(VisualTalkActivity.this, R.string.ipc_video_open_door_failure, 1000);
                }
            }

            @Override
            public void onSuccess(Object answer) {
                LoadingDialogUtils.showSuccess(VisualTalkActivity.this, R.string.ipc_video_open_door_success, 1000);
            }
        });
    }


    private void initTalkState() {
        // Rejects the call. On error the second callback string is shown as a toast; on success
        // this method leaves the screen unchanged.
        openController.reject(new ControllerCallback<Object>() {


            @Override
            public void onError(String s, String s1) {
                ToastUtil.showToast(VisualTalkActivity.this, s1);
            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    private void onHangUp() {
        // Hangs up the talk, with the same error handling as initTalkState.
        openController.hangUp(new ControllerCallback<Object>() {
            @Override
            public void onError(String s, String s1) {
                ToastUtil.showToast(VisualTalkActivity.this, s1);
            }

            @Override
            public void onSuccess(Object o) {

            }
        });
    }

    @Override
    public void startCameraMove(PTZDirection direction) {
    }

}
