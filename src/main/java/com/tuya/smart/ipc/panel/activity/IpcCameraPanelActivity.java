/*
 * Runs a single camera's live view. onCreate builds the panel model around the camera id from the
 * intent and a main-thread handler. Each time the panel comes to the front, onResume shows the
 * offline text, starts the preview on an existing connection, or connects first. The model answers
 * through the handler, whose messages lead from connecting to previewing to a mute refresh, and
 * also carry mute states and snapshot paths. The buttons call the model directly, and the status
 * text, live badge and button enablement follow each result.
 */
package com.tuya.smart.ipc.panel.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.CameraPlayBackPanelActivity;
import com.tuya.smart.ipc.camera.tocopanel.view.ICameraPanelView;
import com.tuya.smart.ipc.camera.ui.R;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.CameraPanelModel;

/**
 * A camera's live panel (route ipc_camera_panel_3, the camera's id in extra_camera_uuid): it connects to the
 * camera while in front, shows its video, and turns its sound on and off and takes snapshots.
 */
public class IpcCameraPanelActivity extends BaseActivity implements ICameraPanelView, TuyaCameraView.CreateVideoViewCallback<Object> {
    private CameraPanelModel model;
    private TuyaCameraView cameraView;
    private TextView title;
    private TextView status;
    private TextView live;
    private Button mute;
    private Button snapshot;
    private ImageView snapshotView;
    /**
     * True between onResume and onPause; isFront reports it.
     */
    private boolean front;

    /**
     * Built on the main looper, so every model result is handled on the UI thread, where the views
     * can be touched.
     */
    private final SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this::handleMessage);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipc_camera_panel);
        title = findViewById(R.id.tv_camera_title);
        status = findViewById(R.id.tv_camera_status);
        live = findViewById(R.id.tv_camera_live);
        mute = findViewById(R.id.btn_camera_mute);
        snapshot = findViewById(R.id.btn_camera_snapshot);
        snapshotView = findViewById(R.id.iv_camera_snapshot);
        cameraView = findViewById(R.id.camera_video_view);
        // The model is built before the id check, so onDestroy can call it even when the panel
        // exits at once.
        model = new CameraPanelModel(this, handler, getIntent().getStringExtra("extra_camera_uuid"));
        if (model.getDevId() == null) {
            exit();
            return;
        }
        updateTitle();
        // The model's current play mode is read at each click and passed back to toggleMute.
        mute.setOnClickListener(v -> model.toggleMute(model.getPlayMode()));
        // Snapshots go under the app's private files directory, in a Camera folder.
        snapshot.setOnClickListener(v -> model.snapshot(new File(getFilesDir(), "Camera").getAbsolutePath()));
        findViewById(R.id.btn_camera_playback).setOnClickListener(v -> gotoTOCOCameraPlaybackActivity());
        // The callback is set before the video view is made, so onCreated can hand the created
        // view to the model.
        cameraView.setCameraViewCallback(this);
        cameraView.createVideoView(model.getSdkProvider());
    }

    @Override
    public void onCreated(Object view) {
        model.generateCameraView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (model.getDevId() == null) {
            return;
        }
        front = true;
        model.onResume();
        cameraView.onResume();
        // There are three cases. Offline shows the offline text and disables the controls. Already
        // connected goes straight to the preview. Otherwise the connecting text shows and the
        // preview waits for message 2033.
        if (!model.inOnline()) {
            startErrorVideoLoading(R.string.ipc_panel_offline);
        } else if (model.isConnect()) {
            model.startPreview();
        } else {
            startVideoLoading(0);
            model.connect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        front = false;
        if (model.getDevId() != null) {
            model.onPause();
            cameraView.onPause();
            // The preview is stopped only when one is running; no disconnect is asked for here.
            if (model.isPreviewing()) {
                model.stopPreview();
            }
        }
    }

    @Override
    protected void onDestroy() {
        handler.destroy();
        model.onDestroy();
        super.onDestroy();
    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Success (arg1 0) moves on to the preview. Any other arg1 shows the connect-failed
            // text with the controls disabled.
            case 2033:
                if (msg.arg1 == 0) {
                    model.startPreview();
                } else {
                    startErrorVideoLoading(R.string.ipc_panel_connect_failed);
                }
                break;
            // On success the status text hides, the live badge and the buttons turn on, and the
            // mute label is refreshed from the model.
            case 2041:
                if (msg.arg1 == 0) {
                    stopVideoLoading();
                    model.refreshMute();
                } else {
                    startErrorVideoLoading(R.string.ipc_panel_connect_failed);
                }
                break;
            // Both codes carry the mute state as an Integer in obj. A failed result leaves the
            // label as it was.
            case 2090:
            case 2024:
                if (msg.arg1 == 0) {
                    setBtMuteStatus((Integer) msg.obj);
                }
                break;
            // On success obj is the saved image's path, which is decoded and shown as a thumbnail.
            // Either way a toast tells the outcome.
            case 2017:
                if (msg.arg1 == 0) {
                    snapshotView.setImageBitmap(BitmapFactory.decodeFile((String) msg.obj));
                    snapshotView.setVisibility(View.VISIBLE);
                    showToast(R.string.ipc_panel_snapshot_saved);
                } else {
                    showToast(R.string.ipc_panel_snapshot_failed);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void updateTitle() {
        title.setText(model.getDeviceName());
    }

    @Override
    public void updateRecordTime(String recordDisplayTime) {
    }

    @Override
    public void updateWifiSignal(String wifiSignal) {
    }

    @Override
    public void startRecordRefresh() {
    }

    @Override
    public void stopRecordRefresh() {
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void screenToolBarShow(boolean show) {
    }

    @Override
    public void protraitScreen() {
    }

    @Override
    public void landscapeScreen() {
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void toggleCameraDoorBellCharging(boolean muteStatus) {
    }

    @Override
    public boolean isScreenOperatorVisible() {
        return true;
    }

    @Override
    public boolean isFront() {
        return front;
    }

    @Override
    public void visiblityElectricView(boolean show) {
    }

    @Override
    public void showElectricView(int dataType, String info, int dps) {
    }

    @Override
    public void gotoTOCOCameraPlaybackActivity() {
        // The playback screen gets the camera id under the same extra key this panel reads.
        startActivity(new Intent(this, CameraPlayBackPanelActivity.class).putExtra("extra_camera_uuid", model.getDevId()));
    }

    /** Shows why there is no video; the controls wait for a connection. */
    @Override
    public void startErrorVideoLoading(int errorCode) {
        status.setText(errorCode);
        status.setVisibility(View.VISIBLE);
        live.setVisibility(View.GONE);
        mute.setEnabled(false);
        snapshot.setEnabled(false);
    }

    @Override
    public void startVideoLoading(int errorCode) {
        // The argument is unused. Only the connecting text shows, and the buttons keep whatever
        // enablement they had.
        status.setText(R.string.ipc_panel_connecting);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopVideoLoading() {
        status.setVisibility(View.GONE);
        live.setVisibility(View.VISIBLE);
        mute.setEnabled(true);
        snapshot.setEnabled(true);
    }

    /** 1: the camera's sound is off. */
    @Override
    public void setBtMuteStatus(int status) {
        mute.setText(status == 1 ? R.string.ipc_panel_mute : R.string.ipc_panel_unmute);
    }

    @Override
    public void visiblityTimerRuler(boolean visiblity) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
