package com.tuya.smart.community.choose_pic.listener;

import com.tuya.smart.community.choose_pic.bean.ChoosePicBean;

import java.util.ArrayList;

/**
 * Told the pictures chosen so far each time one is added or deleted.
 */
public interface OnChoosePictureChangeListener {
    void onPictureChanged(ArrayList<ChoosePicBean> list);
}
