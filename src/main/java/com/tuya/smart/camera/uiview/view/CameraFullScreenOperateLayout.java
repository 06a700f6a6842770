package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tuya.smart.ipc.camera.ui.R;

/** The full-screen buttons (snapshot, record, sound). */
public class CameraFullScreenOperateLayout extends ChildViewLayout {
    public CameraFullScreenOperateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** All buttons work only while a video plays. */
    public void allControllerEnableByPlayState(boolean enable) {
        setChildEnabled(enable, R.id.camera_full_snapshot_btn, R.id.camera_full_record_btn, R.id.camera_full_talk_btn);
    }

    /** While recording, the buttons other than record rest. */
    public void otherControllerEnableByRecordState(boolean enable) {
        setChildEnabled(enable, R.id.camera_full_snapshot_btn, R.id.camera_full_talk_btn);
    }

    public void recordState(boolean recording) {
        setChildSelected(R.id.camera_full_record_btn, recording);
    }
}
