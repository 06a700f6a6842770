package com.tuya.smart.ipc.panel.api.doorbell;

import android.net.Uri;

import com.tuya.smart.ipc.panel.api.base.basemvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The doorbell call screen: the doorbell's device, its picture, and closing.
 */
public interface IDoorBellView extends IBaseView {
    void showLoading();

    void hideLoading();

    void finishActivity();

    void onGetDeviceBean(DeviceBean deviceBean);

    void loadPicture(Uri uri);
}
