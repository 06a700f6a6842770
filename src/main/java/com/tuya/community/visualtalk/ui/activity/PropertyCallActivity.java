/*
 * Call screen that shows only status texts and controls, with the camera view hidden. initView
 * finds the views and sets the fixed title, waiting and cancel texts. initCameraView then attaches
 * clicks to the cancel control and to the loading view's error text. The base class drives the
 * screen through callbacks such as onConnected, onCallAnswered and onAnswering. The cancel control
 * ends the call according to whether it is active, then closes the screen.
 */
package com.tuya.community.visualtalk.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualtalk.ui.R;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.community.visual.presenter.ControllerCallback;
import com.tuya.smart.community.visual.widget.WaitingTextView;

import unnamed.BasePropertyTalkActivity;
import unnamed.DurationFormatter;
import unnamed.ViewClickUtils;

public class PropertyCallActivity extends BasePropertyTalkActivity implements View.OnClickListener {

    private LoadingImageView loadingImage;
    private ImageView homeButton;
    private TextView titleText;
    private WaitingTextView waitingText;
    private LinearLayout cancelLayout;
    private TextView cancelText;
    private TextView failedText;
    
    @Override
    public int getLayoutId() {
        return R.layout.include_property_call_front;
    }
    

    @Override
    public void initView() {
        super.initView();
        loadingImage = findViewById(R.id.camera_loading_img);
        homeButton = findViewById(R.id.iv_home);
        titleText = findViewById(R.id.tv_talk_title);
        waitingText =  findViewById(R.id.tv_camera_waiting);
        cancelLayout = findViewById(R.id.ll_talk_cancel);
        cancelText = findViewById(R.id.tv_talk_cancel);
        failedText = findViewById(R.id.tv_talk_failed);
        // The camera view is hidden, so this screen shows only the loading image, the texts and
        // the controls.
        cameraView.setVisibility(View.GONE);
        titleText.setText(R.string.ty_community_central_machine_management_center);
        waitingText.setWaitingTxt(R.string.ty_community_central_machine_calling);
        cancelText.setText(getString(R.string.ty_cancel));
    }

    @Override
    public void initCameraView() {
        super.initCameraView();
        // The cancel layout goes through ViewClickUtils, while the error text gets the listener
        // directly. Both taps arrive in onClick, which tells them apart by view ID.
        ViewClickUtils.setClickListener(cancelLayout,this);
        loadingImage.getChildView(R.id.tv_error).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_talk_cancel) {
            // With a null controller, a cancel tap does nothing.
            if (getOpenController() != null) {
                // An active call is hung up, and a call that is not yet active is cancelled. In
                // each case both error and success show the matching toast and call finish, so the
                // screen closes whatever the outcome.
                if (isCallActive()) {
                    getOpenController().hangOff(new ControllerCallback<Object>() {
                        @Override
                        public void onError(String s, String s1) {
                            showToast(R.string.ty_community_central_machine_end_call);
                            finish();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            showToast(R.string.ty_community_central_machine_end_call);
                            finish();
                        }
                    });
                } else {
                    getOpenController().cancelCall(new ControllerCallback<Object>() {
                        @Override
                        public void onError(String s, String s1) {
                            showToast(R.string.ty_community_central_machine_cancel_call);
                            finish();
                        }

                        @Override
                        public void onSuccess(Object o) {
                            showToast(R.string.ty_community_central_machine_cancel_call);
                            finish();
                        }
                    });
                }
            }
        } else if (id == R.id.tv_error) {
            // The error text under the loading image restarts the preview.
            getOpenController().startPreview();
        }
    }


    @Override
    public void onConnected(boolean isShow) {
        loadingImage.setState(2, null);
    }

    @Override
    public void onCallAnswered(boolean isAnswered) {
        // Only an answered call changes the screen: the loading image goes to the same state as in
        // onConnected, and the cancel label becomes the hang-off text. false leaves both
        // unchanged.
        if (isAnswered) {
            loadingImage.setState(2, null);
            cancelText.setText(R.string.ipc_video_call_hang_off);
        }
    }

    @Override
    public void setFailedVisible(boolean visible) {
        failedText.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setWaitingText(String text, int resId) {
        waitingText.setWaitingTxt(resId);
    }

    @Override
    public String getPageName() {
        return getLocalClassName();
    }

    @Override
    public void onAnswering(int duration) {
        // The waiting icon is hidden, and the text becomes the answering label, a space, then the
        // duration as formatted by DurationFormatter.
        waitingText.setWaitingIvVisibility(false);
        String answering = getString(R.string.ty_community_central_machine_answering);
        String durationStr = DurationFormatter.formatDuration(duration);
        waitingText.setWaitingTxt(answering + " " + durationStr);
    }

    @Override
    public void onStreamFailed() {
    }

    @Override
    public void disableAnswer(String s) {

    }

    @Override
    public void startCameraMove(PTZDirection direction) {

    }
}
