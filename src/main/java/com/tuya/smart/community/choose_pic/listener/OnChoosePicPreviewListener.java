package com.tuya.smart.community.choose_pic.listener;

import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;

/**
 * Shows a tapped picture in the host's own way instead of the built-in preview screen.
 */
public interface OnChoosePicPreviewListener {
    void onPreview(ChoosePicBean picBean);
}
