package com.tuya.smart.community.choose_pic.listener;

import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;

/**
 * Shows a chosen picture in place of the picker's own preview screen.
 */
public interface OnChoosePicPreviewListener {
    void onPreview(ChoosePicBean picBean);
}
