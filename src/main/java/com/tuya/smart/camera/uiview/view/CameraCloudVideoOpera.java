package com.tuya.smart.camera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tuya.smart.ipc.camera.ui.R;

/** The bar shown while a time range is picked, with its download button. */
public class CameraCloudVideoOpera extends ChildViewLayout {
    public CameraCloudVideoOpera(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showDownloadView() {
        setChildVisible(R.id.ll_cloud_download);
    }
}
