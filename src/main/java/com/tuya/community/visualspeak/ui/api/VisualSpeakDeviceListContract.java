package com.tuya.community.visualspeak.ui.api;

import com.tuya.community.visualspeak.domain.VisualSpeakDevice;
import com.tuya.smart.android.mvp.view.IView;

import java.util.List;

/** The house's door stations to watch: the list and the check before one is watched. */
public interface VisualSpeakDeviceListContract {

    interface View extends IView {
        void onDeviceListLoaded(List<VisualSpeakDevice> devices);

        void onCheckDeviceResult(boolean canPlay, VisualSpeakDevice device);

        void showLoading(int resId);

        void showToast(int resId);

        void finishActivity();
    }

    interface Presenter {
        void loadDeviceList(String communityId, String houseId);

        void checkDevice(String communityId, String houseId, VisualSpeakDevice device);

        void onDestroy();
    }
}
