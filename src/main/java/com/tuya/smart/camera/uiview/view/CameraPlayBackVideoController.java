package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.smart.ipc.camera.ui.R;

/** The playback panel's row of buttons under the video (snapshot, record, delete, download, full screen). */
public class CameraPlayBackVideoController extends ChildViewLayout {
    public interface OnChildClickListener {
        void onCameraVideoControllerChildClick(int id);
    }

    public CameraPlayBackVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each button with an id tells the listener of its tap. */
    public void setOnChildClickListener(OnChildClickListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() != View.NO_ID) {
                child.setOnClickListener(v -> listener.onCameraVideoControllerChildClick(v.getId()));
            }
        }
    }

    public void setVFullScreenClicked(boolean clicked) {
        setChildSelected(R.id.iv_vertical_full_screen, clicked);
    }

    public void setHFullScreenEnable(boolean enable) {
        setChildEnabled(enable, R.id.iv_full_screen);
    }

    public void recordState(boolean recording) {
        setChildSelected(R.id.iv_cloud_record, recording);
    }
}
