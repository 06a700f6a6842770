package com.tuya.smart.homepage.view.api;

import com.tuya.smart.device.list.api.bean.RoomUIBean;
import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;

import java.util.List;

/** The other home page's screen as its presenter drives it (through {@code HomeViewController}). */
public interface IHomeListView {
    /** Whether the toolbar shows the resident's homes to switch between. */
    void updateToolbar(boolean showHomes);

    /** Whether the home's dashboard (weather, environment) shows. */
    void updateDashboard(boolean show);

    void updateFamilyName(String name);

    /** Forgets the cards of the home shown before. */
    void clearUICache();

    void loadStart();

    void loadFinish();

    /** The current home's name, place or rooms were edited. */
    void onFamilyUpdated();

    void showNetWorkTipView(int tipResId);

    void hideNetWorkTipView();

    /** Shows the button that loads the home again after a load timed out. */
    void showUpdateBt(boolean show);

    void updateData(HomeProperty property, List<RoomUIBean> rooms, List<HomeItemUIBean> items);

    void setIpcPreviewVisible(boolean visible);

    /** Starts looking for devices nearby to add. */
    void startDeviceDiscovery();

    void showToast(String message);

    void showToast(int resId);

    /** The home could not be loaded and no card is shown: the empty state. */
    void updateNoneDataByError();

    void updateHeadPic();
}
